package app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.common.util.StringDecoder;

public class SafeDialogHelper {

  static {
    StringDecoder.decode("JQNYOQIGP008ARI=");
  }

  public static void dismissSafely(@Nullable Dialog d) {
    if (d == null) {
      return;
    }
    try {
      final Window window = d.getWindow();
      if (window == null) {
        return;
      }

      final WindowManager.LayoutParams wAttr = window.getAttributes();
      final boolean isAttachedDialog = wAttr.type == 1003;
      if (isAttachedDialog) {
        Context context = d.getContext();
        if (context instanceof ContextWrapper) {
          context = ((ContextWrapper) context).getBaseContext();
        }

        if (context instanceof Activity) {
          final boolean finished = ((Activity) context).isFinishing();
          if (finished) {
            return;
          }
        }
      }

      if (d.isShowing()) {
        d.dismiss();
        d.setOnDismissListener(null);
        d.setOnShowListener(null);
        d.setOnKeyListener(null);
        d.setOnCancelListener(null);
      }
    } catch (Throwable ignored) {
    }
  }

  public static boolean showSafely(@Nullable Dialog d) {
    if (d == null) {
      return false;
    }

    try {
      final Window window = d.getWindow();
      final WindowManager.LayoutParams wAttr = window.getAttributes();
      final boolean isAttachedDialog = wAttr.type == 1003;
      if (isAttachedDialog) {
        Context context = d.getContext();
        if (context instanceof ContextWrapper) {
          context = ((ContextWrapper) context).getBaseContext();
        }

        if (!(context instanceof Activity)) {
          return false;
        }

        final Activity activity = (Activity) context;
        final boolean isFinishing = activity.isFinishing();
        if (isFinishing) {
          return false;
        }

        if (activity.isDestroyed()) {
          return false;
        }
      }

      if (d.isShowing()) {
        return false;
      }

      d.show();
      return true;
    } catch (Throwable e) {
      return false;
    }
  }
}
