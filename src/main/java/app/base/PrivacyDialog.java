/*
 * A privacy-consent dialog that shows a long notice with two tappable links and routes the user's
 * choice to a PrivacyCallback. onCreateView builds the styled text through SpanBuilder, and the
 * link taps open a URL from StringProvider in WebViewActivity. The first Disagree tap replaces the
 * title, text and buttons in place with a second notice, and only refusing that one reaches
 * onDisagree. Companion.create sets a callback that dismisses the dialog before running the
 * caller's function, and showDialog attaches the dialog through the activity's support fragment
 * manager. onStart pins the window to the bottom at full width and makes the dialog
 * non-cancelable.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import norvenix.WebViewActivity;

import common.utils.view.helper.DebouncedClickListener;
import common.utils.view.helper.ColorResolver;
import common.utils.view.helper.SpanBuilder;
import common.utils.view.helper.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialog extends DialogFragment {

  /**
   * Set by the constructor, or by onCreate for a recreated instance; it supplies text colors, the
   * link tap context and the fragment manager in showDialog.
   */
  public AppCompatActivity activity;
  /**
   * Null until setCallback runs; while it is null, every button tap does nothing.
   */
  public PrivacyCallback callback;

  public static final Companion companion = new Companion(null);

  /**
   * The cast makes AppCompatActivity a precondition: any other ComponentActivity throws
   * ClassCastException here.
   */
  public PrivacyDialog(ComponentActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = (AppCompatActivity) activity;
  }

  /**
   * Used by the fragment manager when it recreates the dialog (rotation, process death); such a
   * dialog has no callback, so onCreate closes it.
   */
  public PrivacyDialog() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // STYLE_NO_TITLE removes the platform title bar, because the layout has its own title
    // TextView; the style is set before the dialog is created so that it takes effect.
    setStyle(STYLE_NO_TITLE, R.style.nc_camera_MatchWidthDialog);
    super.onCreate(savedInstanceState);
    // A recreated dialog takes its new activity, which its view is built from, and closes: its
    // host shows a new one with the callback.
    if (activity == null) {
      activity = (AppCompatActivity) requireActivity();
      dismissAllowingStateLoss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.nc_camera_dialog_splash_privacy, container);
    TextView titleView = view.findViewById(R.id.tv_privacy_title);
    TextView contentView = view.findViewById(R.id.tv_privacy_content);
    TextView confirmView = view.findViewById(R.id.btn_privacy_confirm);
    TextView disagreeView = view.findViewById(R.id.btn_privacy_disagree);
    if (titleView != null) {
      titleView.setText(R.string.nc_camera_title_privacy_policy_dialog);
    }
    // Four paragraphs separated by blank lines, then one sentence holding both links; each append
    // is followed by the call that colors it or makes it clickable.
    SpanBuilder builder = SpanBuilder.of(contentView);
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog_content_1));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.newLine();
    builder.newLine();
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog_content_2));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.newLine();
    builder.newLine();
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog_content_3));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.newLine();
    builder.newLine();
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog_content_4));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_privary));
    // The tappable span gets its own color, unlike the grey body text, and a tap opens the privacy
    // policy page.
    builder.clickable(ColorResolver.colorOf(R.color.nc_camera_color_DE71F4), false, (v) -> onPrivacyPolicyClick(this, v));
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_and));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_user));
    // The second link opens the user agreement; both links use the same color so they read as a
    // pair.
    builder.clickable(ColorResolver.colorOf(R.color.nc_camera_color_DE71F4), false, (v) -> onUserAgreementClick(this, v));
    builder.append(Strings.get(R.string.nc_camera_privacy_dialog_content_5));
    builder.setColor(ContextCompat.getColor(this.activity, R.color.nc_camera_color_FF555555));
    builder.build();
    // Confirm goes straight to onConfirm; with the callback from Companion.create this dismisses
    // the dialog and runs doOnAgreed.
    confirmView.setText(R.string.nc_camera_agree_then_continue);
    confirmView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        PrivacyDialog.PrivacyCallback callback = PrivacyDialog.this.callback;
        if (callback != null) {
          callback.onConfirm();
        }
      }
    });
    disagreeView.setText(R.string.nc_camera_disagree);
    // The first refusal switches to a second notice; only refusing that one reports the disagreement.
    disagreeView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        if (titleView != null) {
          titleView.setText(R.string.nc_camera_title_privacy_policy_dialog2);
        }
        // The content is rebuilt from scratch, so the first notice's text is gone: one sentence
        // with the same two links, a single line break, then a closing paragraph.
        SpanBuilder builder = SpanBuilder.of(contentView);
        builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_1));
        builder.setColor(ContextCompat.getColor(activity, R.color.nc_camera_color_FF555555));
        builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_privary));
        builder.clickable(ColorResolver.colorOf(R.color.nc_camera_color_DE71F4), false, (v2) -> onPrivacyPolicyClick(PrivacyDialog.this, v2));
        builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_and));
        builder.setColor(ContextCompat.getColor(activity, R.color.nc_camera_color_FF555555));
        builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_user));
        builder.clickable(ColorResolver.colorOf(R.color.nc_camera_color_DE71F4), false, (v2) -> onUserAgreementClick(PrivacyDialog.this, v2));
        builder.newLine();
        builder.append(Strings.get(R.string.nc_camera_privacy_dialog2_content_2));
        builder.setColor(ContextCompat.getColor(activity, R.color.nc_camera_color_FF555555));
        builder.build();
        // The confirm listener is replaced with one that does the same thing, so agreeing still
        // works from the second notice.
        confirmView.setText(R.string.nc_camera_agree_then_continue);
        confirmView.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onSingleClick(View v) {
            PrivacyDialog.PrivacyCallback callback = PrivacyDialog.this.callback;
            if (callback != null) {
              callback.onConfirm();
            }
          }
        });
        // The new label and listener make the next Disagree tap final: it calls onDisagree rather
        // than swapping the content again, so there is no third notice.
        disagreeView.setText(R.string.nc_camera_disagree_then_exit);
        disagreeView.setOnClickListener(new DebouncedClickListener() {
          @Override
          public void onSingleClick(View v) {
            PrivacyCallback callback2 = PrivacyDialog.this.callback;
            if (callback2 != null) {
              callback2.onDisagree();
            }
          }
        });
      }
    });
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The window only exists once the dialog is started, so the size and gravity are applied here;
    // getDialog returns null when the fragment is not shown as a dialog, and the block is skipped.
    Dialog dialogCreate = getDialog();
    if (dialogCreate != null) {
      // The dialog can then be left only through its buttons, that is through the callback, and
      // not with Back or a tap outside.
      dialogCreate.setCancelable(false);
      dialogCreate.setCanceledOnTouchOutside(false);
      Window window = dialogCreate.getWindow();
      if (window != null) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, height fitted to the content.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The full-width dialog sits at the bottom of the screen.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
      }
    }
  }

  public final void showDialog() {
    // Uses an empty tag and relies on activity being non-null, which both construction paths
    // ensure.
    this.show(activity.getSupportFragmentManager(), "");
  }


  public static final class Companion {
    public Companion() {
    }

    /**
     * In both branches the dialog is dismissed first and the caller's function runs second, so the
     * caller never sees the dialog still on screen. Example: a tap on confirm calls onConfirm,
     * then dismiss, then doOnAgreed.
     */
    public final PrivacyDialog create(ComponentActivity activity, final Function0<Unit> doOnAgreed, final Function0<Unit> doOnDisagreed) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
      Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
      PrivacyDialog dialog = new PrivacyDialog(activity);
      // Marks the fragment itself as non-cancelable; onStart also sets this on the Dialog it
      // wraps.
      dialog.setCancelable(false);
      dialog.setCallback(new PrivacyCallback() {
        @Override
        public void onConfirm() {
          dialog.dismiss();
          doOnAgreed.invoke();
        }

        @Override
        public void onDisagree() {
          dialog.dismiss();
          doOnDisagreed.invoke();
        }
      });
      return dialog;
    }

    /**
     * Only delegates to the no-argument constructor; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * Confirm can be reported from either notice, and disagree only from the second.
   */
  public interface PrivacyCallback {
    void onConfirm();

    void onDisagree();
  }

  public final void setCallback(PrivacyCallback callback) {
    this.callback = callback;
  }

  /**
   * Returns the activity field unchanged; the value is null only for a recreated instance before
   * its onCreate.
   */
  public static final AppCompatActivity activityOf(PrivacyDialog $this) {
    return $this.activity;
  }

  public static final PrivacyCallback getCallback(PrivacyDialog $this) {
    return $this.callback;
  }

  /**
   * Uses the dialog's activity both to start WebViewActivity and to look up the user agreement
   * URL; the tapped view is not used.
   */
  public static final void onUserAgreementClick(PrivacyDialog this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    WebViewActivity.Companion.start(this$0.activity, StringProvider.Companion.get().getUserAgreementUrl(this$0.activity));
  }

  /**
   * Works like onUserAgreementClick, but looks up the privacy policy URL.
   */
  public static final void onPrivacyPolicyClick(PrivacyDialog this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    WebViewActivity.Companion.start(this$0.activity, StringProvider.Companion.get().getPrivacyPolicyUrl(this$0.activity));
  }
}
