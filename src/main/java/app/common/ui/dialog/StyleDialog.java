/*
 * Runs a Dialog whose window look follows its style field: every time content is set,
 * onContentChanged calls applyStyle. applyStyle clears the background and either fills the screen
 * or wraps the content. The static show builds a dialog, picks the style from a string index, sets
 * the layout and shows it. dismiss does nothing when the dialog is hidden or its activity is
 * finishing or destroyed.
 */
package app.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StyleDialog extends Dialog {
    /**
     * Read only by applyStyle, so a change takes effect at the next content change.
     */
    public DialogStyle style = DialogStyle.FULL_STYLE;
    public Context context;

    public StyleDialog(Context context) {
        super(context);
        this.context = context;
        context.getResources();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (isShowing() && isActivityAlive()) {
            try {
                super.dismiss();
            } catch (Exception ignored) {
                // failures to dismiss are ignored
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        applyStyle();
    }

    public final boolean isActivityAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // A context that is not an Activity has no lifecycle to check here, so it counts as alive.
        return true;
    }

    public void applyStyle() {
        Window w = getWindow();
        if (w == null) return;

        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = w.getAttributes();
        switch (style) {
            case FULL_STYLE:
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case HALF_FULL_STYLE:
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
        }
        w.setAttributes(params);
        // Lets the window draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    public enum DialogStyle {FULL_STYLE, HALF_FULL_STYLE}

    /**
     * Shows a dialog of the layout in the style of the given index ("0" full, "1" half); an index
     * that is not one of them keeps the full style.
     */
    public static StyleDialog show(Context context, String styleIndex, int layoutRes) {
        StyleDialog dialog = new StyleDialog(context);
        DialogStyle[] styles = DialogStyle.values();
        try {
            int index = Integer.parseInt(styleIndex);
            if (index >= 0 && index < styles.length) {
                dialog.style = styles[index];
            }
        } catch (NumberFormatException ignored) {
            // not an index: the full style stays
        }
        // The style is chosen before this call because setting content triggers onContentChanged
        // and with it applyStyle; for example, "1" has already set HALF_FULL_STYLE here, so the
        // window wraps its content.
        dialog.setContentView(layoutRes);
        dialog.show();
        return dialog;
    }

}
