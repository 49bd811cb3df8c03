/*
 * Base class for ad scene lifecycle callbacks whose hooks are all empty or return the value they
 * were given, so a subclass overrides only the stages it cares about. onPreload and onAnimate let
 * an override swap the supplied callback or listener, or return null.
 */
package adsdk.mediation.request.view;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ad.callback.AdDismissCallback;
import ad.callback.NativeAdViewLoadListener;

/**
 * Advertising scene activity life cycle callback.
 */
public abstract class SceneListener {

    @CheckResult
    @Nullable
    public AdDismissCallback onPreload(@NonNull NativeAdPresenter message, @Nullable AdDismissCallback loader, @Nullable String network) { return loader; }

    /**
     * Receives the presenter, its layout params and the list of views meant to take clicks; the
     * default does nothing.
     */
    public void onBind(@NonNull NativeAdPresenter presenter, @NonNull AdViewLayoutParams loader, @NonNull List<View> clicks) {}

    @CheckResult
    @Nullable
    public NativeAdViewLoadListener onAnimate(@NonNull AdLoader manager, @Nullable NativeAdViewLoadListener animator, @Nullable String network) { return animator; }

    /**
     * Show, hide and dismiss hooks get the loader and an optional network name, which may be null.
     */
    public void onShow(@NonNull AdLoader loader, @Nullable String network) {}

    public void onHide(@NonNull AdLoader loader, @Nullable String network) {}

    public void onDismiss(@NonNull AdLoader loader, @Nullable String network) {}

}
