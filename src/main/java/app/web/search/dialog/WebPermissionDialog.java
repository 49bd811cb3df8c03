/*
 * Shows a themed confirm/cancel dialog with no window title for a web permission prompt. The
 * constructor stores the activity and applies the style. onCreate inflates the layout, stores the
 * views in public fields and wires both buttons to notify the optional ActionListener and then
 * dismiss. The text setters and adjustLayoutWidth use those fields, so they work only after the
 * dialog is created through show() or create(). setListener may be called at any time, because
 * clicks read the field when they happen.
 */
package app.web.search.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.web.search.TerSearchLayouts;
import app.web.search.TerSearchStyles;
import app.web.search.TerSearchViewIds;

public class WebPermissionDialog extends Dialog {

    //--------------------------------------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------------------------------------

    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView descriptionView;
    public TextView cancelButton;
    public TextView confirmButton;
    public ActionListener listener;
    public Activity activity;


    //--------------------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------------------

    public WebPermissionDialog(Activity activity) {
        // The style id becomes the dialog's theme, so the window's look comes from that style
        // rather than from the activity.
        super(activity, TerSearchStyles.tersearch_dialog);
        this.activity = activity;
    }

    //--------------------------------------------------------------------------------------------
    // Initialization methods
    //--------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(TerSearchLayouts.tersearch_dialog_web_permission);

        contentLayout = findViewById(TerSearchViewIds.search_web_permission_layout);
        titleView = findViewById(TerSearchViewIds.search_web_permission_title);
        descriptionView = findViewById(TerSearchViewIds.search_web_permission_desc);
        cancelButton = findViewById(TerSearchViewIds.search_web_permission_cancel);
        confirmButton = findViewById(TerSearchViewIds.search_web_permission_confirm);

        // The listener may be null and is read at click time; the dialog is dismissed either way,
        // after the callback.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Writes into the custom title view rather than the window title, which was removed in
     * onCreate.
     */
    @Override
    public void setTitle(int title) {
        titleView.setText(title);
    }

    /**
     * Sets the content width to the screen width minus 50dp; for example, 1080px wide at density
     * 3.0 gives 1080 - 150 = 930px. The cast holds only while the layout's parent is a
     * FrameLayout.
     */
    public void adjustLayoutWidth() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        int margin = dpToPx(activity, 50);
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - margin;
        contentLayout.setGravity(Gravity.CENTER); // Center the content
        contentLayout.setLayoutParams(params);
    }

    public void setConfirmText(int res) {
        confirmButton.setText(res);
    }


    //--------------------------------------------------------------------------------------------
    // Interface
    //--------------------------------------------------------------------------------------------

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    //--------------------------------------------------------------------------------------------
    // Setters
    //--------------------------------------------------------------------------------------------

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a String, while the other text setters take resource ids.
     */
    public void setDescription(String desc) {
        this.descriptionView.setText(desc);
    }

    public void setCancelText(int res) {
        cancelButton.setText(res);
    }

    //--------------------------------------------------------------------------------------------
    // Utility methods
    //--------------------------------------------------------------------------------------------

    public final int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
