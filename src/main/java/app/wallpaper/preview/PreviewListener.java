package app.wallpaper.preview;

public interface PreviewListener {
    void onPreviewOpened();
    void onPreviewClosed();

    void onPositionChanged(int position);

    void onPageScrolled(int offset);
    void onPageSelected(int position);
}
