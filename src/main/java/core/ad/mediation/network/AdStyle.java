package core.ad.mediation.network;

/**
 * How a native ad is laid out: drawn by the app from the ad's parts, or rendered by the network
 * (express). A size of 0 leaves it to the ad view.
 */
public abstract class AdStyle {

    public final int width;
    public final int height;
    public final int layoutId;

    public AdStyle(int width, int height, int layoutId) {
        this.width = width;
        this.height = height;
        this.layoutId = layoutId;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getLayoutId() {
        return layoutId;
    }
}
