package app.photo.edit.main.widget.indicator.options;

/**
 * How a page indicator draws its sliders: one slider a page, the current page's slider in its
 * own width and colour. Sizes are pixels, colours are colour values.
 */
public class IndicatorOptions {
    private int pageSize;
    private int currentPosition;
    private float sliderRadius;
    private int normalSliderColor;
    private int checkedSliderColor;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private int slideMode;
    private int style;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Corner radius of each slider. */
    public void setSliderRadius(float sliderRadius) {
        this.sliderRadius = sliderRadius;
    }

    public float getSliderRadius() {
        return sliderRadius;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalSliderColor = normalColor;
        this.checkedSliderColor = checkedColor;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    /** Width of an ordinary slider and of the current page's; the gap between sliders is the ordinary width. */
    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalSliderWidth = normalWidth;
        this.checkedSliderWidth = checkedWidth;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
