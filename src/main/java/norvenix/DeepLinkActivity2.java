/*
 * Turns deep links into screen launches. onCreate treats this activity as a pass-through: it asks
 * AppLinkRouter to map its own launch intent, hands any result to the shared ROUTER and then
 * finishes. DeepLinkRouter holds the launch logic. openDeepLink starts a link at once, and
 * buildPendingIntent wraps one for later. Both tag the intent with a form_source extra. Unless the
 * target is the home or splash screen, both also put MainActivity beneath the target, so the home
 * screen sits below it in the task.
 */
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
         * Static entry that forwards to routeIntent on the given router; onCreate uses it with
         * ROUTER.
         */
        public static final boolean route(DeepLinkRouter router, Context context, Intent intent, int requestCode, boolean inApp, boolean withHome) {
            return router.routeIntent(context, intent, requestCode, inApp, withHome);
        }

        /**
         * Returns true when a launch was started. The link is tried first through AppLinkRouter,
         * then as a plain VIEW intent limited to this app's package, then as a VIEW intent for any
         * app; only that last case counts as outside the app, so its start failures return false
         * instead of throwing.
         */
        public final boolean openDeepLink(Context context, String deepLink, int requestCode, String source, boolean withHome) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            PackageManager packageManager = context.getPackageManager();
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            action.setData(Uri.parse(deepLink));
            action.putExtra("requestCode", requestCode);
            // A null or blank source falls back to "default", so the extra reads deeplink_default;
            // a source of push gives deeplink_push.
            if (source == null || StringsKt.isBlank(source)) {
                source = "default";
            }
            action.putExtra("form_source", Intrinsics.stringPlus("deeplink_", source));
            Intent resolveIntent = AppLinkRouter.INSTANCE.resolveIntent(context, action);
            boolean inApp;
            if (resolveIntent == null) {
                // try this app's own package first, then any app that handles the link
                Intent api = new Intent(action).setPackage("com.normetra.cameraorpcts");
                Intrinsics.checkNotNullExpressionValue(api, "Intent(rawIntent).setPackage(BuildConfig.CUT_APPLICATION_ID)");
                ComponentName api2 = api.resolveActivity(packageManager);
                if (api2 == null) {
                    ComponentName resolveActivity = action.resolveActivity(packageManager);
                    // setComponent pins the resolved activity; when no activity handles the link,
                    // resolveIntent stays null and the method returns false below.
                    resolveIntent = resolveActivity != null ? action.setComponent(resolveActivity) : null;
                    inApp = false;
                } else {
                    resolveIntent = api.setComponent(api2);
                    inApp = true;
                }
            } else {
                inApp = true;
            }
            if (resolveIntent != null) {
                return routeIntent(context, resolveIntent, requestCode, inApp, withHome);
            }
            return false;
        }

        /**
         * inApp says whether the target is one of this app's screens, and withHome whether to put the home
         * screen beneath it. Only the outside-app path swallows start failures. The in-app paths
         * let exceptions propagate.
         */
        public final boolean routeIntent(Context context, Intent intent, int requestCode, boolean inApp, boolean withHome) {
            if (!inApp) {
                try {
                    startIntent(context, intent, requestCode);
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            } else if (!withHome || isSplashTarget(intent)) {
                startIntent(context, intent, requestCode);
                return true;
            } else {
                // start the home screen beneath the target
                Intent addFlags = createHomeIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(addFlags, "createHomeIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
                Context applicationContext = context.getApplicationContext();
                // Order matters: the last intent ends up on top, so the target is shown with the
                // home screen one step below it.
                Intent[] intentArr = new Intent[2];
                intentArr[0] = addFlags;
                intentArr[1] = intent;
                // The application context is used because the home intent carries
                // FLAG_ACTIVITY_NEW_TASK. requestCode is not used on this path, so no result comes
                // back.
                applicationContext.startActivities(intentArr);
                return true;
            }
        }

        /**
         * An Activity context can deliver a result for request code requestCode. Any other context has no
         * task of its own and needs FLAG_ACTIVITY_NEW_TASK.
         */
        public final void startIntent(Context context, Intent intent, int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return;
            }
            // This mutates the caller's intent, so the flag stays on it after the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }

        /**
         * Returns null when the router cannot map the link. requestCode is the PendingIntent request code
         * and flags its flags, both passed through unchanged.
         */
        public final PendingIntent buildPendingIntent(Context context, String deepLink, int requestCode, int flags, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            AppLinkRouter appLinkRouter = AppLinkRouter.INSTANCE;
            Intent api = new Intent().setData(Uri.parse(deepLink));
            Intrinsics.checkNotNullExpressionValue(api, "Intent().setData(Uri.parse(deepLink))");
            Intent resolveIntent = appLinkRouter.resolveIntent(context, api);
            if (resolveIntent == null) {
                return null;
            }
            if (source == null || StringsKt.isBlank(source)) {
                source = "default";
            }
            resolveIntent.putExtra("form_source", Intrinsics.stringPlus("deeplink_", source));
            if (isSplashTarget(resolveIntent)) {
                return PendingIntent.getActivity(context, requestCode, resolveIntent, flags);
            }
            // Same stacking as routeIntent: home first, target last and on top; the stack is
            // created only when the PendingIntent is sent.
            return PendingIntent.getActivities(context, requestCode, new Intent[]{createHomeIntent(context), resolveIntent}, flags);
        }

        public final Intent createHomeIntent(Context context) {
            Intent api = new Intent();
            api.setClass(context, MainActivity.class);
            return api;
        }

        public final boolean isSplashTarget(Intent intent) {
            ComponentName component = intent.getComponent();
            // A missing component yields null, which matches neither name, so implicit intents
            // count as non-splash targets.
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
        // Only when the launch intent lacks FLAG_ACTIVITY_NEW_TASK does the next step add
        // FLAG_ACTIVITY_FORWARD_RESULT, so the target's result returns to whoever started this
        // activity.
        boolean newTask = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        if (resolveIntent == null) {
            // No mapping: report result code 0 (RESULT_CANCELED) and close at once.
            setResult(0);
            finish();
            return;
        }
        if (!newTask) {
            resolveIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // Request code -1 means this activity expects no result of its own. With inApp and
        // withHome both true, the home screen is stacked below the target unless the target is the
        // home or splash screen.
        DeepLinkRouter.route(ROUTER, this, resolveIntent, -1, true, true);
        finish();
    }

    public static final DeepLinkRouter ROUTER = new DeepLinkRouter();

}
