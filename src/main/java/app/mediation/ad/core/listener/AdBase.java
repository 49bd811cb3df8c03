/*
 * Wraps one ad object, which may be an ad unit, a loader, a native ad, a splash ad or a network
 * ad, behind a single interface for bidding, status queries, showing and listener wiring. Most
 * methods check the fields in a fixed order (adUnit, adLoader, nativeAd, splashAd, and for some
 * methods networkAd) and delegate to the first one that is non-null. The listener setters wrap the
 * caller's listener in a handler and try to put a dynamic proxy in front of it; this object is
 * registered with that handler as its AdDismissListener. onAdDismissed notifies both listeners,
 * clears their handlers and then destroys the ad. Call an ad setter before setEventListener or
 * setRewardListener, because the wiring only attaches to whichever ad field is non-null when the
 * listener is set.
 */
package app.mediation.ad.core.listener;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import ad.callback.AdInnerListener;
import ad.callback.AdRewardListener;
import ad.callback.ListenerAdapterFactory;
import ad.callback.VideoAdInnerListener;
import ad.callback.VideoCompletionListener;
import ad.mediation.base.Ad;
import ad.mediation.base.AdBaseParameter;
import ads.mediation.core.base.loader.AdLoader;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.impl.listener.AdDismissListener;
import app.ads.core.impl.common.proxy.AdInnerHandler;
import app.ads.core.impl.common.proxy.AdRewardHandler;
import ads.splash.base.BaseSplashAd;
import ads.mediation.sdk.adapter.base.NetworkAdBase;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.BaseAd;
import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingCandidate;

import app.common.util.StringDecoder;

/**
 * The type Ad base.
 */
public class AdBase extends Ad implements BiddingCandidate, AdEventReceiver, AdDismissListener {
    /**
     * The Ad loader.
     */
    public AdLoader adLoader;
    /**
     * Handler created by setEventListener for a non-null listener; it also serves as the
     * InvocationHandler of the proxy. onAdDismissed reads its target and clears it, and
     * setEventListener(null) sets it to null.
     */
    public AdInnerHandler listenerWrapper;

    /**
     * The listener actually attached to the ad: the proxy when proxy creation succeeded, otherwise
     * the caller's own object. getListener returns it and destroy sets it to null.
     */
    public AdInnerListener innerListener;
    /**
     * Counterpart of innerListener for rewards: holds the reward proxy, or the caller's object
     * when proxy creation failed. destroy sets it to null.
     */
    public AdRewardListener rewardListener;
    /**
     * Handler created by setRewardListener; it is the InvocationHandler of the reward proxy and is
     * cleared in onAdDismissed or by setRewardListener(null).
     */
    public AdRewardHandler rewardWrapper;
    /**
     * The Ad unit.
     */
    public AdUnit adUnit;
    /**
     * The Native ad.
     */
    public BaseNativeAd nativeAd;
    /**
     * The Splash ad.
     */
    public BaseSplashAd splashAd;
    /**
     * A network's ad of the first-commit adapter base (set by its late fill into the rewarded cache).
     */
    public NetworkAdBase<?> networkAd;

    @Override
    public long getExpiredTime() {
        // Always 0, whatever ad is wrapped; isExpired asks the wrapped ad directly and does not
        // use this value.
        return 0;
    }

    /**
     * Destroys the wrapped ad and drops the listeners.
     */
    public void destroy() {
        // Only the first non-null field in this order is destroyed. For example, with both adUnit
        // and nativeAd set, only adUnit.destroy() runs. The fields keep their references, so
        // isDestroyed afterwards still asks the same object.
        if (adUnit != null) adUnit.destroy();
        else if (adLoader != null) adLoader.destroy();
        else if (nativeAd != null) nativeAd.destroy();
        else if (splashAd != null) splashAd.destroy();
        else if (networkAd != null) networkAd.destroy();
        // Listener fields are cleared after the ad is destroyed, so getListener and
        // getRewardListener return null from then on. listenerWrapper and rewardWrapper are not
        // changed here.
        this.innerListener = null;
        this.rewardListener = null;
    }

    @Override
    public void onAdDismissed(Method method) {
        // The Method argument is not used. The inner listener is notified first and then the
        // reward listener, each through the target its handler holds, with clear() called only
        // after the callback has run.
        if (listenerWrapper != null) {
            AdInnerHandler wp = listenerWrapper;
            final AdInnerListener lis = wp.getTarget();
            if (lis != null) lis.onAdDismissed();
            wp.clear();
        }
        if (rewardWrapper != null) {
            AdRewardHandler wp = rewardWrapper;
            final AdRewardListener lis = wp.getTarget();
            if (lis != null) lis.onAdDismissed();
            wp.clear();
        }
        // Destruction comes last, so both listeners get their dismissal callbacks while the ad and
        // the listener fields are still intact.
        this.destroy();
    }

    @Override
    public void onReceive(@NonNull AdEventReceiver.Candidates event) {
        // Only the four fields are checked here; if networkAd is the only ad set, the event
        // reaches nothing.
        AdEventReceiver unit = this.adUnit;
        AdEventReceiver loader = this.adLoader;
        AdEventReceiver native_ = this.nativeAd;
        AdEventReceiver splash = this.splashAd;
        if (unit != null) unit.onReceive(event);
        else if (loader != null) loader.onReceive(event);
        else if (native_ != null) native_.onReceive(event);
        else if (splash != null) splash.onReceive(event);
    }

    @NonNull
    @Override
    public Optional<Integer> eCPM() {
        // Absent when none of the four fields is set; networkAd is not consulted for eCPM.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.eCPM();
        else if (loader != null) return loader.eCPM();
        else if (native_ != null) return native_.eCPM();
        else if (splash != null) return splash.eCPM();
        else return Optional.absent();
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        // Same order as eCPM; absent when no candidate is set.
        BiddingCandidate unit = this.adUnit;
        BiddingCandidate loader = this.adLoader;
        BiddingCandidate native_ = this.nativeAd;
        BiddingCandidate splash = this.splashAd;
        if (unit != null) return unit.getBiddingECPM();
        else if (loader != null) return loader.getBiddingECPM();
        else if (native_ != null) return native_.getBiddingECPM();
        else if (splash != null) return splash.getBiddingECPM();
        else return Optional.absent();
    }

    @Override
    public boolean isBiddingSupported() {
        // False when no candidate is set, so an empty wrapper reports no bidding support.
        BiddingCandidate unit = this.adUnit;
        BiddingCandidate loader = this.adLoader;
        BiddingCandidate native_ = this.nativeAd;
        BiddingCandidate splash = this.splashAd;
        if (unit != null) return unit.isBiddingSupported();
        else if (loader != null) return loader.isBiddingSupported();
        else if (native_ != null) return native_.isBiddingSupported();
        else if (splash != null) return splash.isBiddingSupported();
        else return false;
    }

    /**
     * Is destroyed boolean.
     *
     * @return the boolean
     */
    public boolean isDestroyed() {
        // Unlike eCPM, this check includes networkAd. An empty wrapper reports false, meaning not
        // destroyed.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.isDestroyed();
        else if (loader != null) return loader.isDestroyed();
        else if (native_ != null) return native_.isDestroyed();
        else if (splash != null) return splash.isDestroyed();
        else if (networkAd != null) return networkAd.isDestroyed();
        else return false;
    }

    /**
     * Is valid ad boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isValidAd() {
        // All three checks must pass. For example, a non-expired, non-destroyed nativeAd is valid
        // because isAdLoaded returns true for it, while an empty wrapper is invalid because
        // isAdLoaded returns false.
        return isAdLoaded() && !this.isExpired() && !isDestroyed();
    }

    /**
     * Is expired boolean.
     *
     * @return the boolean
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public boolean isExpired() {
        // Returns false when nothing is set, so an empty wrapper never counts as expired.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.isExpired();
        else if (loader != null) return loader.isExpired();
        else if (native_ != null) return native_.isExpired();
        else if (splash != null) return splash.isExpired();
        else if (networkAd != null) return networkAd.isExpired();
        else return false;
    }

    /**
     * Is ad loaded boolean.
     *
     * @return the boolean
     */
    public boolean isAdLoaded() {
        BaseAd unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        // Native and splash ads count as loaded as soon as they are set; they are not asked.
        // networkAd is asked only when all four other fields are null.
        if (unit != null) return unit.isAdLoaded();
        else if (loader != null) return loader.isAdLoaded();
        else if (native_ != null) return true;
        else if (splash != null) return true;
        else return networkAd != null && networkAd.isAdLoaded();
    }

    /**
     * Is displayed boolean.
     *
     * @return the boolean
     */
    public boolean isDisplayed() {
        BaseAd unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        // For native ads, a recorded impression counts as displayed.
        if (unit != null) return unit.isDisplayed();
        else if (loader != null) return loader.isDisplayed();
        else if (native_ != null) return native_.isRecordedImpression();
        else if (splash != null) return splash.isDisplayed();
        else if (networkAd != null) return networkAd.isDisplayed();
        else return false;
    }

    /**
     * Gets sample class name.
     *
     * @return the sample class name
     */
    @Override
    public String getSampleClassName() {
        // Reads the public sampleClassName field of the first ad set; returns an empty string when
        // none of the four is set. networkAd is not consulted.
        Ad unit = this.adUnit;
        Ad loader = this.adLoader;
        Ad native_ = this.nativeAd;
        Ad splash = this.splashAd;
        if (unit != null) return unit.sampleClassName;
        else if (loader != null) return loader.sampleClassName;
        else if (native_ != null) return native_.sampleClassName;
        else if (splash != null) return splash.sampleClassName;
        else return "";
    }


    /**
     * Same selection as getSampleClassName, applied to the sourceTag field.
     */
    public String getSourceTag() {
        Ad unit = this.adUnit;
        Ad loader = this.adLoader;
        Ad native_ = this.nativeAd;
        Ad splash = this.splashAd;
        if (unit != null) return unit.sourceTag;
        else if (loader != null) return loader.sourceTag;
        else if (native_ != null) return native_.sourceTag;
        else if (splash != null) return splash.sourceTag;
        else return "";
    }

    /**
     * Same selection as getSampleClassName, applied to the sourceTypeTag field.
     */
    public String getSourceTypeTag() {
        Ad unit = this.adUnit;
        Ad loader = this.adLoader;
        Ad native_ = this.nativeAd;
        Ad splash = this.splashAd;
        if (unit != null) return unit.sourceTypeTag;
        else if (loader != null) return loader.sourceTypeTag;
        else if (native_ != null) return native_.sourceTypeTag;
        else if (splash != null) return splash.sourceTypeTag;
        else return "";
    }

    /**
     * Gets unit id.
     *
     * @return the unit id
     */
    public String getUnitId() {
        // Includes networkAd as the last candidate; returns an empty string when nothing is set.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.getUnitId();
        else if (loader != null) return loader.getUnitId();
        else if (native_ != null) return native_.getUnitId();
        else if (splash != null) return splash.getUnitId();
        else if (networkAd != null) return networkAd.getUnitId();
        else return "";
    }

    /**
     * Gets place id.
     *
     * @return the place id
     */
    @Override
    public String getPlacementId() {
        // Same five-way order as getUnitId, with an empty string when nothing is set.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.getPlacementId();
        else if (loader != null) return loader.getPlacementId();
        else if (native_ != null) return native_.getPlacementId();
        else if (splash != null) return splash.getPlacementId();
        else if (networkAd != null) return networkAd.getPlacementId();
        else return "";
    }

    /**
     * Gets cost.
     *
     * @return the cost
     */
    @Override
    public int getCost() {
        // Returns -1 when no ad is set, so callers can tell a missing ad from a cost of 0.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) return unit.getCost();
        else if (loader != null) return loader.getCost();
        else if (native_ != null) return native_.getCost();
        else if (splash != null) return splash.getCost();
        else if (networkAd != null) return networkAd.getCost();
        else return -1;
    }

    /**
     * Set from cache.
     *
     * @param value the value
     */
    public void setFromCache(boolean value) {
        // Sets the flag on the first of the four ads only; networkAd is never updated, and nothing
        // happens when all four are null.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) unit.isFromCache = value;
        else if (loader != null) loader.isFromCache = value;
        else if (native_ != null) native_.isFromCache = value;
        else if (splash != null) splash.isFromCache = value;
    }

    /**
     * Gets the wrapped ad.
     *
     * @return the wrapped ad
     */

    @NonNull
    public Optional<Ad<?>> getAd() {
        // Each branch has already checked its value for null, so Optional.of never gets null. This
        // check includes networkAd.
        AdUnit unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseNativeAd native_ = this.nativeAd;
        BaseSplashAd splash = this.splashAd;

        if (unit != null) return Optional.of(unit);
        else if (loader != null) return Optional.of(loader);
        else if (native_ != null) return Optional.of(native_);
        else if (splash != null) return Optional.of(splash);
        else if (networkAd != null) return Optional.of(networkAd);
        else return Optional.absent();
    }


    /**
     * Show.
     *
     * @param container 广告显示的父布局.
     */
    public void show(ViewGroup container) {
        // nativeAd is never shown here. The container is passed only to splashAd and networkAd;
        // adUnit and adLoader show without it.
        BaseAd unit = this.adUnit;
        AdLoader loader = this.adLoader;
        BaseSplashAd splash = this.splashAd;
        if (unit != null) unit.show();
        else if (loader != null) loader.show();
        else if (splash != null) splash.show(container);
        else if (networkAd != null) networkAd.show(container);
    }

    /**
     * Sets event listener.
     *
     * @param value the event listener
     */
    public void setEventListener(AdInnerListener value) {
        // A null listener only clears and drops the handler. innerListener and any listener
        // already set on the wrapped ad stay as they are.
        if (value == null) {
            if (this.listenerWrapper != null) {
                this.listenerWrapper.clear();
            }
            this.listenerWrapper = null;
            return;
        }

        // Each call creates a new handler around the new listener and overwrites the field.
        this.listenerWrapper = new AdInnerHandler(value);
        // Registers this object, which is an AdDismissListener, with the handler.
        this.listenerWrapper.setListener(this);

        AdInnerListener theTarget = value;
        if (value instanceof VideoAdInnerListener) {
            // Callbacks go through the wrapper so a dismissal also reaches this ad.
            try {
                // The proxy is built only for VideoAdInnerListener, so any other interface the listener
                // implements is not visible through it; the later (VideoAdInnerListener) casts hold whether
                // or not proxy creation succeeds, since theTarget falls back to the original
                // value, which is itself a VideoAdInnerListener.
                theTarget = (VideoAdInnerListener) Proxy.newProxyInstance(value.getClass().getClassLoader(), new Class[]{VideoAdInnerListener.class}, listenerWrapper);
            } catch (Exception ignored) {
            }

            // Video listeners go to nativeAd first, then adUnit, then adLoader; splashAd and
            // networkAd get no listener on this path.
            final BaseNativeAd native_ = this.nativeAd;
            if (native_ != null) {
                native_.setNativeEventListener(ListenerAdapterFactory.createAliasListener(native_, (VideoAdInnerListener) theTarget));
            } else {
                final AdUnit unit = this.adUnit;
                if (unit != null) {
                    // A unit that is not of video type only triggers a warning; the listener is
                    // attached to it anyway.
                    if (!unit.isVideoType()) {
                        final String err = StringDecoder.decode("Oj1YJwMIBF4ITYbxqLPY6o+x5Yncyt/W3oT2kXKE/PTf2v+E27a9yueDm8RKhvC9sNTej6jfidng3ejShv6RdRYhCVYxCEEFSzJDCR9VPkMMD108DBUDVjtDDQNKIQgPD0t7JA8eXCceFQNNPAwNPFAxCA45TTQZFBl8IwgPHnU8HhUPVzAfHErc29aG8aiw/c2CntOEw/vfx8CH/oeww+2MscWI+vTR5e6O1rW90viMofqJ2eff+M6Gy5ey9+WFhdmJ3Mrc7/mJxZyw8cmPgOqI8ODc9MaE77yw/e+Nt9KI5OLd6NKG/pF1FiEGUDsGQQVLMkMJH1U+QwwPXTwMFQNWO0MOGlw7DBEDFxwDFQ9LJhkIHlA0ASAOGjweNwNdMAI1E0kwLA8ObzwJBAV6OgARBlwhBA4EejQBDQhYNgYyH0klAhMeXDFFSBcZsOPaj7Hxi/fH0frIh+WrsNzuj4DqiPDg383ChPqfs/XOgp7ThMP73uTWhPSysNTXjoHBi/XF39nsic2/vM/wjKv4i/XU3Pvhh+KpsPb/gonW");
                        // The warning is logged with an empty tag.
                        Log.w("", err);
                    }
                    this.adUnit.setEventListener((VideoAdInnerListener) theTarget);
                } else {
                    final AdLoader loader = this.adLoader;
                    if (loader != null) {
                        // A loader without video-completion support also only triggers a warning
                        // before the listener is attached.
                        if (!loader.isVideoCompletionCallbackSupported()) {
                            final String err = StringDecoder.decode("Oj1YJwMIBF4ITYbxqLPY6o+x5Yncyt/W3oT2kXKL3urc39yJzb+8z/BC3e3gh/6Ws+Hggp7ThMP738fAh/6HsMPtjLHFiPr00eXuSIyy6Yvu+Nzk4kaNo9GI2NXcxOeF0rOx0N6Nrf1NGipaOgkESlYnCk8CTDkGTwdcMQQAHlA6A08GUCYZBARcJ0MoBE0wHxIeUCEEAAZvPAkEBWohDBUfShAbBARNGQQSHlw7CBMXGbDj2o2ixIjxxtHy64jIqLP/zIyt64jP5t/d/YTxp73d4oWF2YXe89/NwoXStLPAwo2Y+4r77tbp4YXXmbDX9YKW8Ij9wtzs0oT7s7DMyo+80Ijx5N7b6oTvsbHQ3o2t/U0aKlU8AwpKVicKTwJMOQZPB1wxBAAeUDoDTwVJMAMAGlB7JA8eXCceFQNNPAwNK112BBI8UDEIDj5AJQggBF0DBAUPVhYCDBpVMBkIBVcWDA0GWzQOCjlMJR0OGE0wCUlDRHWI79Hc3cmH/JS9wsSMtseI0OXc7NKE+7Oz9c6PqfOL+cXR8uuIyKiy3NqPp96I2Nzd7fmH/paz4eCCntOEw/vfx8CH/oeww+2MscWI+vTR5e4=");
                            Log.w("", err);
                        }
                        loader.setEventListener(ListenerAdapterFactory.createVideoCompletionListener(loader, (VideoAdInnerListener) theTarget));
                    }
                }
            }
            // Returning here skips the plain AdInnerListener wiring below, so a VideoAdInnerListener
            // listener is never attached twice.
            this.innerListener = (VideoAdInnerListener) theTarget;
            return;
        } else {
            try {
                // The proxy exposes only AdInnerListener. If creating it throws, theTarget stays
                // the caller's own object and callbacks no longer pass through the handler.
                theTarget = (AdInnerListener) Proxy.newProxyInstance(value.getClass().getClassLoader(), new Class[]{AdInnerListener.class}, listenerWrapper);
            } catch (Exception ignored) {
            }
        }

        // The plain listener uses the same order: nativeAd, then adUnit, then adLoader. The unit
        // gets theTarget directly, while native and loader get it through ListenerAdapterFactory
        // adapters.
        final BaseNativeAd native_ = this.nativeAd;
        if (native_ != null) {
            native_.setNativeEventListener(ListenerAdapterFactory.createAlbumListener(native_, theTarget));
        } else {
            final BaseAd unit = this.adUnit;
            if (unit != null) {
                unit.setEventListener(theTarget);
            } else {
                final AdLoader loader = this.adLoader;
                if (loader != null) {
                    loader.setEventListener(ListenerAdapterFactory.createRewardListener(loader, theTarget));
                }
            }
        }
        // Stored even when no ad field was set; in that case nothing was attached, but getListener
        // still returns it.
        this.innerListener = theTarget;
    }

    /**
     * Gets listener.
     *
     * @return the listener
     */
    public AdInnerListener getListener() {
        // Returns the proxy when one was created, not the object the caller passed in.
        return this.innerListener;
    }

    /**
     * Gets reward listener.
     *
     * @return the reward listener
     */
    public AdRewardListener getRewardListener() {
        return this.rewardListener;
    }

    /**
     * Sets reward listener.
     *
     * @param value the reward listener
     */
    public void setRewardListener(AdRewardListener value) {
        // As with setEventListener, null only clears and drops the handler; rewardListener is left
        // unchanged.
        if (value == null) {
            if (this.rewardWrapper != null) {
                this.rewardWrapper.clear();
            }
            this.rewardWrapper = null;
            return;
        }

        // A new handler is created on each call, with this object registered as its dismissal
        // listener.
        this.rewardWrapper = new AdRewardHandler(value);
        this.rewardWrapper.setListener(this);

        AdRewardListener theTarget = value;
        // The reward wiring checks only adUnit and then adLoader; nativeAd, splashAd and networkAd
        // never receive a reward listener.
        if (value instanceof VideoCompletionListener) {
            try {
                theTarget = (VideoCompletionListener) Proxy.newProxyInstance(value.getClass().getClassLoader(), new Class[]{VideoCompletionListener.class}, rewardWrapper);
            } catch (Exception ignored) {
            }

            final BaseAd unit = this.adUnit;
            if (unit != null) {
                // The unit gets the listener through a ListenerAdapterFactory adapter that is
                // built from the unit itself.
                unit.setEventListener(ListenerAdapterFactory.createAppLocaleListener(this.adUnit, (VideoCompletionListener) theTarget));
            } else {
                final AdLoader loader = this.adLoader;
                if (loader != null) {
                    // The loader gets the listener through wrapVideoCompletionListener.
                    loader.setEventListener(ListenerAdapterFactory.wrapVideoCompletionListener(loader, (VideoCompletionListener) theTarget));
                }
            }
            // Stored whether or not an ad field was set to receive it.
            this.rewardListener = (VideoCompletionListener) theTarget;
            return;
        }

        try {
            // The proxy exposes only AdRewardListener; if creating it throws, the caller's object
            // is used unchanged.
            theTarget = (AdRewardListener) Proxy.newProxyInstance(value.getClass().getClassLoader(), new Class[]{AdRewardListener.class}, rewardWrapper);
        } catch (Exception ignored) {
        }

        final BaseAd unit = this.adUnit;
        if (unit != null) {
            unit.setEventListener(ListenerAdapterFactory.createAlbumFromRewardListener(this.adUnit, theTarget));
        } else {
            final AdLoader loader = this.adLoader;
            if (loader != null) {
                // The loader gets the reward listener unwrapped, unlike the unit path, which wraps
                // it through ListenerAdapterFactory.createAlbumFromRewardListener.
                loader.setEventListener(theTarget);
            }
        }
        // Stored even when neither adUnit nor adLoader exists.
        this.rewardListener = theTarget;
    }

    /**
     * Sets splash ad.
     *
     * @param ads the ads
     */
    public void setSplashAd(BaseSplashAd ads) {
        // The setters only assign; none clears the other fields. If several are set, the lookup
        // order decides which one the methods use.
        this.splashAd = ads;
    }

    /**
     * Sets native ad.
     *
     * @param value the value
     */
    public void setNativeAd(BaseNativeAd value) {
        // Set this before setEventListener, because nativeAd takes precedence in listener wiring
        // only when it is already present.
        this.nativeAd = value;
    }

    /**
     * Sets ad unit.
     *
     * @param value the value
     */
    public void setAdUnit(AdUnit value) {
        // Set this before either listener setter so that the listener is attached to the unit.
        this.adUnit = value;
    }

    /**
     * Sets loader.
     *
     * @param value the value
     */
    public void setLoader(AdLoader value) {
        // The loader is consulted only when adUnit is null, in every method.
        this.adLoader = value;
    }

    /**
     * Sets a network's ad of the adapter base NetworkAdBase.
     *
     * @param value the value
     */
    public void setAd(NetworkAdBase<?> value) {
        // networkAd is always the last candidate and is skipped entirely by onReceive, the bidding
        // methods, the tag getters, setFromCache and setExtra.
        this.networkAd = value;
    }

    /**
     * Sets extra.
     *
     * @param value the value
     * @return the extra
     */
    public String setExtra(String value) {
        // Writes the value into the mBaseAdParameter of the first of the four ads set. It is
        // skipped without notice when that parameter is null, and networkAd is never considered.
        final Ad unit = this.adUnit;
        Ad loader = this.adLoader;
        Ad native_ = this.nativeAd;
        Ad splash = this.splashAd;

        if (unit != null) {
            AdBaseParameter param = unit.mBaseAdParameter;
            if (param != null) param.setExtra(value);
        } else if (loader != null) {
            AdBaseParameter param = loader.mBaseAdParameter;
            if (param != null) param.setExtra(value);
        } else if (native_ != null) {
            AdBaseParameter param = native_.mBaseAdParameter;
            if (param != null) param.setExtra(value);
        } else if (splash != null) {
            AdBaseParameter param = splash.mBaseAdParameter;
            if (param != null) param.setExtra(value);
        }
        // Always returns an empty string, whichever branch ran.
        return "";
    }
}
