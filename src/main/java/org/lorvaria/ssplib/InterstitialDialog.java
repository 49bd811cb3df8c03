package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class InterstitialDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public IDialogEventListener iDialogEventListener;
    public final String mainImageUrl;
    public final int themeInt;

    public interface IDialogEventListener {

        void onAdClick();

        void onAdClose();
    }

    public InterstitialDialog(Activity activity, int themeInt, String mainImageUrl) {
        super(activity, themeInt);
        Preconditions2.isSdkAtLeast16(activity, StringDecoder.decode(""));
        Preconditions2.isSdkAtLeast16(mainImageUrl, StringDecoder.decode(""));
        this.activity = activity;
        this.themeInt = themeInt;
        this.mainImageUrl = mainImageUrl;

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }
        Window targetWindow = getWindow();
        if (targetWindow != null) {
            targetWindow.setAttributes(attributes);
        }
        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.layout_interstitial_view);
        ((ImageView) this.findViewById(R.id.interstitial_main_image)).setOnClickListener(this);
        ((ImageView) this.findViewById(R.id.interstitial_close)).setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                IDialogEventListener listener = InterstitialDialog.this.iDialogEventListener;
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        if (!TextUtils.isEmpty(mainImageUrl)) {
            Glide
                    .with(this.activity)
                    .load(this.mainImageUrl)
                    .into((ImageView) this.findViewById(R.id.interstitial_main_image));
        }
    }

    @Override
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        boolean closeClicked = false;
        if (num != null && num.intValue() == R.id.interstitial_main_image) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            IDialogEventListener listener = this.iDialogEventListener;
            if (listener != null) {
                listener.onAdClick();
            }
        } else if (num != null && num.intValue() == R.id.interstitial_close) {
            closeClicked = true;
        }
        if (closeClicked) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            dismiss();
        }
    }

    public final void setOnICloseListener$ssplib_1_6_6_glide4xRelease(IDialogEventListener listener) {
        Preconditions2.isSdkAtLeast16(listener, StringDecoder.decode(""));
        this.iDialogEventListener = listener;
    }
}
