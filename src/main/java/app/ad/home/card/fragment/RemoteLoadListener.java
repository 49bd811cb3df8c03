package app.ad.home.card.fragment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RemoteLoadListener extends CustomTarget<Drawable> {

    public final ImageView view;

    public RemoteLoadListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageDrawable(resource);
    }
}
