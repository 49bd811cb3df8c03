/*
 * Bottom sheet that offers to unlock a resource by watching a rewarded video or through VIP, with
 * a close button. onCreateView inflates the layout, routes the three buttons to onClick, fills the
 * texts from the base-class settings and the daily reward counter, and installs the back-key
 * listener. onActivityCreated pins the window to the bottom at full width with a transparent
 * background and logs an event. onClick hands each button to its configured listener and may
 * dismiss afterwards.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ad.flow.nativead.RewardAdManager;
import com.normetra.cameraorpcts.R;
import ads.ids.ViewIds;
import app.ad.reward.RewardAdDailyCounter;

import kotlin.jvm.internal.Intrinsics;

public final class BottomUnlockDialog extends BaseBottomDialog implements View.OnClickListener {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // With no window there is nothing to lay out, so the dialog is dismissed and no event is
        // logged.
        if (window == null) {
            this.dismissAllowingStateLoss();
        } else {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Full width, height fit to content.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Anchors the sheet to the screen bottom.
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                // A fully transparent window background lets the layout's own background and shape
                // show.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // Logged on each onActivityCreated that finds a window, so a recreated dialog logs
            // again.
            RewardAdManager.trackEvent("QuanoDor2_ResSave_Rewarded");
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // The watch-video button only forwards to its listener. The dialog stays open unless
        // dismissAfterClick is set.
        if (id == ViewIds.rl_watch_video) {
            View.OnClickListener lis = this.getWatchVideoListener();
            if (lis != null) {
                lis.onClick(v);
            }
        } else if (id == ViewIds.img_close_btn) {
            View.OnClickListener lis = this.getCloseListener();
            if (lis != null) {
                lis.onClick(v);
            }

            // Close dismisses after its listener runs, even without dismissAfterClick.
            this.dismiss();
        } else if (id == ViewIds.ll_vip_unlock) {
           View.OnClickListener binder = this.getVipUnlockListener();
            if (binder != null) {
                binder.onClick(v);
            }
        }

        // Applies after any click reaching this method, including ids not matched above.
        if (this.shouldDismiss()) {
            this.dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.layout_bottom_unlock_resource_dialog_cn, container, false);
        view.findViewById(ViewIds.rl_watch_video).setOnClickListener((View.OnClickListener)this);
        view.findViewById(ViewIds.img_close_btn).setOnClickListener((View.OnClickListener)this);
        TextView tvTitle = (TextView)view.findViewById(ViewIds.tv_title_des);
        TextView tvVideoDes = (TextView)view.findViewById(ViewIds.tv_video_des);
        View vipUnlock = view.findViewById(ViewIds.ll_vip_unlock);
        vipUnlock.setOnClickListener((View.OnClickListener)this);
        Intrinsics.checkNotNullExpressionValue(vipUnlock, "it");
        // The VIP option is made visible on every inflate, whatever the layout default is.
        vipUnlock.setVisibility(View.VISIBLE);
        // A value of 0 means unset, so the text from the layout stays.
        if (this.getTitleResId() != 0) {
            tvTitle.setText(this.getTitleResId());
        }

        if (this.getVideoDescResId() != 0) {
            tvVideoDes.setText(this.getVideoDescResId());
        }

        // This runs after the resource id, so when both are set the string wins.
        if (this.getVideoDesc() != null) {
            tvVideoDes.setText(this.getVideoDesc());
        }

        TextView tv_ten_times_reward = (TextView)view.findViewById(ViewIds.tv_ten_times_reward);
        Intrinsics.checkNotNullExpressionValue(tv_ten_times_reward, "");
        tv_ten_times_reward.setVisibility(View.VISIBLE);
        // Shown in the reward label. The text comes from the daily reward counter each time the
        // view is created.
        tv_ten_times_reward.setText(RewardAdDailyCounter.INSTANCE.getRewardTitle());

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Called here because the dialog already exists at this point, which attachKeyListener
        // needs to take effect.
        this.attachKeyListener(context);
        return view;
    }
}
