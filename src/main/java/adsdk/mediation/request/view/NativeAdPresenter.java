/*
 * Wraps one loaded native ad so callers can bind it to a popup layout, read its text fields and
 * tear it down. startLoad checks expiry, the wrapped ad's destroyed state and AdMediationGate,
 * then has the ad prepare the bound views, tags the call-to-action button and tells every Registry
 * SceneListener. setCurrentAd hands the dismiss callback both to the listeners and to the wrapped
 * ad. As an Observer, it destroys the ad when the key in observedKey is broadcast. The text
 * getters return an empty string rather than null when the ad or its value is missing.
 */
package adsdk.mediation.request.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.diversion.utility.ui.AnimationEffectButton;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.BaseAdView;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import ads.nativead.loader.NativeAdHolder;
import ad.callback.AdDismissCallback;
import app.common.util.StringDecoder;
import sdk.mediation.request.view.AdMediationGate;
import adsdk.mediation.request.view.scene.Registry;
import adsdk.mediation.request.view.scene.SceneListener;

public class NativeAdPresenter extends BaseAdView implements Observer {

    /**
     * Only update reads this; while false, broadcasts are ignored.
     */
    public boolean active = true;

    /**
     * Only the ad reference is stored; the context is not kept.
     */
    public NativeAdPresenter(Context context, BaseNativeAd<?> nativeAd) {
        StringDecoder.decode("KR9VPkMvC008GwQrXQ==");
        context.getApplicationContext();
        this.nativeAd = nativeAd;
    }

    @Nullable
    public AdDismissCallback currentAd;

    public BaseNativeAd<?> nativeAd;
    /**
     * Must be set before an active presenter receives a non-empty String broadcast, or the equals
     * call in update throws NullPointerException.
     */
    public String observedKey;

    // Destroys the ad once the observed key is broadcast.
    @Override
    public void update(Observable o, Object arg) {
        if (!active) return;
        // Non-String arguments and empty strings both leave historyEvent empty and end the call.
        String historyEvent = null;
        if (arg instanceof String) {
            historyEvent = (String) arg;
        }
        if (TextUtils.isEmpty(historyEvent)) {
            return;
        }
        if (observedKey.equals(historyEvent)) {
            destroy();
        }
    }

    /**
     * Uses an empty extra, which is still written into the ad's base parameter.
     */
    public void startLoad(@NonNull PopupSpec spec, @NonNull List<View> clickViews) {
        startLoad(spec, clickViews, "");
    }

    public String getSampleClassName() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.sampleClassName)) {
            return nativeAd.sampleClassName;
        }
        return "";
    }

    public String getUnitId() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getUnitId())) {
            return nativeAd.getUnitId();
        }
        return "";
    }

    public String getAdText() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getText())) {
            return nativeAd.getText();
        }
        return "";
    }

    public void setCurrentAd(@Nullable AdDismissCallback currentAd) {
        // Listeners run before the field changes, so they get the new callback as an argument
        // while the field still holds the old one.
        for (SceneListener listener : Registry.get().getListeners()) {
            listener.onAdSet(this, currentAd, getUnitId());
        }
        this.currentAd = currentAd;
        // With no wrapped ad, the callback is stored here only.
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(currentAd);
        }
    }

    public void startLoad(@NonNull PopupSpec spec) {
        // Passes null as the click view list, so prepare and every listener get null.
        startLoad(spec, null, "");
    }

    public BaseNativeAd<?> getNativeAd() {
        return nativeAd;
    }

    public String getSourceType() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.sourceTypeTag)) {
            return nativeAd.sourceTypeTag;
        }
        return "";
    }

    public String getTitle() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getTitle())) {
            return nativeAd.getTitle();
        }
        return "";
    }

    public void startLoad(@NonNull PopupSpec spec, @NonNull List<View> clickViews, String extra) {
        // Each failed check returns silently: no prepare, no button tagging and no onLoadStart.
        if (isExpired()) return;
        if (isInvalid()) return;
        if (AdMediationGate.isActive()) return;
        NativeAdHolder holder = NativeAdHolder.bind(spec.rootView, spec);
        if (nativeAd != null) {
            // The extra goes into the base parameter before prepare runs.
            AdBaseParameter mBaseAdParameter = nativeAd.mBaseAdParameter;
            if (mBaseAdParameter != null) {
                mBaseAdParameter.setExtra(extra);
            }
            nativeAd.prepare(holder, clickViews);
        }
        // Runs after prepare, so it sees the view holder as it stands after binding.
        bindActionView();
        for (SceneListener listener : Registry.get().getListeners()) {
            listener.onLoadStart(this, spec, clickViews);
        }
    }

    public boolean isImpressionRecorded() {
        if (nativeAd != null) {
            return nativeAd.isRecordedImpression();
        }
        return false;
    }

    public String getCallToAction2() {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getCallToAction())) {
            return nativeAd.getCallToAction();
        }
        return "";
    }

    public final void bindActionView() {
        // With no view holder yet, the button keeps whatever unit id it had.
        if (nativeAd == null || nativeAd.getMNativeStaticViewHolder() == null) return;
        TextView actionView = nativeAd.getMNativeStaticViewHolder().ctaView;
        // Only an AnimationEffectButton gets the unit id; a plain TextView call-to-action is left
        // as is.
        if (actionView instanceof AnimationEffectButton) {
            AnimationEffectButton button = (AnimationEffectButton) actionView;
            String unitId = getUnitId();
            button.setUnitId(unitId);
        }
    }

    public boolean isInvalid() {
        // A missing ad counts as invalid, which also makes destroy and startLoad do nothing.
        if (nativeAd == null) return true;
        return nativeAd.isDestroyed();
    }

    @Override
    public boolean isExpired() {
        // The base class's expiry is checked first; a missing ad is not treated as expired here.
        if (super.isExpired()) return true;
        if (nativeAd == null) return false;
        return nativeAd.isExpired();
    }

    @Override
    public String getSourceTag() {
        if (nativeAd == null) {
            return "";
        }
        // Unlike the other getters, this returns the ad's value as is, so it may be null or empty.
        return nativeAd.sourceTag;
    }

    public boolean isBannerAd() {
        if (nativeAd == null) return false;
        return nativeAd.isBanner();
    }

    public void destroy() {
        // A second call, or a call after the ad is destroyed elsewhere, returns here and leaves
        // currentAd set.
        if (isInvalid()) return;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The listener given to the ad by setCurrentAd is not cleared here.
        currentAd = null;
    }
}
