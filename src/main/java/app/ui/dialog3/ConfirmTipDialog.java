/*
 * Confirm/cancel dialog built on BaseDialogFragment. Companion.newInstance packs a title, content,
 * button texts and a fromType code into the arguments. onViewCreated reads them back, fills the
 * layout's text views and wires the close, cancel and confirm views to the static click handlers.
 * Each handler dismisses the dialog, calls the matching caller listener where one exists, and logs
 * an analytics event whose fields depend on whether fromType is 0. onViewCreated also logs a
 * display event and installs a Listener2 that logs a back event when the base class dismisses on
 * back; listeners are dropped in onDestroyView.
 */
package app.ui.dialog3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.normetra.cameraorpcts.R;

import app.mine.presenter.async.MinePresenter;
import app.analytics.event.AnalyticsEvents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTipDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.m9;
    }

    /**
     * Singleton that holds the factory methods; the static newInstance below forwards to it.
     */
    public static final ConfirmTipDialog.Companion Companion = new ConfirmTipDialog.Companion((DefaultConstructorMarker) null);

    public final static void onConfirmClick(ConfirmTipDialog confirmTipDialog, final int $fromType, View view) {
        Intrinsics.checkNotNullParameter(confirmTipDialog, "this$0");
        // Dismissal is requested before the caller's listener runs, so the dialog is already
        // closing whatever the listener does.
        confirmTipDialog.dismissAllowingStateLoss();
        if (confirmTipDialog.confirmListener != null) {
            // The clicked view, tvConfirm, is passed to the caller's listener unchanged.
            confirmTipDialog.confirmListener.onClick(view);
        }

        // fromType 0 is the default from arguments and logs the guide event; any other value logs
        // under the name that MinePresenter.constructor gives for it.
        if ($fromType == 0) {
            AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "button", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
        } else {
            AnalyticsEvents.logItemEventDefaults(MinePresenter.constructor.decode($fromType), null, null, "dialog", null, null, null, null, null, null, "ok", null, null, null, null, null, null, 130038, null);
        }

    }

    public final static void onCloseClick(ConfirmTipDialog confirmTipDialog, final int $fromType, View view) {
        Intrinsics.checkNotNullParameter(confirmTipDialog, "this$0");
        confirmTipDialog.dismissAllowingStateLoss();
        // Close has no caller listener: with fromType 0 it only dismisses and logs nothing, while
        // a close press with from_type 3 logs the "delete" item under decode(3).
        if ($fromType != 0) {
            AnalyticsEvents.logItemEventDefaults(MinePresenter.constructor.decode($fromType), null, null, "dialog", null, null, null, null, null, null, "delete", null, null, null, null, null, null, 130038, null);
        }

    }

    public final static void onCancelClick(ConfirmTipDialog confirmTipDialog, final int $fromType, View view) {
        Intrinsics.checkNotNullParameter(confirmTipDialog, "this$0");
        confirmTipDialog.dismissAllowingStateLoss();
        // Same order as confirm: dismiss, then cancelListener if set, then an "exit" or "cancel"
        // event depending on fromType.
        if (confirmTipDialog.cancelListener != null) {
            confirmTipDialog.cancelListener.onClick(view);
        }

        if ($fromType == 0) {
            AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "exit", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
        } else {
            AnalyticsEvents.logItemEventDefaults(MinePresenter.constructor.decode($fromType), null, null, "dialog", null, null, null, null, null, null, "cancel", null, null, null, null, null, null, 130038, null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view, so an instance that is reused needs its listeners set again
        // before it is shown again.
        this.confirmListener = null;
        this.cancelListener = null;
        // The base onDestroyView also clears this field, and either step alone leaves onKey with
        // no listener.
        this.setListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        String title = bundle == null ? null : bundle.getString("title");
        Bundle contentBundle = this.getArguments();
        String content = contentBundle == null ? null : contentBundle.getString("content");
        Bundle okBundle = this.getArguments();
        String okStr = okBundle == null ? null : okBundle.getString("ok_str");
        Bundle cancelBundle = this.getArguments();
        String cancelStr = cancelBundle == null ? null : cancelBundle.getString("cancel_str");
        Bundle typeBundle = this.getArguments();
        // Missing arguments and a missing key both give 0, which selects the guide-event branch in
        // every click handler.
        int fromType = typeBundle == null ? 0 : typeBundle.getInt("from_type", 0);
        View closeParent = this.getView();
        ImageView ivClose = closeParent == null ? null : (ImageView) closeParent.findViewById(com.filter.camera.lite.R.id.ivClose);
        if (ivClose != null) {
            // The lambdas capture fromType once here, so each click logs the value read when the
            // view was created.
            ivClose.setOnClickListener(v -> ConfirmTipDialog.onCloseClick(this, fromType, v));
        }

        View cancelParent = this.getView();
        TextView tvCancel = cancelParent == null ? null : (TextView) cancelParent.findViewById(com.filter.camera.lite.R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> ConfirmTipDialog.onCancelClick(this, fromType, v));
        }

        View confirmParent = this.getView();
        TextView tvConfirm = confirmParent == null ? null : (TextView) confirmParent.findViewById(com.filter.camera.lite.R.id.tvConfirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(v -> ConfirmTipDialog.onConfirmClick(this, fromType, v));
        }

        // newInstance stores "" for a null text, so a null title, OK text or cancel text leaves
        // whatever the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            View titleParent = this.getView();
            TextView tvTitle = titleParent == null ? null : (TextView) titleParent.findViewById(com.filter.camera.lite.R.id.tvTitle);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }

        if (!TextUtils.isEmpty(okStr)) {
            View okParent = this.getView();
            // The same tvConfirm view that received the click handler above, here only relabelled.
            TextView tvOk = okParent == null ? null : (TextView) okParent.findViewById(com.filter.camera.lite.R.id.tvConfirm);
            if (tvOk != null) {
                tvOk.setText(okStr);
            }
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            View cancelTextParent = this.getView();
            ((TextView) (cancelTextParent == null ? null : cancelTextParent.findViewById(com.filter.camera.lite.R.id.tvCancel))).setText(cancelStr);
        }

        View contentParent = this.getView();
        TextView tvContentView = contentParent == null ? null : (TextView) contentParent.findViewById(com.filter.camera.lite.R.id.tvContent);
        if (tvContentView != null) {
            // Unlike the other texts, empty content is replaced by the a9p string resource instead
            // of keeping the layout's text.
            tvContentView.setText(TextUtils.isEmpty(content) ? this.getString(R.string.a9p) : content);
        }

        // Logged each time the view is created, with the same fields whatever fromType is.
        AnalyticsEvents.logNamedTimedDefaults("func_rec_guide", "back", null, null, null, null, null, "cutout_edit_page", null, null, null, 1916, null);
        // Replaces any Listener2 that a caller set before the view was created.
        this.setListener(new Listener2() {
            @Override
            public void onDismissed() {
                // Reached from BaseDialogFragment.onKey when back is released while
                // isCancelableByBack is true.
                AnalyticsEvents.logItemEventDefaults("func_rec_guide", "back", "back", null, null, null, null, null, null, null, "cutout_edit_page", null, null, null, null, null, null, 130040, null);
            }

            @Override
            public void onBackKey() {
                // DefaultImpls.onDismissed only checks its argument, so onBackKey logs nothing;
                // the back event comes from onDismissed.
                Listener2.DefaultImpls.onDismissed(this);
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Skips the base class's flag reset and adds the fragment directly; any exception
            // thrown while adding or committing is swallowed, so a failed show leaves no trace.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Set by the caller before the dialog is shown, read by the confirm and cancel handlers, and
     * cleared in onDestroyView.
     */
    public OnClickListener confirmListener;
    public OnClickListener cancelListener;

    public final void setConfirmListener(@Nullable OnClickListener listener) {
        this.confirmListener = listener;
    }

    public final void setCancelListener(@Nullable OnClickListener listener) {
        this.cancelListener = listener;
    }

    /** The companion's newInstance, as Kotlin callers name it on the class. */
    @NonNull
    public static ConfirmTipDialog newInstance(@Nullable String title, @Nullable String content, @Nullable String okStr, @Nullable String cancelStr, int fromType) {
        return Companion.newInstance(title, content, okStr, cancelStr, fromType);
    }

    public static final class Companion {
        public Companion() {
        }

        // Each set bit in mask makes the matching argument fall back to its default
        public static ConfirmTipDialog newInstance$default(ConfirmTipDialog.Companion companion, String title, String content, String okStr, String cancelStr, int fromType, int mask, Object unused) {
            // Example: mask 0x18 sets bits 8 and 0x10, so cancelStr becomes null and fromType
            // becomes 0, while title, content and okStr pass through unchanged.
            return companion.newInstance((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : content,
                    (mask & 4) != 0 ? null : okStr, (mask & 8) != 0 ? null : cancelStr, (mask & 0x10) != 0 ? 0 : fromType);
        }

        @NonNull
        public final ConfirmTipDialog newInstance(@Nullable String title, @Nullable String content, @Nullable String okStr, @Nullable String cancelStr, int fromType) {
            ConfirmTipDialog fragment = new ConfirmTipDialog();
            Bundle bundle = new Bundle();
            // Nulls are stored as "", so onViewCreated's isEmpty checks treat null and empty
            // alike. For example, newInstance(null, null, "Delete", null, 3) stores title "",
            // content "", ok_str "Delete", cancel_str "" and from_type 3, which gives the layout's
            // own title, the a9p content, a "Delete" confirm label and clicks logged under
            // decode(3).
            bundle.putString("title", title == null ? "" : title);
            bundle.putString("content", content == null ? "" : content);
            bundle.putString("ok_str", okStr == null ? "" : okStr);
            bundle.putString("cancel_str", cancelStr == null ? "" : cancelStr);
            bundle.putInt("from_type", fromType);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The Companion field initializer calls this with a null marker; it only runs the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
