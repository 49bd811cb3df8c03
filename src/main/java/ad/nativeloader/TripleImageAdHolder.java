package ad.nativeloader;

import android.widget.ImageView;

public final class TripleImageAdHolder extends ViewHolderBase {
    public ImageView primaryImage;
    public ImageView secondaryImage;
    public ImageView tertiaryImage;

    public TripleImageAdHolder() {
        super(null);
    }

    public final void setPrimaryImage(ImageView imageView) {
        primaryImage = imageView;
    }

    public final ImageView getPrimaryImage() {
        return primaryImage;
    }

    public final void setSecondaryImage(ImageView imageView) {
        secondaryImage = imageView;
    }

    public final ImageView getSecondaryImage() {
        return secondaryImage;
    }

    public final ImageView getTertiaryImage() {
        return tertiaryImage;
    }

    public final void setTertiaryImage(ImageView imageView) {
        tertiaryImage = imageView;
    }
}
