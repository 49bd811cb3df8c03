package app.guide.ui.data;

/**
 * One page of the newcomer guide: the lottie animation, its static image and the title and
 * description strings shown with it.
 */
public final class LottieSource {
    public final String imageFolder;
    public final int animationResId;
    public final int imageResId;
    public final int titleResId;
    public final int descResId;

    public LottieSource(String imageFolder, int animationResId, int imageResId, int titleResId, int descResId) {
        this.imageFolder = imageFolder;
        this.animationResId = animationResId;
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescResId() {
        return descResId;
    }
}
