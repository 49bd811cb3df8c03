/*
 * Shows onboarding overlays: a spotlight cutout guide drawn around a given view, and tips on the
 * camera screen that appear only while their pref flag is unset. showQualeNor builds a full-screen
 * GuideView around the target's window rectangle and keeps it in the static guideView field, so
 * only one guide exists at a time. Its close and dismiss handlers take one of two paths: when
 * guideEnabled they go to the VIP screen, otherwise they open the cutout editor and log.
 * scheduleAutoGuide posts a delayed main-thread runnable that may also open the VIP screen, and
 * those handlers clear every pending post so it does not fire after the user acts. The tip methods
 * check camera permission and set their pref flag before showing.
 */
package app.camera.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norvenix.CutoutEditActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.context.core.AppContextHolder;
import base.reflect.helper.PermissionStatus;

import app.album.image.GuideStateTracker;
import app.ads.core.recycler.edit.EditSession;
import app.ads.leave.VipNavigator;
import app.analytics.event.EventSender;
import app.camera.util.CameraPrefs;
import app.config.remote.RemoteConfigFlags;
import app.permission2.StateHolder;
import app.prefs2.DefaultPrefs;
import app.common.core.toast.ToastUtil;
import app.common.core.user.VipStatus;
import app.gesture.overlay.GuideView;
import app.gesture.overlay.ShapeType;
import app.gesture.overlay.TagView;

public class GuideHelper {

    /**
     * Read once when the class initializes, so later tracker changes are not seen here, whereas
     * the show path and the scheduled runnable query the tracker again each time.
     */
    public static final boolean guideEnabled = GuideStateTracker.instance.isGuideEnabled();
    /**
     * The guide currently showing, or null; set by showQualeNor and cleared by the close and
     * dismiss handlers.
     */
    public static GuideView guideView;
    /**
     * Main-looper handler shared by the auto-guide timer and the handlers that cancel it;
     * removeCallbacksAndMessages(null) drops every pending post on it, not just the timer.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Looks two levels above the android.R.id.content container for a view tagged
     * "HandGestureViewTag" and dismisses it; returns true only when such a view was found.
     */
    public static boolean dismissHandGuide(Activity activity){
        boolean result = false;
        ViewGroup tagViewRoot = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getParent().getParent();
        TagView tag = tagViewRoot.findViewWithTag("HandGestureViewTag");
        if(tag != null){
            tag.dismiss();
            result = true;
        }
        return result;
    }

    public static GuideView showQualeNor(final Context context, View view) {
        if (context == null || view == null) {
            return null;
        }
        // Only one cutout guide exists at a time. A repeat call returns the guide already showing
        // until closing or dismissing it clears the static field.
        if (guideView != null) {
            return guideView;
        }
        // Window coordinates, so the overlay children placed below line up with the target in the
        // full-screen guide.
        Rect viewRect = getViewRect(view);
        if (context instanceof Activity) {
            GuideView.Builder builder = new GuideView.Builder((Activity) context);
            builder.setLayout(R.layout.pf, view1 -> {
                TextView textView = view1.findViewById(R.id.b1r);
                String text = textView.getContext().getString(R.string.aid);
                // Swaps one hex color inside the HTML-formatted string for another before
                // rendering, so the highlighted words take the replacement color.
                text = text.replaceAll("#00D07A", "#FF2D67");
                // API 24 and later use the flags overload; older releases only have the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(text , Html.FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(text));
                }
                textView = view1.findViewById(R.id.b1s);
                text = textView.getContext().getString(R.string.aie);
                text = text.replaceAll("#00D07A", "#FF2D67");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(text , Html.FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(text));
                }

                View tipIcon = view1.findViewById(R.id.u7);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipIcon.getLayoutParams();
                final int marginSize = (int) tipIcon.getResources().getDimension(R.dimen.fh);
                // With marginSize m and target rect (100,500,300,600), m=10 gives icon margins
                // left 290 and top 480, hand top 630 (bottom + 3m), animation left 270 and top 550
                // (centerY).
                layoutParams.leftMargin = viewRect.right - marginSize;
                layoutParams.topMargin = viewRect.top - marginSize * 2;
                tipIcon.setLayoutParams(layoutParams);

                View tipHand = view1.findViewById(R.id.a8e);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tipHand.getLayoutParams();
                layoutParams1.topMargin = viewRect.bottom + marginSize * 3;
                tipHand.setLayoutParams(layoutParams1);
                final View close = view1.findViewById(R.id.yj);
                close.setOnClickListener(view2->{
                    // When guideEnabled the close button does not dismiss the overlay: it cancels
                    // the auto timer, logs, sends non-VIP users to the VIP screen, and leaves
                    // guideView set.
                    if(guideEnabled) {
                        handler.removeCallbacksAndMessages(null);
                        EventSender.sendEight("guide_third_album",
                            null, null, null, null, null, "hand", null);
                        if (!VipStatus.instance.isVip()) {
                            VipNavigator.start(AppContextHolder.getContext(), "guider_third");
                        }
                        return;
                    }
                    // Exceptions from dismiss are swallowed and the field is still cleared, so the
                    // next showQualeNor call builds a fresh guide.
                    if (guideView != null) {
                        try {
                            guideView.dismiss();
                            if (RemoteConfigFlags.isPrimaryFeatureEnabled()) {
                                ToastUtil.showMessage(context, R.string.ee);
                            }
                        } catch (Exception e) {

                        }
                        guideView = null;
                    }
                    EventSender.sendEight("cutout_guide", null, null, "close", "gallery_page", null, null, null);
                });

                LottieAnimationView animationView = view1.findViewById(R.id.a9_);
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
                relativeLayoutParams.leftMargin = viewRect.right - marginSize * 3;
                relativeLayoutParams.topMargin = viewRect.centerY();
                animationView.setLayoutParams(relativeLayoutParams);
                animationView.setImageAssetsFolder("anim");
                animationView.setAnimation(R.raw.g);
                // Marks the gallery guide as shown and logs the impression each time this layout
                // callback runs.
                DefaultPrefs.putBoolean("key_gallery_already_show_guide", true);
                EventSender.sendLong("cutout_guide", null, null, "gallery_page", null, null, null, null, 0L, 0L);
            });
            builder.setShape(ShapeType.ROUNDED_RECTANGLE);
            builder.setTarget(viewRect.centerX(), viewRect.centerY(),viewRect.width(), viewRect.height());
            builder.setOnDismiss(v -> {
                // Cleared first so the guide can be shown again whichever branch follows.
                guideView = null;
                if(guideEnabled) {
                    handler.removeCallbacksAndMessages(null);
                    EventSender.sendEight("guide_third_album",
                        null, null, null, null, null, "hand", null);
                    if (!VipStatus.instance.isVip()) {
                        VipNavigator.start(AppContextHolder.getContext(), "guider_third");
                    }
                    return;
                }

                EditSession config = new EditSession();
                config.page = "gallery_page";
                config.action = "guide";
                // Only mode 1 is moved to 2 before the editor path; other modes are left as they
                // are.
                if (StateHolder.instance.getMode() == 1) {
                    StateHolder.instance.setMode(2);
                }
                // With the remote primary feature on, only a toast appears and the editor is not
                // opened.
                if (RemoteConfigFlags.isPrimaryFeatureEnabled()) {
                    ToastUtil.showMessage(context, R.string.ee);
                } else {
                    CutoutEditActivity.start(context, config, "guide", 0);
                }
                EventSender.sendEight("cutout_guide", null, null, "guide", "gallery_page", null, null, null);
            });
            builder.setCancelable();
            builder.setFullScreen(true);
            builder.setAnimated(true);
            guideView = builder.build();
            guideView.show();
            // Queries the tracker live, unlike guideEnabled.
            if(GuideStateTracker.instance.isGuideEnabled()) {
                EventSender.sendPair("guide_third_album", null, null);
            }
            // Every newly built guide starts another delayed timer; a repeat call that returns the
            // existing guide early does not reschedule.
            scheduleAutoGuide();
            return guideView;
        }

        return null;
    }

    /**
     * For example, window location (40,120) and size 200x80 give Rect(40,120,240,200).
     */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Types 0, 1 and 2 pick a tip and its pref key; any other type leaves the key empty and
     * returns without showing anything.
     */
    public static void showTakePhotoGuide(Context context, int type) {
        if (context == null) {
            return;
        }
        PermissionStatus permissionRequest2 = base.reflect.helper.RuntimePermissionHelper.permissions(context).request("android.permission.CAMERA");
        // Continues only when the permission helper reports the camera permission as GRANTED.
        if (PermissionStatus.GRANTED != permissionRequest2) {
            return;
        }
        String prefKey = "";
        String desc = "";
        switch (type) {
            case 0:
                desc = context.getResources().getString(R.string.aoa);
                prefKey = "take_photo_change_mode_guide_shown";
                break;
            case 1:
                desc = context.getResources().getString(R.string.ao1);
                prefKey = "take_photo_switch_filter_guide_shown";
                break;
            case 2:
                desc = context.getResources().getString(R.string.aob);
                prefKey = "take_photo_switch_poster_guide_shown";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(prefKey)) {
            return;
        }
        if (CameraPrefs.getInstance().getBoolean(prefKey)) {
            return;
        }
        // The flag is set before showing, even when the context is not an Activity, so in that
        // case the tip is skipped and never retried.
        CameraPrefs.getInstance().putBoolean3(prefKey, true);
        if (context instanceof Activity) {
            TagView.StringDecoder builder = new TagView.StringDecoder((Activity) context);
            builder.setText(desc);
            builder.setType(1);
            TagView view = builder.build();
            view.show();
        }

    }

    /**
     * Same flow as showTakePhotoGuide, with one fixed pref key, text and tag type 0.
     */
    public static void showCameraSwitchGuide(Context context) {
        if (context == null) {
            return;
        }
        PermissionStatus permissionRequest2 = base.reflect.helper.RuntimePermissionHelper.permissions(context).request("android.permission.CAMERA");
        if (PermissionStatus.GRANTED != permissionRequest2) {
            return;
        }
        if (CameraPrefs.getInstance().getBoolean("take_photo_switch_camera_guide_shown")) {
            return;
        }
        CameraPrefs.getInstance().putBoolean3("take_photo_switch_camera_guide_shown", true);
        if (context instanceof Activity) {
            TagView.StringDecoder builder = new TagView.StringDecoder((Activity) context);
            builder.setText(context.getResources().getString(R.string.ao2));
            builder.setType(0);
            TagView view = builder.build();
            view.show();
        }
    }

    /**
     * Returns the snapshot taken at class load, not the tracker's current value.
     */
    public static boolean isEnabled(){
        return guideEnabled;
    }

    /**
     * Each call posts another runnable with the delay read from remote config at that moment; the
     * runnable rechecks the tracker when it fires.
     */
    public static void scheduleAutoGuide(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(GuideStateTracker.instance.isGuideEnabled()) {
                    EventSender.sendEight("guide_third_album", null, null, null, null, null, "auto", null);
                    if(!VipStatus.instance.isVip()) {
                        VipNavigator.start(AppContextHolder.getContext(), "guider_third");
                    }
                }
            }
        }, RemoteConfigFlags.getGuideDelay());
    }
}
