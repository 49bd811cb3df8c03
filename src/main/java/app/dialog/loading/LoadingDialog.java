/*
 * A modal loading dialog that shows a tip text from its layout, made either by the one-argument
 * constructor or by the Builder. The Builder inflates the layout, sets or hides the tip, and
 * applies the back-key and outside-touch cancel flags.
 */
package app.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.normetra.cameraorpcts.R;

public class LoadingDialog extends Dialog {


    /**
     * Sets only the theme. No content view is attached, so the caller must set one before
     * setMessage can find the tip view.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The dialog as the builder makes it by default: its layout, not cancelable. */
    public LoadingDialog(Context context) {
        this(context, R.style.MyDialogStyle);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the text of the string resource as the tip. */
    public void setMessage(int resId) {
        // The null check lets this run safely when no content view holds the tip view.
        TextView tv = (TextView) findViewById(ViewIds.tipTextView);
        if (tv != null) {
            tv.setText(resId);
        }
    }


    public static class Builder {
        public Context context;
        public boolean showMessage = true;
        /**
         * Read only when showMessage is true. It stays null unless assigned directly, because the
         * Builder has no setter for it.
         */
        public String message;
        public boolean cancelable = false;
        //默认点击对话框周围不取消对话框
        public boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setShowMessage(boolean b) {
            this.showMessage = b;
            return this;
        }

        /**
         * 是否可按返回键取消对话框
         */
        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }


        /**
         * Each call inflates a fresh layout and returns a new dialog, so one Builder can produce
         * several independent dialogs.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View layout = inflater.inflate(R.layout.dialog_loading, null);
            final LoadingDialog dialog = new LoadingDialog(context, R.style.MyDialogStyle);

            // The layout must contain the tip view. Unlike setMessage, this code dereferences it
            // without a null check.
            TextView tv = (TextView) layout.findViewById(ViewIds.tipTextView);

            if (showMessage) {
                tv.setText(message);
            } else {
                // GONE removes the tip from layout, so the dialog shrinks instead of keeping blank
                // space.
                tv.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }
    }
}
