package ad.flow.nativead;

import android.content.Context;

import app.analytics.event.ReportSink;
import app.ui.notch.AppContext;
import com.minotia.ui.lib.nativead.manager.StringResolver;
import sdk.mediation.request.view.AdMediationGate;

/**
 * Static holder for one shared Companion that carries the listener, report sink and options used
 * by the native ad flow.
 */
public class CacheHolder {

    public static class Companion{

        public TransitionListener transitionListener;
        public ReportSink reportSink;
        public AdLoadingViewOptions options;
        public StringResolver resolver;

        public Companion setTransitionListener(TransitionListener transitionListener) {
            this.transitionListener = transitionListener;
            return this;
        }

        public Companion setReportSink(ReportSink reportSink) {
            this.reportSink = reportSink;
            return this;
        }

        /**
         * Only validates: throws if the shared instance or any of its three fields is null, so all
         * setters must run first.
         */
        public void build() throws  Exception{
            checkConfig();
        }

        /**
         * Whether ads are off for this user: the VIP state VipManager last set on the mediation
         * switch (saved verified rights, the remote VIP-for-free switch, or the free no-ads offer).
         */
        public boolean isAdFree() {
            return !AdMediationGate.isVipFree();
        }

        /** The ad loading view's animation file from the options; null before they are set. */
        public String getAnimationFile() {
            return options == null ? null : options.getAnimationFile();
        }

        /** The ad loading view's text flag from the options; off before they are set. */
        public boolean isAdLoadingTextEnabled() {
            return options != null && options.isAdLoadingTextEnabled();
        }

        public Companion setOptions(AdLoadingViewOptions options) {
            this.options = options;
            return this;
        }

        /** The key-to-text lookup the native ad UI reads through AdManager; null until set. */
        public StringResolver getResolver() {
            return resolver;
        }

        public Companion setResolver(StringResolver resolver) {
            this.resolver = resolver;
            return this;
        }
    }

    public static void checkConfig()throws  Exception{
        if (instance == null || instance.transitionListener == null ||
                instance.reportSink == null || instance.options == null) {
            throw new Exception("config must not be null");
        }
    }

    /** The shared holder, made if needed, without touching the ad flow's context. */
    public static Companion getInstance() {
        return getCompanion();
    }

    /**
     * Double-checked creation of the shared instance; AppContext.init runs on every call, not just
     * the first.
     */
    public static Companion getInstance(Context context){
        if (instance == null) {
            synchronized (CacheHolder.class){
                if (instance == null){
                    instance = new Companion();
                }
            }
        }
        AppContext.init(context);
        return instance;
    }


    public static volatile Companion instance;

    /**
     * May return null when the setter was never called; getCompanion only guarantees the holder
     * exists.
     */
    public static TransitionListener getTransitionListener(){
        return getCompanion().transitionListener;
    }

    public static ReportSink getReportSink(){
        return getCompanion().reportSink;
    }

    public synchronized static Companion getCompanion(){
       if (instance == null){
           instance = new Companion();
       }
       return instance;
    }
}
