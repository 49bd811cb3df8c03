/*
 * Shows a dialog that lists permission groups, one row per group, painted by whether
 * PermissionManager reports the group granted, with a done button and an exit button below. When
 * the view is created the rows are built and hidden, and while the one-day freeze kept in shared
 * prefs is active they fade in with staggered alpha animations. Tapping a row requests that group;
 * tapping done either finishes through DismissCallback or runs the full request flow, depending on
 * allGranted. Grant results, and event-bus events with code 1, re-read every group's status,
 * repaint the rows and recompute allGranted. setup has to run before the view is created, because
 * rows, hints and requests all read groups, activity and source.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ui.dialog.BaseDialogFragment;
import app.camera.util.PermissionEventBus;
import app.camera.util.ClickThrottle;
import app.core.common.ui.util.IconTintHelper;
import app.imaging.bitmap.DensityUtils;
import app.common.core.toast.ToastUtil;
import app.context.core.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import app.permission2.PermissionManager;
import base.reflect.helper.PermissionStatus;

/**
 * The rows and the done button both use this fragment as their click listener. The fragment is
 * also passed to PermissionEventBus on attach and on detach.
 */
public class PermissionListDialog extends BaseDialogFragment implements View.OnClickListener, PermissionEventBus.Permission {
    public Activity activity;
    /**
     * Supplied by setup. A null value is tolerated by initViews, updateButtons, showHints and
     * startPermissionFlow, which then act as if the list were empty and skip the request.
     */
    public List<PermissionGroup> groups;

    public LinearLayout permissionList;
    public TextView titleView;
    public TextView subtitleView;
    public TextView doneButton;
    public TextView exitButton;
    public View hintView;
    public View.OnClickListener exitListener;
    public DismissCallback dismissCallback;
    public String source;

    // data
    public Map<PermissionGroup, View> itemViews;
    /**
     * True when every required group is granted, which includes a null or empty groups list. It is
     * set by updateButtons and read by onClick to choose between finishing and requesting.
     */
    public boolean allGranted = false;
    public View.OnClickListener destroyListener;

    public interface DismissCallback {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Builds one row per group into permissionList and keeps each row in itemViews so that later
     * refreshes repaint it in place. Clearing the list and making a fresh map means a second call
     * replaces the rows instead of appending to them. PermissionGroup does not override equals, so
     * the map is keyed by instance: the same object listed twice gives two rows but one entry,
     * which holds the later row. showHints runs last because it assigns hintView, which
     * startAnimations needs.
     */
    public final void initViews() {
        titleView = getRootView().findViewById(R.id.tv_title);
        subtitleView = getRootView().findViewById(R.id.tv_title_sub);
        permissionList = getRootView().findViewById(R.id.layout_permission_list);
        doneButton = getRootView().findViewById(R.id.tv_done_btn);
        exitButton = getRootView().findViewById(R.id.tv_exit_btn);
        LinearLayout rootView = getRootView().findViewById(R.id.rootView);

        permissionList.removeAllViews();
        itemViews = new HashMap<>();
        if (groups != null) {
            for (final PermissionGroup group : groups) {
                View item = getLayoutInflater().inflate(R.layout.permission_list_item, null);
                itemViews.put(group, item);
                updateItem(group, item);
                permissionList.addView(item);
            }
        }

        updateButtons();
        showHints();
    }

    /**
     * Must be called before the view is created. initViews, showHints and the request calls read
     * these fields, and showHints uses activity for its dp conversion.
     */
    public void setup(Activity activity,  List<PermissionGroup> groups, String source) {
        this.activity = activity;
        this.groups = groups;
        this.source = source;
    }

    public void setDismissListener(DismissCallback listener) {
        dismissCallback = listener;
    }

    public void setExitListener(View.OnClickListener listener) {
        exitListener = listener;
    }

    /**
     * INVISIBLE, unlike GONE, keeps each view's space in the layout, so the later fade-ins reveal
     * views that are already in place.
     */
    public final void hideViews() {
        titleView.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
        permissionList.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
        exitButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades in the title, subtitle, list and buttons one after another, using offsets of 0, 150,
     * 300 and 450 ms with 300 ms each, so the last fade ends at 750 ms. Each view is made visible
     * in its own animation's start callback, since hideViews left it invisible. The exit button
     * has no animation of its own and appears together with the done button.
     */
    public final void startAnimations() {
        // The welcome hint added by showHints is removed before the main content fades in.
        hintView.setVisibility(View.GONE);
        Animation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // refreshAll can run these animations more than once, so any earlier fade on the view is
        // cleared before the new one starts.
        titleView.clearAnimation();
        titleView.startAnimation(alpha);

        alpha = new AlphaAnimation(0f, 1f);
        alpha.setStartOffset(150);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                subtitleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        subtitleView.clearAnimation();
        subtitleView.startAnimation(alpha);

        alpha = new AlphaAnimation(0f, 1f);
        alpha.setStartOffset(300);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                permissionList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        permissionList.clearAnimation();
        permissionList.startAnimation(alpha);

        alpha = new AlphaAnimation(0f, 1f);
        alpha.setStartOffset(450);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                doneButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tip toast appears once the done button's fade ends, about 750 ms after
                // startAnimations is called.
                ToastUtil.showToast(getContext(), R.string.permission_dialog_tip);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        doneButton.clearAnimation();
        doneButton.startAnimation(alpha);
    }

    /**
     * Repaints every row from its current status, recomputes allGranted, then replays the entrance
     * animation; the argument is not read. It is called from onViewCreated while frozen, and after
     * a denied full request while not frozen.
     */
    public final void refreshAll(String[] android) {
        for (Map.Entry<PermissionGroup, View> entry : itemViews.entrySet()) {
            updateItem(entry.getKey(), entry.getValue());
        }
        updateButtons();
        startAnimations();
    }

    /**
     * Status is read fresh from PermissionManager for each group, and groups that are not required
     * never change the result. Both click listeners are assigned again on each call, so a later
     * setExitListener takes effect at the next refresh.
     */
    public final void updateButtons() {
        allGranted = true;
        if (groups != null) {
            for (PermissionGroup group : groups) {
                PermissionStatus status = PermissionManager.getInstance(getContext()).getStatus(group.permissions);
                if (group.required && PermissionStatus.GRANTED != status) {
                    allGranted = false;
                }
            }
        }
        doneButton.setOnClickListener(this);
        exitButton.setOnClickListener(exitListener);

        if (!allGranted) {
            doneButton.setBackgroundResource(R.drawable.rectangle_ff27cd_gradient_26dp);
            doneButton.setText(R.string.start_at_once);
        } else {
            doneButton.setBackgroundResource(R.drawable.rectangle_ff27cd_gradient_26dp);
            doneButton.setText(R.string.start_at_once);
        }
    }

    /**
     * Shows the welcome hint and adds one grey 14sp line under it for each group that is not
     * granted. The line's text is chosen by the group's titleRes: camera and storage titles each
     * get their own message, and any other title adds a line with no text.
     */
    public final void showHints() {
        hintView = getRootView().findViewById(R.id.fl_permission_hint);
        TextView hintText = getRootView().findViewById(R.id.tv_hint2);
        LinearLayout tips = getRootView().findViewById(R.id.tip);

        hintView.setVisibility(View.VISIBLE);
        hintText.setText(R.string.welcome_use);
        if (groups != null) {
            for (PermissionGroup group : groups) {
                if (!isGranted(group)) {
                    TextView text = new TextView(tips.getContext());
                    text.setTextColor(Color.parseColor("#b2131313"));
                    text.setTextSize(14f);
                    int padding = DensityUtils.dp2px(activity, 8f);
                    text.setPadding(0, padding, 0, 0);
                    if (group.titleRes == R.string.permission_camera_title) {
                        text.setText(R.string.welcome_use_camera_permission);
                    } else if (group.titleRes == R.string.permission_storage_title) {
                        text.setText(R.string.welcome_use_storage_permission);
                    }
                    tips.addView(text);
                }
            }
        }
    }

    /**
     * Returns false when the fragment has no context, as before attach or after detach, so in that
     * state every group counts as ungranted.
     */
    public final boolean isGranted(PermissionGroup group) {
        Context context = getContext();
        if (group == null || context == null) return false;
        PermissionStatus status = PermissionManager.getInstance(context).getStatus(group.permissions);
        return PermissionStatus.GRANTED == status;
    }

    /**
     * Paints one row from the group's current status and stores the group as the row's tag, which
     * onClick reads back. The background of permission_item_view must be a GradientDrawable,
     * because both branches cast it to set the fill colour.
     */
    public final void updateItem(PermissionGroup group, View item) {
        FrameLayout layout = item.findViewById(R.id.fl_icon_container);
        ImageView icon = item.findViewById(R.id.iv_icon);
        ImageView iconSelected = item.findViewById(R.id.iv_icon_status);
        TextView textView = item.findViewById(R.id.tv_title);
        TextView textViewSub = item.findViewById(R.id.tv_title_sub);
        View clickView = item.findViewById(R.id.permission_item_view);

        PermissionStatus status = PermissionManager.getInstance(getContext()).getStatus(group.permissions);
        textView.setText(group.titleRes);
        textViewSub.setText(group.subtitleRes);

        if (PermissionStatus.GRANTED == status) {
            icon.setImageResource(group.selectedIconRes);
            iconSelected.setImageResource(R.drawable.ic_permission_selected);
            layout.setBackgroundResource(R.drawable.permission_authority_icon_bg);
            textView.setTextColor(group.selectedTitleColor);
            textViewSub.setTextColor(group.selectedSubColor);
            GradientDrawable drawable = (GradientDrawable) clickView.getBackground();
            drawable.setColor(group.selectedBgColor);
        } else {
            // The ungranted icon is built by IconTintHelper from the unselected icon and the
            // unselected title colour, then set as a bitmap.
            Bitmap bitmap = IconTintHelper.loadIcon(item.getContext(), group.unselectedIconRes, group.unselectedTitleColor);
            icon.setImageBitmap(bitmap);
            layout.setBackgroundResource(R.drawable.permission_icon_bg);
            iconSelected.setImageResource(R.drawable.ic_permission_un_selected);
            textView.setTextColor(group.unselectedTitleColor);
            textViewSub.setTextColor(group.unselectedSubColor);
            GradientDrawable drawable = (GradientDrawable) clickView.getBackground();
            drawable.setColor(group.unselectedBgColor);
        }

        item.setTag(group);
        item.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        hideViews();

        if (isFrozen()) {
            refreshAll(null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        EventLogger.getInstance().logEvent("access_permission", source);
        PermissionEventBus.requestIfMissing(this);
        if (!isFrozen()) {
            freezeForDay();
        }
    }

    /**
     * Requests every group at once through PermissionRequestHelper. The lambda, when invoked, logs
     * the event and opens the settings screen with code 1100 unless skipConfirm is set. onGranted
     * rechecks all rows, and onDenied either replays the refresh or hands control to exitListener.
     */
    public final void startPermissionFlow(boolean skipConfirm) {
        if (groups == null) {
            return;
        }

        PermissionRequestHelper.requestPermission(source, activity, groups, (context) -> {
            if (!skipConfirm) {
                EventLogger.getInstance().reportEvent("access_permission_done", "settings");
                PermissionManager.getInstance(context).openSettings(context, 1100);
            }
        }, new PermissionResultListener() {
            @Override
            public void onGranted(String[] andPermission) {
                onPermissionsResult(andPermission);
            }

            @Override
            public void onDenied(String[] deniedPermission) {
                // Because onAttach sets the freeze, a denial within the day normally goes to
                // exitListener, which is assigned only by setExitListener.
                if (!isFrozen()) {
                    refreshAll(deniedPermission);
                } else {
                    exitListener.onClick(getView());
                }
            }
        });
    }

    /**
     * Ignores its argument and re-reads every row's status, repainting each row. If every required
     * group is granted, including when there are no rows, dismissCallback gets null as its dialog
     * and this method does not dismiss the dialog; otherwise only the buttons are refreshed.
     */
    public final void onPermissionsResult(String[] andPermission) {
        boolean requireAllGranted = true;
        for (Map.Entry<PermissionGroup, View> entry : itemViews.entrySet()) {
            PermissionGroup group = entry.getKey();
            if (group.required) {
                PermissionStatus status = PermissionManager.getInstance(getContext()).getStatus(group.permissions);
                if (PermissionStatus.GRANTED != status) {
                    requireAllGranted = false;
                }
            }
            updateItem(group, entry.getValue());
        }

        if (requireAllGranted) {
            DismissCallback listener = dismissCallback;
            if (listener != null) {
                listener.onDismiss(null);
            }
        } else {
            updateButtons();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_list_dialog;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isAllowed(2000L)) {
            return;
        }
        if (v.getId() == R.id.permission_item_view) {
            final PermissionGroup group = (PermissionGroup) v.getTag();
            final View view = v;
            PermissionRequestHelper.requestGroup(source, activity, group, new PermissionResultListener() {
                @Override
                public void onGranted(String[] andPermission) {
                    updateItem(group, view);
                    updateButtons();
                }

                @Override
                public void onDenied(String[] deniedPermission) {

                }
            });

            // Only the group's first permission decides which analytics event is sent.
            logPermissionButton(group.permissions[0]);
        } else {
            if (allGranted) {
                EventLogger.getInstance().reportEvent("access_permission_done", source);
                DismissCallback listener = dismissCallback;
                if (listener != null) {
                    listener.onDismiss(null);
                }
            } else {
                EventLogger.getInstance().reportEvent("access_permission_start", source);
                startPermissionFlow(false);
            }
        }
    }

    /**
     * Maps a permission name to a button-click event. Storage read and write share one event, as
     * do coarse and fine location, and any name not listed logs nothing.
     */
    public final void logPermissionButton(String permission) {
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
                EventLogger.getInstance().reportEvent("permission_storage_btn", source);
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
                EventLogger.getInstance().reportEvent("permission_location_btn", source);
                break;
            case "android.permission.CAMERA":
                EventLogger.getInstance().reportEvent("permission_camera_btn", source);
                break;
            case "android.permission.READ_PHONE_STATE":
                EventLogger.getInstance().reportEvent("permission_state_btn", source);
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (destroyListener != null) {
            destroyListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PermissionEventBus.requestPermission(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    @Subscribe
    public void onEventMainThread(PermissionEventBus.Tagged event) {
        if (event != null && event.getCode() == 1) {
            onPermissionsResult(null);
        }
    }

    /**
     * Compares now with the stored end time. When nothing is stored, the -1 default makes this
     * false. A freeze set at time t stores t + 86400000, so checks before that point return true.
     */
    public final boolean isFrozen() {
        long until = CommonSharedPrefs.getLong("req_permission_freeze", AppContextHolder.getContext(), "next_available_time", -1L);
        long now = System.currentTimeMillis();
        return now < until;
    }

    // Blocks the next request prompt for one day.
    public final void freezeForDay() {
        // 86400000 ms is 24 × 60 × 60 × 1000, which is one day.
        long time = System.currentTimeMillis() + 86400000L;
        CommonSharedPrefs.putLong("req_permission_freeze", AppContextHolder.getContext(), "next_available_time", time);
    }
}
