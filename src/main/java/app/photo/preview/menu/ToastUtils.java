/*
 * Builds full-width custom toasts from an inflated layout, keeping at most one live instance in a
 * static field.
 */
package app.photo.preview.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.imaging.bitmap.DensityUtils;
import com.normetra.cameraorpcts.R;
import album.ViewIds;

public class ToastUtils {
    public static Toast toastInstance = null;

    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull String toastString, int duration, int topPadding) {
        // A previous toast is cancelled before being replaced, so repeated calls don't queue
        // toasts behind each other.
        if (toastInstance == null) {
            toastInstance = new Toast(context);
        } else {
            toastInstance.cancel();
            toastInstance = null;
            toastInstance = new Toast(context);
        }
        View contentLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast_album_select_max, null);
        // Only the top padding is set; the other three sides are zero.
        contentLayout.setPadding(0, topPadding, 0, 0);
        TextView textView = (TextView) contentLayout.findViewById(ViewIds.toast_text);
        textView.setText(toastString);

        toastInstance.setView(contentLayout);
        toastInstance.setDuration(duration);
        // FILL gravity plus screen-width layout params stretch the toast across the screen, while
        // its height wraps the content.
        toastInstance.setGravity(Gravity.FILL, 0, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        toastInstance.getView().setLayoutParams(params);
        toastInstance.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        return toastInstance;
    }
}
