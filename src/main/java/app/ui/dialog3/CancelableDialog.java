/*
 * Shows a centred, title-less dialog with a confirm area and a close icon, and reports the user's
 * choice to two optional callbacks. onCreateView styles the host window and installs a key
 * listener before inflating the layout from getLayoutId. onViewCreated then wires the two click
 * targets. Confirm passes the tapped view to clickListener and dismisses; the close icon and the
 * back key dismiss and call cancelListener, and a null listener means only the dismissal happens.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.edit.free.CameraApp;

import org.lorvaria.mediation.ssp.R;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 可取消弹窗
 */
public final class CancelableDialog extends BaseDialogFragment {
      /**
       * Called with the tapped confirm view before the dialog is dismissed; set through
       * setClickListener.
       */
      public android.view.View.OnClickListener clickListener;
      /**
       * Has no setter here, so it is assigned directly through this public field; it is called on
       * close-icon taps and back-key releases.
       */
      public CancelListener cancelListener;

      /**
       * The listener runs before the dismissal; dismissAllowingStateLoss lets the dialog close
       * without throwing even after the host's state has been saved.
       */
      public static final void onConfirmClick(CancelableDialog this$0, View v) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            android.view.View.OnClickListener listener = this$0.clickListener;
            if (null != listener) {
                  listener.onClick(v);
            }

            this$0.dismissAllowingStateLoss();
      }

      /**
       * Unlike the back-key path, this dismisses first and then notifies cancelListener.
       */
      public static final void onCloseClick(CancelableDialog this$0, View v) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.dismissAllowingStateLoss();
            CancelListener listener = this$0.cancelListener;
            if (null != listener) {
                  listener.onCancel();
            }

      }

      // 返回键视为取消，其余按键一律拦截
      public static final boolean onDialogKey(CancelableDialog this$0, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Key code 4 is the back key, and only its release (ACTION_UP) acts, so one press
            // cancels once rather than on both the down and up events; the down event is still
            // swallowed by the true return.
            if (4 == keyCode && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                  CancelListener listener = this$0.cancelListener;
                  if (null != listener) {
                        listener.onCancel();
                  }

                  this$0.dismissAllowingStateLoss();
            }

            return true;
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Dialog dialog = this.getDialog();
            if (null != dialog) {
                  // The title feature has to be requested before the dialog's content is set, so
                  // it is done before anything else.
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            Dialog hostDialog = this.getDialog();
            Window window = hostDialog == null ? null : hostDialog.getWindow();
            // With no window no view is returned, so onViewCreated does not run and the click
            // targets stay unwired.
            if (window == null) {
                  return null;
            }
            View decorView = window.getDecorView();
            // 30 dp of padding on each side of the decor view, with a MATCH_PARENT width, leaves a
            // margin on both sides; at density 3 each side gets 90 px.
            int paddingStart = DensityUtils.dpToPx(CameraApp.Companion.getInstance(), 30.0F);
            decorView.setPadding(paddingStart, 0, DensityUtils.dpToPx(CameraApp.Companion.getInstance(), 30.0F), 0);
            WindowManager.LayoutParams layoutAttr = window.getAttributes();
            layoutAttr.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            layoutAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutAttr.gravity = Gravity.CENTER;
            // A transparent background removes the window's own backdrop, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(layoutAttr);
            hostDialog = this.getDialog();
            if (null != hostDialog) {
                  hostDialog.setCancelable(false);
            }

            hostDialog = this.getDialog();
            if (null != hostDialog) {
                  // Outside taps close the dialog through the platform's own cancel, which does
                  // not reach cancelListener.
                  hostDialog.setCanceledOnTouchOutside(true);
            }

            hostDialog = this.getDialog();
            if (null != hostDialog) {
                  hostDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onDialogKey(this, dialogInterface, keyCode, keyEvent));
            }

            // Inflated without attaching to the container; the fragment adds the returned view
            // itself.
            View view = inflater.inflate(this.getLayoutId(), container, false);
            return view;
      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Both lookups are cast and used straight away, so the layout must contain the confirm
            // layout and the close icon, or a NullPointerException follows.
            View root = this.getView();
            ((LinearLayout)(root == null ? null : root.findViewById(com.filter.camera.lite.R.id.llUnlock))).setOnClickListener(it -> onConfirmClick(this, it));
            root = this.getView();
            ((ImageView)(root == null ? null : root.findViewById(com.filter.camera.lite.R.id.ivClose))).setOnClickListener(it -> onCloseClick(this, it));
      }

      public final void setClickListener(android.view.View.OnClickListener clickListener) {
            this.clickListener = clickListener;
      }

      @Override
      public int getLayoutId() {
            // The layout that onCreateView inflates.
            return com.normetra.cameraorpcts.R.layout.mu;
      }

      /**
       * Called on close-icon taps and back-key releases, but not on outside taps.
       */
      public interface CancelListener {
            void onCancel();
      }
}
