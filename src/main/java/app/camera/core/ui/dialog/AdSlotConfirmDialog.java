/*
 * Shows a confirm/cancel dialog whose four texts come from the fragment arguments written by
 * Companion.newInstance, with an optional native ad panel below them. onViewCreated binds the
 * texts and click handlers. Unless ads are off for position 99, it then posts layoutAdPanel to the
 * container so sizing runs after layout. Confirm and cancel both pass a click throttle, dismiss,
 * and then call their listener if one is set. The ad panel lives in the adPanel field:
 * layoutAdPanel creates and loads it, and onDestroyView destroys it and clears the field.
 */
package app.camera.core.ui.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.imaging.bitmap.DensityUtils;
import app.camera.core.settings.AdSwitch;
import app.camera.core.ui.GuideDismissState;
import ad.flow.nativead.RewardAd;
import app.ui.dialog3.BaseDialogFragment;
import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import ads.interstitial.AdKeys;
import ads.interstitial.PickCloudAdConfig;
import app.camera.util.ClickThrottle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdSlotConfirmDialog extends BaseDialogFragment {
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    /**
     * The same position value feeds the enabled check, the RewardAd slot and its placement name,
     * so all three stay in step.
     */
    public final int adPosition = 99;
    /**
     * Evaluated once, when the fragment object is built, so a later change to the switch or remote
     * config only takes effect for a newly created instance.
     */
    public boolean adDisabled = AdSwitch.isAdSwitchOff() || !PickCloudAdConfig.getInstance().isAdEnabled(adPosition);

    public RewardAd adPanel;

    public final void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override public int getLayoutId() {

        return R.layout.ma;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String title = null;
        String content = null;
        String confirm = null;
        String cancel = null;
        // Without arguments all four strings stay null; the "" defaults only cover a bundle that
        // lacks a key.
        if (getArguments() != null) {
            title = getArguments().getString("extra_title", "");
            content = getArguments().getString("extra_arg1", "");
            confirm = getArguments().getString("extra_arg2", "");
            cancel = getArguments().getString("extra_arg3", "");
        }

        TextView tvTitle = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tvContent = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvContent);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        TextView tvConfirm = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvConfirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(given0 -> onConfirmClick(this, given0));
            tvConfirm.setText(confirm);
        }

        TextView tvCancel = getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(given0 -> onCancelClick(this, given0));
            tvCancel.setText(cancel);
        }

        FrameLayout adPalcer = (FrameLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ad_view_layout));
        if (adPalcer!= null){

            // A disabled ad slot is collapsed with GONE so it takes no space; otherwise it stays
            // hidden until layoutAdPanel makes it VISIBLE.
            if (adDisabled) {
                adPalcer.setVisibility(View.GONE);
            } else {
                LinearLayout llContainer = (LinearLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.llContainer));
                if (llContainer != null) {
                    // Posting defers sizing until the container has been laid out, so its getWidth
                    // is a measured value rather than 0.
                    llContainer.post(() -> layoutAdPanel(adPalcer, this));
                }
            }
        }
        // This interstitial request depends only on the global switch, not on adDisabled, so it
        // can appear even when the inline panel is hidden.
        if (AdSwitch.isAdSwitchOn()) {
            new InterstitialAdManager().showAd(getContext(), 110, false);
        }
    }

    /**
     * Throttled taps return without dismissing. Otherwise the dialog is dismissed before the
     * listener runs, and the listener receives the tapped view.
     */
    public static final void onConfirmClick(AdSlotConfirmDialog this$0, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        // dismissAllowingStateLoss does not throw when the host state is already saved, which
        // plain dismiss would.
        this$0.dismissAllowingStateLoss();
        if (this$0.confirmListener != null) {
            this$0.confirmListener.onClick(view);
        }
    }

    /**
     * Unlike confirm, cancel also marks the shared GuideDismissState as dismissed before the dialog
     * closes.
     */
    public static final void onCancelClick(AdSlotConfirmDialog this$0, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        GuideDismissState.INSTANCE.setDismissed(true);
        this$0.dismissAllowingStateLoss();
        if (this$0.cancelListener != null) {
            this$0.cancelListener.onClick(view);
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The panel holds this view's ad container, so a new view gets a new panel.
        if (adPanel != null) {
            adPanel.destroy();
            adPanel = null;
        }
    }

    public static final class Companion {
        /**
         * Each string is null-checked, then stored under the keys onViewCreated reads back: title
         * as extra_title, content as extra_arg1, confirm as extra_arg2, cancel as extra_arg3.
         */
        public final AdSlotConfirmDialog newInstance(
                String title,
                String content,
                String confirm,
                String cancel) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(confirm, "confirm");
            Intrinsics.checkNotNullParameter(cancel, "cancel");

            AdSlotConfirmDialog fragment = new AdSlotConfirmDialog();
            Bundle args = new Bundle();
            args.putString("extra_title", title);
            args.putString("extra_arg1", content);
            args.putString("extra_arg2", confirm);
            args.putString("extra_arg3", cancel);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Callers reach the factory as AdSlotConfirmDialog.INSTANCE.newInstance(...).
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final void layoutAdPanel(FrameLayout $it, AdSlotConfirmDialog this$0) {
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $it.setVisibility(View.VISIBLE);
        // The ad slot takes the container width plus a margin; its height follows the ad's aspect ratio
        Point screensize = DensityUtils.getScreenSize($it.getContext());
        // This screen-based width, minus 48dp twice, is only a fallback; it is overwritten
        // whenever llContainer is found.
        int ad_width = screensize.x - DensityUtils.dpToPx($it.getContext(), 24.0f + 24.0f)
                - DensityUtils.dpToPx($it.getContext(), 24.0f + 24.0f);

        LinearLayout llContainer = (LinearLayout) (this$0.getView() == null ? null : this$0.getView().findViewById(com.filter.camera.lite.R.id.llContainer));
        int width = llContainer == null ? ad_width : llContainer.getWidth();
        ad_width = width;
        ad_width += DensityUtils.dpToPx($it.getContext(), 24.0f);
        // Multiplying before dividing keeps integer precision. At density 3 with a 984px
        // container: 984 + 72 = 1056 wide, 1056 * 349 / 672 = 548, plus 58dp (174px) gives 722
        // high.
        int ad_height = ad_width * 349 / 672;
        ad_height += DensityUtils.dpToPx($it.getContext(), 58.0f);

        // The existing layout params are edited in place rather than replaced.
        $it.getLayoutParams().width = ad_width;
        $it.getLayoutParams().height = ad_height;
        // A panel already built for this view is reused, so a repeated call only reloads it;
        // onDestroyView clears the field so the next view gets a fresh one.
        RewardAd adPanel = this$0.adPanel;
        if (adPanel == null) {
            adPanel = new RewardAd($it.getContext(), this$0.adPosition,
                    AdKeys.getPlacementName(this$0.adPosition), RewardAd.AdStyle.LARGE2,$it);
            this$0.adPanel = adPanel;
        }
        adPanel.load();
    }
}
