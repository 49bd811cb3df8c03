/*
 * Static helpers that choose an adapter between listener interfaces, so a caller's listener can be
 * driven by a different callback shape. Only two choices depend on their input: whether the ad
 * unit is video and whether the loader supports completion callbacks decide what dismissal
 * reports. The other helpers always return one fixed adapter and make no use of the ad unit,
 * loader or presenter argument.
 */
package ad.callback;

import ads.sdk.core.nativead.loader.BaseNativeAd;
import sdk.ads.core.ad.base.AdUnit;

public final class ListenerAdapterFactory {

    // Non-video ads report video completion when they are dismissed.
    public static VideoAdInnerListener createAppLocaleListener(AdUnit adUnit,
            VideoCompletionListener listener) {
        // A video unit gets a reward on dismissal with completion passed through; any other unit
        // gets completion, an empty reward, then dismissal.
        return adUnit.isVideoType() ? new RewardOnDismissListener(listener) : new NonVideoAdListener(listener);
    }

    public static AdInnerListener createAlbumFromRewardListener(AdUnit adUnit,
            AdRewardListener listener) {
        return new RewardOnDismissForwarder(listener);
    }

    // Without a completion callback of its own, completion is reported on dismissal.
    public static VideoCompletionListener wrapVideoCompletionListener(ads.mediation.core.base.loader.AdLoader loader,
            VideoCompletionListener listener) {
        // Supported loaders get a plain pass-through; for the others, completion is moved onto
        // dismissal.
        return loader.isVideoCompletionCallbackSupported()
                ? new VideoCompletionForwarder(listener) : new CompletionOnDismissListener(listener);
    }

    public static AdDismissCallback createAlbumListener(BaseNativeAd presenter,
            AdInnerListener listener) {
        return new AdInnerListenerForwarder(listener);
    }

    public static AdRewardListener createRewardListener(ads.mediation.core.base.loader.AdLoader loader,
            AdInnerListener listener) {
        // Rewards sent to the returned listener never reach the AdInnerListener.
        return new RewardlessAdListener(listener);
    }

    public static VideoCompletionListener createVideoCompletionListener(ads.mediation.core.base.loader.AdLoader loader,
            VideoAdInnerListener listener) {
        return new VideoCompletionAdapter(listener);
    }

    public static AdDismissCallback createAliasListener(BaseNativeAd presenter,
            VideoAdInnerListener listener) {
        return new AdCallbackForwarder(listener);
    }
}
