package app.wallpaper.preview;

public interface PreviewListener {
    void onPreviewOpened();
    void onPreviewClosed();

    void onPositionChanged(int position);

    void onPageScrolled(int offset);
    void onPageSelected(int position);

    /** An upward drag began in the given touch region. */
    void onDragStart(int region);

    /** A tap on the preview. */
    void onSnapToPrevious();

    /** A tap on the container. */
    void onSnapToNext();
}
