package app.camera.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.normetra.cameraorpcts.R;

import app.base.ui.dialog.common.ThemedDialogBase;
import app.common.util.StringDecoder;
import app.common.core.util.config.MessageDialogConfig;
import app.core.util.Preconditions2;

public final class TopNoticeDialog extends ThemedDialogBase {

    public DialogListener listener;


    public interface DialogListener {
        void onShow();
        void onDismiss(boolean confirmed);
        void onClick();
    }

    public final Activity activity;

    public final Activity getActivity() {
        return this.activity;
    }

    public final String title;



    public final String message;


    public final int iconRes;


    public View contentView;


    public boolean confirmed;

    static {
        // The decoded value is discarded.
        StringDecoder.decode("");
    }

    public TopNoticeDialog(Activity activity, String title, String message, @DrawableRes int iconRes) {
        super(activity, R.style.yf);
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(title, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(message, StringDecoder.decode(""));
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.l0, null);
    }

    @Override
    public void dismiss() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && this.isShowing()) {
            super.dismiss();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.contentView;
        Preconditions2.checkNotNull(view);
        this.setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }

        window = this.getWindow();
        WindowManager.LayoutParams params;
        if (window == null) {
            params = null;
        } else {
            params = window.getAttributes();
        }

        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (params != null) {
            params.flags = 8;
        }

        window = this.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.y4);
        }

        this.setCanceledOnTouchOutside(false);
        this.setupViews();
        this.setCancelable(false);
    }

    public void onStop() {
        super.onStop();
        DialogListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onDismiss(this.confirmed);
        }

    }

    public void show() {
        super.show();
        DialogListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onShow();
        }

    }

    public final void showAutoDismiss() {
        if (!this.isShowing()) {
            this.show();
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                dismissIfShowing(this);
            }, MessageDialogConfig.getDismissDelaySeconds() * 1000L);
        }

    }

    public static final void onConfirmClick(TopNoticeDialog PofDialogs6, View v) {
        Preconditions2.checkNotNullParameter(PofDialogs6, StringDecoder.decode(""));
        DialogListener currentListener = PofDialogs6.listener;
        if (currentListener != null) {
            currentListener.onClick();
        }

        PofDialogs6.confirmed = true;
    }

    public static final void dismissIfShowing(TopNoticeDialog PofDialogs6) {
        Preconditions2.checkNotNullParameter(PofDialogs6, StringDecoder.decode(""));
        if (PofDialogs6.isShowing()) {
            PofDialogs6.dismiss();
        }

    }

    public static final void onCloseClick(TopNoticeDialog PofDialogs6, View v) {
        Preconditions2.checkNotNullParameter(PofDialogs6, StringDecoder.decode(""));
        PofDialogs6.dismiss();
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void setupViews() {
        TextView titleView = (TextView)this.findViewById(R.id.b3f);
        TextView messageView = (TextView)this.findViewById(R.id.axj);
        boolean hasText = this.title.length() > 0;
        if (hasText) {
            if (titleView != null) {
                String titleText = this.title;
                titleView.setText((CharSequence)titleText);
            }
        }

        hasText = this.message.length() > 0;

        if (hasText) {
            if (messageView != null) {
                String messageText = this.message;
                messageView.setText((CharSequence)messageText);
            }
        }

        ImageView closeView = (ImageView)this.findViewById(R.id.j6);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    TopNoticeDialog.onCloseClick(TopNoticeDialog.this, v);
                }
            });
        }

        ImageView iconView = (ImageView)this.findViewById(R.id.b80);
        if (iconView != null) {
            iconView.setImageDrawable(this.getContext().getDrawable(this.iconRes));
        }

        View content = this.contentView;
        if (content != null) {
            content.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    TopNoticeDialog.onConfirmClick(TopNoticeDialog.this, v);
                }
            });
        }

    }

    public final TopNoticeDialog setListener(DialogListener listener) {
        Preconditions2.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.listener = listener;
        return this;
    }

    public void onBackPressed() {
    }
}
