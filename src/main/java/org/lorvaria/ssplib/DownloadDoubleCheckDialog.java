package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.analytics.proxy.ProxyReporter;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DownloadDoubleCheckDialog extends Dialog {
    public IDownLoadPopListener iDownLoadPopListener;

    public DownloadDoubleCheckDialog(final Activity activity, int themeResId, final SspAdOffer offer) {
        super(activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(offer, StringDecoder.decode(""));
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.download_double_check_pop);
        setCancelable(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                DownloadDoubleCheckDialog.onDialogDismiss(DownloadDoubleCheckDialog.this, dialogInterface);
            }
        });
        ((TextView) findViewById(R.id.download_pop_close)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownloadDoubleCheckDialog.onCloseClick(DownloadDoubleCheckDialog.this, view);
            }
        });
        ((TextView) findViewById(R.id.download_pop_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownloadDoubleCheckDialog.onDownloadClick(DownloadDoubleCheckDialog.this, view);
            }
        });
        if (!StringsKt.isBlank(offer.getAppName$ssplib_1_6_6_glide4xRelease())) {
            TextView textView = (TextView) findViewById(R.id.download_pop_title);
            Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(""));
            textView.setText(offer.getAppName$ssplib_1_6_6_glide4xRelease());
        }
        if (!StringsKt.isBlank(offer.getAppIconUrl$ssplib_1_6_6_glide4xRelease())) {
            Glide.with(activity).load(offer.getAppIconUrl$ssplib_1_6_6_glide4xRelease()).into((ImageView) findViewById(R.id.download_pop_icon));
        }
        if (!StringsKt.isBlank(offer.getAppVer$ssplib_1_6_6_glide4xRelease())) {
            TextView textView2 = (TextView) findViewById(R.id.download_pop_version);
            Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(""));
            textView2.setText(offer.getAppVer$ssplib_1_6_6_glide4xRelease());
        }
        if (!StringsKt.isBlank(offer.getAdvertiserName$ssplib_1_6_6_glide4xRelease())) {
            TextView textView3 = (TextView) findViewById(R.id.download_pop_advertiser);
            Intrinsics.checkNotNullExpressionValue(textView3, StringDecoder.decode(""));
            textView3.setText(offer.getAdvertiserName$ssplib_1_6_6_glide4xRelease());
        }
        ((TextView) findViewById(R.id.download_pop_app_list)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownloadDoubleCheckDialog.onAppListClick(offer, activity, view);
            }
        });
        ((TextView) findViewById(R.id.download_pop_app_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownloadDoubleCheckDialog.onPrivacyClick(offer, activity, view);
            }
        });
    }

    public final IDownLoadPopListener getIDownLoadPopListener() {
        return this.iDownLoadPopListener;
    }

    public final void setIDownLoadPopListener(IDownLoadPopListener iDownLoadPopListener) {
        this.iDownLoadPopListener = iDownLoadPopListener;
    }

    private static void onDialogDismiss(DownloadDoubleCheckDialog dialog, DialogInterface dialogInterface) {
        IDownLoadPopListener iDownLoadPopListener = dialog.getIDownLoadPopListener();
        if (iDownLoadPopListener != null) {
            iDownLoadPopListener.onAdClose();
        }
    }

    private static void onCloseClick(DownloadDoubleCheckDialog dialog, View view) {
        IDownLoadPopListener iDownLoadPopListener = dialog.getIDownLoadPopListener();
        if (iDownLoadPopListener != null) {
            iDownLoadPopListener.onAdClose();
        }
        ProxyReporter.reportWithTag(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void onDownloadClick(DownloadDoubleCheckDialog dialog, View view) {
        IDownLoadPopListener iDownLoadPopListener = dialog.getIDownLoadPopListener();
        if (iDownLoadPopListener != null) {
            iDownLoadPopListener.onAdClick();
        }
        ProxyReporter.reportWithTag(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void onAppListClick(SspAdOffer offer, Activity activity, View view) {
        if (!StringsKt.isBlank(offer.getPermissionListURL$ssplib_1_6_6_glide4xRelease())) {
            WebViewUtilActivity.startWebViewActivity(activity, offer.getPermissionListURL$ssplib_1_6_6_glide4xRelease(), true);
        }
        ProxyReporter.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private static void onPrivacyClick(SspAdOffer offer, Activity activity, View view) {
        if (!StringsKt.isBlank(offer.getPrivacyURL$ssplib_1_6_6_glide4xRelease())) {
            WebViewUtilActivity.startWebViewActivity(activity, offer.getPrivacyURL$ssplib_1_6_6_glide4xRelease(), false);
        }
        ProxyReporter.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
