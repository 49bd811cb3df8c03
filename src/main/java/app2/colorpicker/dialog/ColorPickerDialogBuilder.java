package app2.colorpicker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Builds an alert dialog around a colour picker view; the positive button hands the picked colour
 * to its listener.
 */
public class ColorPickerDialogBuilder {
    public final Activity activity;
    public final AlertDialog.Builder builder;
    public ColorPickerView colorPickerView;
    public String tag;
    public boolean autoDismiss = true;
    public int spacing;
    private DialogInterface.OnClickListener positiveClick;

    public ColorPickerDialogBuilder(Activity activity) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(activity);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorEnvelopeListener listener) {
        positiveClick = (dialog, which) -> {
            ColorEnvelope envelope = colorPickerView.getColorEnvelope();
            listener.onColorSelected(envelope, true);
            if (autoDismiss) {
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(text, positiveClick);
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder setView(ColorPickerView view) {
        this.colorPickerView = view;
        return this;
    }

    public ColorPickerDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ColorPickerDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Space in dp kept around the picker view. */
    public ColorPickerDialogBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public ColorPickerView getColorPickerView() {
        return colorPickerView;
    }

    public AlertDialog show() {
        int padding = (int) (spacing * activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(colorPickerView);
        builder.setView(frame);
        AlertDialog dialog = builder.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        DialogInterface.OnClickListener click = positiveClick;
        if (positive != null && click != null) {
            positive.setOnClickListener(v -> click.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        }
        return dialog;
    }
}
