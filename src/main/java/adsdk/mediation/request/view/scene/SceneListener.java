package adsdk.mediation.request.view.scene;

import android.view.View;

import java.util.List;

import ad.callback.AdDismissCallback;
import adsdk.mediation.request.view.NativeAdPresenter;
import adsdk.mediation.request.view.PopupSpec;

/**
 * Told what a native ad presenter does: its event callback set, its views bound. Both do nothing
 * unless overridden.
 */
public abstract class SceneListener {
    public void onAdSet(NativeAdPresenter presenter, AdDismissCallback callback, String unitId) {
    }

    public void onLoadStart(NativeAdPresenter presenter, PopupSpec spec, List<View> clickViews) {
    }
}
