package ads.splash;

import android.app.Activity;
import android.content.Context;

import app.base.ActivityCallbacks;
import app.base.ServiceRegistry;

import app.image.glide.HomeToolLauncher;

import com.normetra.cameraorpcts.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyInfoProvider implements ServiceRegistry {
    /**
     * The class keeps no fields, so this single instance serves every caller.
     */
    public static final ThirdPartyInfoProvider INSTANCE = new ThirdPartyInfoProvider();

    @Override
    public String getThirdPartyInfoUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each URL getter returns its resource text unchanged, with no parsing or checking of the
        // address here.
        String string = context.getString(R.string.bx);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_third_party_info_manifest_url)");
        return string;
    }

    @Override
    public String getPersonalInfoUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.bv);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_personal_info_manifest_url)");
        return string;
    }

    @Override
    public String getUserAgreementUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.c4);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_user_agreement_url)");
        return string;
    }

    @Override
    public String getPrivacyPolicyUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.bw);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_privacy_policy_url)");
        return string;
    }

    // Company name, or else the copyright text without its first 10 characters.
    @Override
    public String getCopyright(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.bo);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_company)");
        if (!(string.length() > 0)) {
            string = null;
        }
        if (string != null) {
            return string;
        }
        String string2 = context.getString(R.string.bp);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.app_copyright)");
        String substring = string2.substring(10);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }

    @Override
    public ActivityCallbacks create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every context gets the same Callbacks instance, so all callers that register callbacks
        // share one object.
        return Callbacks.INSTANCE;
    }

    @Override
    public String getFeedbackUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.br);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_feedback_url)");
        return string;
    }

    @Override
    public String getAppId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This and the two version getters return fixed values, and the context is used only for
        // the null check.
        return "1004";
    }

    @Override
    public int getVersionCode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return 1;
    }

    @Override
    public String getVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return "1.0.0.101";
    }

    /**
     * Shared callbacks of the home's tool buttons; each hands HomeToolLauncher (the tool launcher)
     * the key and its tool's code: the id of the editor panel the picked photo opens.
     */
    public static final class Callbacks implements ActivityCallbacks {
        /**
         * Holds no fields, so each lifecycle method only null-checks the activity and passes it to
         * HomeToolLauncher with a code of its own.
         */
        public static final Callbacks INSTANCE = new Callbacks();

        @Override
        public void onActivityCreated(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Eight of the nine methods call requestPermission, and no two of them share a code,
            // so changing one code changes only what the launcher receives for that event.
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10002);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10004);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10014);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10006);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // This callback takes only the activity and no Bundle, so it has no saved state to
            // read or write.
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10013);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10003);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10010);
        }

        @Override
        public void onActivityPostCreated(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            HomeToolLauncher.INSTANCE.requestPermission(activity, "", 10009);
        }

        @Override
        public void onActivityPreCreated(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // This one goes through launchPermissionRequest with code 0 (the camera), unlike the
            // other events.
            HomeToolLauncher.INSTANCE.launchPermissionRequest(activity, "", 0);
        }
    }


}
