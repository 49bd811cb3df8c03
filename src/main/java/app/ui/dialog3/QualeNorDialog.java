/*
 * Shows a small, undimmed dialog at the bottom of the screen with a ripple button and a played
 * animation, which the user cannot close at first. onViewCreated binds the views, starts both
 * animations and posts showHint for three seconds later. Until showHint runs, canDismiss is false,
 * so back presses are swallowed and outside taps are ignored; showHint then reveals a close entry
 * and allows outside taps. Tapping the ripple calls confirmListener and then dismisses, while the
 * close entry only dismisses. onStart and onStop start and stop the ripple as the dialog is shown
 * and hidden, and both dismiss and onDismiss release the animation view.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import norvenix.RetryLottieView;
import norvenix.RippleAnimationView;

import org.lorvaria.mediation.ssp.R;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QualeNorDialog extends DialogFragment {
      /**
       * Factory holder; newInstance creates the dialog with no arguments.
       */
      public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
      public LinearLayout contentLayout;
      public OnConfirmListener confirmListener;
      public LinearLayout hintLayout;
      public RetryLottieView animView;
      public RippleAnimationView rippleView;
      public ConstraintLayout rootLayout;
      /**
       * False until showHint runs; onStart reads it directly, and the back-key listener reads it
       * through isDismissable.
       */
      public boolean canDismiss;

      /**
       * Static accessor, so the anonymous key listener can read canDismiss.
       */
      public static final boolean isDismissable(QualeNorDialog dialog) {
            return dialog.canDismiss;
      }

      /**
       * Empty handlers; registering them makes the content and root layouts clickable, so taps on
       * them are consumed and do nothing.
       */
      public static final void onContentClick(View it) {
      }

      public static final void onRootClick(View it) {
      }

      /**
       * The confirmation callback runs before dismiss; with a null listener the tap just closes
       * the dialog.
       */
      public static final void onConfirmClick(QualeNorDialog this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            OnConfirmListener listener = this$0.confirmListener;
            if (null != listener) {
                  listener.onConfirm();
            }

            this$0.dismiss();
      }

      /**
       * The close entry dismisses without calling confirmListener, so no callback fires when the
       * user backs out this way.
       */
      public static final void onCancelClick(QualeNorDialog this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.dismiss();
      }

      // 显示关闭入口，并允许点击外部关闭
      public static final void showHint(QualeNorDialog this$0) {
            // Sets canDismiss as well as the live dialog flag, so a later onStart reapplies true
            // instead of blocking outside taps again.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            LinearLayout layout = this$0.hintLayout;
            if (null != layout) {
                  layout.setVisibility(View.VISIBLE);
            }

            this$0.canDismiss = true;
            Dialog dialog = this$0.getDialog();
            if (null != dialog) {
                  dialog.setCanceledOnTouchOutside(true);
            }

      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // Requested before the content is set, as the window feature requires.
            Dialog dialog = this.getDialog();
            if (null != dialog) {
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            Dialog hostDialog = this.getDialog();
            Window window = hostDialog == null ? null : hostDialog.getWindow();
            // Returning null leaves the fragment with no view, so onViewCreated, the animations
            // and the delayed hint never run.
            if (window == null) {
                  return null;
            } else {
                  View decorView = window.getDecorView();
                  // Zero padding and WRAP_CONTENT sizing make the window fit the inflated layout.
                  decorView.setPadding(0, 0, 0, 0);
                  WindowManager.LayoutParams layoutAttr = window.getAttributes();
                  layoutAttr.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
                  layoutAttr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                  layoutAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                  layoutAttr.gravity = Gravity.BOTTOM;
                  // x is half of the screen width left over after 170 dp. On a 1080 px screen at
                  // density 3, 170 dp is 510 px, so x = (1080 - 510) / 2 = 285.
                  int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
                  Context context = this.requireContext();
                  layoutAttr.x = (screenWidth - DensityUtils.dpToPx(context, 170.0F)) / 2;
                  // No dimming and a transparent background, so the screen behind stays fully
                  // visible around the layout.
                  window.setDimAmount(0.0F);
                  window.setBackgroundDrawable(new ColorDrawable(0));
                  window.setAttributes(layoutAttr);
                  View view = inflater.inflate(com.normetra.cameraorpcts.R.layout.mk, container, false);
                  return view;
            }
      }

      @Override
      public void onDismiss(DialogInterface dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // Cancels a running animation and drops the reference; dismiss does the same, and
            // whichever runs second finds animView null and skips the cancel.
            if (Intrinsics.areEqual(null == this.animView ? null : this.animView.isAnimating(), (Object)true)) {
                  if (null != this.animView) {
                        this.animView.cancelAnimation();
                  }
            }

            this.animView = null;
            super.onDismiss(dialog);
      }

      @Override
      public void onStart() {
            super.onStart();
            Dialog dialog = this.getDialog();
            if (null != dialog) {
                  // This is reapplied every time the dialog starts, so outside touch stays
                  // blocked until showHint has run.
                  dialog.setCanceledOnTouchOutside(this.canDismiss);
            }

            // Restarts the ripple whenever the dialog becomes visible again; the isRunning check
            // avoids a second start right after onViewCreated has already started it.
            if (null != this.rippleView) {
                  RippleAnimationView ripple = this.rippleView;
                  if (!ripple.isRunning()) {
                        ripple.start();
                  }
            }

      }

      @Override
      public void onStop() {
            super.onStop();
            // Stops the ripple while the dialog is not visible, pairing with the start in onStart.
            if (Intrinsics.areEqual(null == this.rippleView ? null : this.rippleView.isRunning(), (Object)true)) {
                  if (null != this.rippleView) {
                        this.rippleView.stop();
                  }
            }

      }

      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Any of these lookups may return null; the code below checks each field before using
            // it.
            this.animView = (RetryLottieView)view.findViewById(com.normetra.cameraorpcts.R.id.a9_);
            this.rippleView = (RippleAnimationView)view.findViewById(com.normetra.cameraorpcts.R.id.ajh);
            this.rootLayout = (ConstraintLayout)view.findViewById(com.normetra.cameraorpcts.R.id.k1);
            this.contentLayout = (LinearLayout)view.findViewById(com.normetra.cameraorpcts.R.id.a70);
            this.hintLayout = (LinearLayout)view.findViewById(com.normetra.cameraorpcts.R.id.a62);
            LinearLayout layout = this.hintLayout;
            if (null != layout) {
                  layout.setOnClickListener(it -> onCancelClick(this, it));
            }

            layout = this.hintLayout;
            if (null != layout) {
                  // After 3000 ms, showHint makes the close entry visible and enables dismissal by
                  // back key and outside tap.
                  layout.postDelayed(() -> showHint(this), 3000L);
            }

            if (null != this.rippleView) {
                  RippleAnimationView ripple = this.rippleView;
                  ripple.start();
            }

            // Set up only when the animation is not already playing; the assets folder, the
            // animation resource and the wait time are all set before playAnimation starts it.
            if (null != this.animView && Intrinsics.areEqual(null == this.animView ? null : this.animView.isAnimating(), (Object)false)) {
                  if (null != this.animView) {
                        this.animView.setImageAssetsFolder("anim");
                  }

                  if (null != this.animView) {
                        this.animView.setAnimation(com.normetra.cameraorpcts.R.raw.l);
                  }

                  if (null != this.animView) {
                        this.animView.setInterruptWaitTime(1500);
                  }

                  if (null != this.animView) {
                        this.animView.playAnimation();
                  }
            }

            // The ripple view is used here as a RelativeLayout, and tapping it is the confirm
            // action.
            RelativeLayout rippleLayout = this.rippleView;
            if (null != rippleLayout) {
                  rippleLayout.setOnClickListener(it -> onConfirmClick(this, it));
            }

            if (null != this.contentLayout) {
                  LinearLayout content = this.contentLayout;
                  content.setOnClickListener(QualeNorDialog::onContentClick);
            }

            if (null != this.rootLayout) {
                  ConstraintLayout root = this.rootLayout;
                  root.setOnClickListener(QualeNorDialog::onRootClick);
            }

            Dialog hostDialog = this.getDialog();
            if (null != hostDialog) {
                  hostDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
                              boolean handled = false;
                              // Key code 4 is the back key, and it is always reported as handled:
                              // before showHint it is ignored instead of closing the dialog, and
                              // afterwards it dismisses. Both its down and up events take this
                              // branch.
                              if (4 == code) {
                                    if (QualeNorDialog.isDismissable(QualeNorDialog.this)) {
                                          QualeNorDialog.this.dismiss();
                                    }

                                    handled = true;
                              }

                              // Other keys return false and get the dialog's default handling.
                              return handled;
                        }
                  });
            }

      }

      @Override
      public void dismiss() {
            // The dialog is closed first; then the animation is cancelled if it is still running,
            // and its reference is released.
            super.dismiss();
            if (Intrinsics.areEqual(null == this.animView ? null : this.animView.isAnimating(), (Object)true)) {
                  if (null != this.animView) {
                        this.animView.cancelAnimation();
                  }
            }

            this.animView = null;
      }

      public final void setOnConfirmListener(OnConfirmListener onConfirmListener) {
            // Throws if given null, so this setter cannot clear the listener.
            Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
            this.confirmListener = onConfirmListener;
      }

      public static final class Companion {
            /**
             * Returns a fresh dialog with no arguments set.
             */
            public final QualeNorDialog newInstance() {
                  return new QualeNorDialog();
            }

            public Companion() {
            }

            /**
             * The marker is ignored; this just delegates to the no-argument constructor.
             */
            public Companion(DefaultConstructorMarker marker) {
                  this();
            }
      }

      /**
       * Called when the ripple button is tapped, before the dialog closes.
       */
      public interface OnConfirmListener {
            void onConfirm();
      }
}
