/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a "receive" button and a
 * "give up" button whose texts depend on the user's VIP status. onCreateView styles the dialog
 * window and inflates the layout, and onViewCreated fills the texts and wires each button to a
 * static click handler. Both handlers call the optional UnloadListener, log an "unload_page"
 * analytics event, dismiss the dialog and finish the host activity. The receive path records a
 * start time and calls applyVipFree for non-VIP users, while the give-up path first opens this
 * app's system settings page.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.context.core.AppContextHolder;

import app.analytics.event.AnalyticsEvents;

import app.ad.config.NativeClickConfig;

import app.common.core.toast.ToastUtil;

import app.common.core.user.VipStatus;

import app.core.util.Preconditions2;

public final class FreeAdvertisingDialog extends DialogFragment {
  /**
   * Assigned directly by callers; when it is null, both click handlers skip the callback.
   */
  public UnloadListener listener;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Preconditions2.checkNotNullParameter(inflater, "inflater");
    Dialog dialog = getDialog();
    // getDialog() is null when the fragment is not shown as a dialog; window styling is then
    // skipped and only the layout is inflated.
    Window window = dialog == null ? null : dialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      if (params != null) {
          // Removing the decor padding together with MATCH_PARENT width lets the content span the
          // whole screen width, and the transparent drawable replaces the default window
          // background.
          window.getDecorView().setPadding(0, 0, 0, 0);
          params.width = WindowManager.LayoutParams.MATCH_PARENT;
          params.height = WindowManager.LayoutParams.WRAP_CONTENT;
          params.gravity = Gravity.BOTTOM;
          window.setAttributes(params);
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

    }
    // attachToRoot is false because DialogFragment attaches the returned view itself.
    return inflater.inflate(R.layout.mc, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Preconditions2.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The isVip() check picks both texts here, and the click handlers check it again at click
    // time.
    if(VipStatus.instance.isVip()) {
      ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.x0));
      ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.wx));
    } else {
      ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.wy));
      ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.ww));
    }
    ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvFreeReceive)).setOnClickListener(v -> onFreeReceiveClick(this, v));
    ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvGiveUp)).setOnClickListener(v -> onGiveUpClick(this, v));
  }

  public final void showIfNotAdded(FragmentManager manager) {
    Preconditions2.checkNotNullParameter(manager, "manager");
    // Adding an instance that is already added throws IllegalStateException, so repeated calls on
    // a shown dialog do nothing.
    if (this.isAdded()) {
      return;
    }
    // A destroyed FragmentManager cannot run transactions, so the dialog is silently not shown.
    if (!manager.isDestroyed()) {
      this.showAllowingStateLoss(manager, "FreeAdvertisingDialog");
    }
  }

  public final void showAllowingStateLoss(FragmentManager manager, String tag) {
    Preconditions2.checkNotNullParameter(manager, "manager");
    Preconditions2.checkNotNullParameter(tag, "tag");
    FragmentTransaction ft = manager.beginTransaction();
    Preconditions2.checkNotNullExpressionValue(ft, "manager.beginTransaction()");
    ft.add(this, tag);
    // Committing with state loss allows showing after onSaveInstanceState, but the dialog may then
    // be missing when the activity state is restored.
    ft.commitAllowingStateLoss();
  }

  public final void openAppSettings(Context context) {
    Intent intent = new Intent();
    // NEW_TASK lets a non-activity Context start the settings screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    // Any failure, such as no activity handling the settings action, is swallowed, so the caller's
    // flow continues.
    try {
      context.startActivity(intent);
    } catch (Exception e) {
    }
  }

  public static final void onFreeReceiveClick(@NonNull FreeAdvertisingDialog dialog, @NonNull View view) {
    Preconditions2.checkNotNullParameter(dialog, "this$0");
    String action;
    // VIP users only get a toast and the "totry" action; non-VIP users get a stored start
    // timestamp and free VIP applied.
    if(VipStatus.instance.isVip()) {
      ToastUtil.show(dialog.getActivity(), dialog.getString(R.string.x2));
      action = "totry";
    } else {
      // 记录领取特权的时间
      CommonSharedPrefs.putLong("privilege_sp", AppContextHolder.getContext(), "key_privilege_start_time", System.currentTimeMillis());
      NativeClickConfig.applyVipFree(false);
      // 展示提示
      ToastUtil.show(dialog.getActivity(), dialog.getString(R.string.x1));
      action = "receive";
    }
    // Only the action string changes between calls; it tells "totry" apart from "receive".
    AnalyticsEvents.logEvent("unload_page", null, null, "unload", null, null, null, null, null, null, action, null, null, null, null, null, null, 130038, null);
    // 回调
    UnloadListener listener = dialog.getListener();
    if(listener != null) {
      listener.onUnload();
    }
    // Dismissed before the host activity finishes, so the dialog does not outlive the activity.
    dialog.dismissAllowingStateLoss();
    Activity activity = dialog.getActivity();
    if(activity != null){
      activity.finish();
    }
  }

  public static final void onGiveUpClick(@NonNull FreeAdvertisingDialog dialog, @NonNull View view) {
    Preconditions2.checkNotNullParameter(dialog, "this$0");
    // 回调
    UnloadListener listener = dialog.getListener();
    if(listener != null) {
      listener.onUnload();
    }
    // Settings are opened while the activity is still alive, with the activity as context.
    Activity activity = dialog.getActivity();
    if(activity != null) {
      dialog.openAppSettings(activity);
    }
    dialog.dismissAllowingStateLoss();
    // getActivity() is read again after dismissal; if it is null, there is nothing to finish.
    activity = dialog.getActivity();
    if(activity != null){
      activity.finish();
    }
    // Logged last, with "togiveup" for VIP users and "giveup" otherwise.
    AnalyticsEvents.logEvent("unload_page", null, null, "unload", null, null, null, null, null, null, VipStatus.instance.isVip() ? "togiveup" : "giveup", null, null, null, null, null, null, 130038, null);
  }

  public final UnloadListener getListener() {
    return this.listener;
  }

  /**
   * The callback runs before dismissal in both click handlers.
   */
  public static interface UnloadListener{
    public void onUnload();
  }
}
