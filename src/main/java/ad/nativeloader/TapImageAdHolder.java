package ad.nativeloader;

import android.widget.ImageView;

public final class TapImageAdHolder extends ViewHolderBase {
    public ImageView tapImageView;

    public TapImageAdHolder() {
        super(null);
    }

    public final ImageView getTapImageView() {
        return this.tapImageView;
    }

    public final void setTapImageView(ImageView imageView) {
        this.tapImageView = imageView;
    }
}
