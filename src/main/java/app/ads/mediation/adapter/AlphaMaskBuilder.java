package app.ads.mediation.adapter;

import android.widget.ImageView;

public final class AlphaMaskBuilder extends AdCloseListener {
    public ImageView imageView;

    public AlphaMaskBuilder() {
        super(null);
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
