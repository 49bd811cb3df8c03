package norvenix;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.route.AppLinkRouter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkActivity2 extends AppCompatActivity {

    public static final class DeepLinkRouter {
        /**
         * Static entry point so callers holding only the shared ROUTER can forward all routing
         * flags unchanged.
         */
        public static final boolean route(DeepLinkRouter router, Context context, Intent intent, int i, boolean z, boolean z2) {
            return router.routeIntent(context, intent, i, z, z2);
        }

        /**
         * Builds a VIEW intent for the link and starts it. The blank or null source is tagged
         * "deeplink_default", so "form_source" always carries the "deeplink_" prefix. For example,
         * source "push" gives "deeplink_push".
         */
        public final boolean openDeepLink(Context context, String str, int i, String str2, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "deepLink");
            PackageManager packageManager = context.getPackageManager();
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            action.setData(Uri.parse(str));
            action.putExtra("requestCode", i);
            if (str2 == null || StringsKt.isBlank(str2)) {
                str2 = "default";
            }
            action.putExtra("form_source", Intrinsics.stringPlus("deeplink_", str2));
            // The router's own mapping wins. The package lookups below run only when the router
            // resolves nothing.
            Intent resolveIntent = AppLinkRouter.INSTANCE.resolveIntent(context, action);
            boolean z2;
            if (resolveIntent == null) {
                // try this app's own package first, then any app that handles the link
                Intent api = new Intent(action).setPackage("com.normetra.cameraorpcts");
                Intrinsics.checkNotNullExpressionValue(api, "Intent(rawIntent).setPackage(BuildConfig.CUT_APPLICATION_ID)");
                ComponentName api2 = api.resolveActivity(packageManager);
                if (api2 == null) {
                    ComponentName resolveActivity = action.resolveActivity(packageManager);
                    resolveIntent = resolveActivity != null ? action.setComponent(resolveActivity) : null;
                    // An outside app handled the link, so no home screen is stacked under it.
                    z2 = false;
                } else {
                    resolveIntent = api.setComponent(api2);
                    z2 = true;
                }
            } else {
                z2 = true;
            }
            // If nothing at all can handle the link, no activity is started.
            if (resolveIntent != null) {
                routeIntent(context, resolveIntent, i, z2, z);
            }
            return false;
        }

        /**
         * z says whether the target is one of this app's screens, and z2 whether to put the home
         * screen beneath it. Only the outside-app path swallows start failures. The in-app paths
         * let exceptions propagate.
         */
        public final boolean routeIntent(Context context, Intent intent, int i, boolean z, boolean z2) {
            if (!z) {
                try {
                    startIntent(context, intent, i);
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            } else if (!z2 || isSplashTarget(intent)) {
                startIntent(context, intent, i);
                return true;
            } else {
                // start the home screen beneath the target
                Intent addFlags = createHomeIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(addFlags, "createHomeIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
                Context applicationContext = context.getApplicationContext();
                Intent[] intentArr = new Intent[2];
                intentArr[0] = addFlags;
                intentArr[1] = intent;
                // The array order sets the back stack: home goes at the bottom and the target on
                // top, so Back from the target lands on home.
                applicationContext.startActivities(intentArr);
                return true;
            }
        }

        /**
         * An Activity context can deliver a result for request code i. Any other context has no
         * task of its own and needs FLAG_ACTIVITY_NEW_TASK.
         */
        public final void startIntent(Context context, Intent intent, int i) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, i);
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }

        /**
         * Returns null when the router cannot map the link. i is the PendingIntent request code
         * and i2 its flags, both passed through unchanged.
         */
        public final PendingIntent buildPendingIntent(Context context, String str, int i, int i2, String str2) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "deepLink");
            AppLinkRouter appLinkRouter = AppLinkRouter.INSTANCE;
            Intent api = new Intent().setData(Uri.parse(str));
            Intrinsics.checkNotNullExpressionValue(api, "Intent().setData(Uri.parse(deepLink))");
            Intent resolveIntent = appLinkRouter.resolveIntent(context, api);
            if (resolveIntent == null) {
                return null;
            }
            if (str2 == null || StringsKt.isBlank(str2)) {
                str2 = "default";
            }
            resolveIntent.putExtra("form_source", Intrinsics.stringPlus("deeplink_", str2));
            if (isSplashTarget(resolveIntent)) {
                return PendingIntent.getActivity(context, i, resolveIntent, i2);
            }
            // This mirrors routeIntent: home sits below the target so that Back from a
            // notification-opened screen stays in the app.
            return PendingIntent.getActivities(context, i, new Intent[]{createHomeIntent(context), resolveIntent}, i2);
        }

        public final Intent createHomeIntent(Context context) {
            Intent api = new Intent();
            api.setClass(context, MainActivity.class);
            return api;
        }

        /**
         * A target counts as splash if its class matches either splash class name. A missing
         * component is never splash.
         */
        public final boolean isSplashTarget(Intent intent) {
            ComponentName component = intent.getComponent();
            String className = component == null ? null : component.getClassName();
            return Intrinsics.areEqual(className, MainActivity.class.getName()) || Intrinsics.areEqual(className, "org.saturn.splash.view.SplashMainActivity");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLinkRouter appLinkRouter = AppLinkRouter.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Intent resolveIntent = appLinkRouter.resolveIntent(this, intent);
        // This records whether the launcher started this activity as a new task.
        boolean z = (getIntent().getFlags() & 268435456) != 0;
        if (resolveIntent == null) {
            // RESULT_CANCELED tells a caller waiting for a result that the link did not resolve.
            setResult(0);
            finish();
            return;
        }
        if (!z) {
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller through to the target, so
            // the result reaches the original requester after this one finishes.
            resolveIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // Request code -1 asks for no result, and the target is always treated as in-app with home
        // stacked beneath.
        DeepLinkRouter.route(ROUTER, this, resolveIntent, -1, true, true);
        finish();
    }

    public static final DeepLinkRouter ROUTER = new DeepLinkRouter();

}
