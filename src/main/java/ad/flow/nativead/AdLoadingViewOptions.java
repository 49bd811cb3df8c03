package ad.flow.nativead;

/**
 * Configuration passed through Companion.setOptions: what the ad loading view shows while an ad
 * loads.
 */
public interface AdLoadingViewOptions {

    /** The Lottie animation file (in assets) the ad loading view plays. */
    String getAnimationFile();

    /** Whether the ad loading view shows its loading text instead of the "you may see an ad" hint. */
    boolean isAdLoadingTextEnabled();
}
