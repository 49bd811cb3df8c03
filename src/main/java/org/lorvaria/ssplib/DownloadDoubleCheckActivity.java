package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import app.analytics.proxy.ProxyReporter;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDoubleCheckActivity extends Activity {

    public static SspAdOffer mAdOffer;
    public static String downloadUrl;
    public static String dt;
    public static File filePath;
    public static String mimeTypeFromUrl;
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogAndShow();
    }

    private final void initDialogAndShow() {
        final Dialog dialog= mAdOffer != null ? new DownloadDoubleCheckDialog(this, R.style.interstitial_dialog, mAdOffer) : null;
        if (dialog != null) {
            DownloadDoubleCheckDialog dialogToDismiss = (DownloadDoubleCheckDialog) dialog;
            dialogToDismiss.setIDownLoadPopListener(new IDownLoadPopListener() {
                @Override
                public void onAdClick() {
                    Dialog currentDialog = dialog;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    SspAdOffer adOffer;
                    if ((adOffer = DownloadDoubleCheckActivity.Companion.getMAdOffer()) != null) {
                        SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
                        Context applicationContext = DownloadDoubleCheckActivity.this.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext, StringDecoder.decode(""));
                        clickHelper.performRealDownload(applicationContext, adOffer, DownloadDoubleCheckActivity.Companion.getDownloadUrl(),
                                DownloadDoubleCheckActivity.Companion.getDt(),
                                DownloadDoubleCheckActivity.Companion.getFilePath(),
                                DownloadDoubleCheckActivity.Companion.getMimeTypeFromUrl());
                    }

                    DownloadDoubleCheckActivity.this.finish();
                }

                @Override
                public void onAdClose() {

                    Dialog currentDialog = dialog;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    DownloadDoubleCheckActivity.this.finish();
                }
            });
        }

        DownloadHelper.putListener(StringDecoder.decode(""), dialog != null ? ((DownloadDoubleCheckDialog) dialog).getIDownLoadPopListener() : null);
        if (dialog != null) {
            ((DownloadDoubleCheckDialog) dialog).show();
        }

        ProxyReporter.reportSimple(StringDecoder.decode(""), StringDecoder.decode(""));
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final void setMAdOffer(SspAdOffer adOffer) {
            DownloadDoubleCheckActivity.mAdOffer= adOffer;
        }

        public final SspAdOffer getMAdOffer() {
            return DownloadDoubleCheckActivity.mAdOffer;
        }

        public final void setDownloadUrl(String downloadUrl) {
            Intrinsics.checkParameterIsNotNull(downloadUrl, StringDecoder.decode(""));
            DownloadDoubleCheckActivity.downloadUrl= downloadUrl;
        }

        public final String getDownloadUrl() {
            String url = DownloadDoubleCheckActivity.downloadUrl;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            return url;
        }

        public final void setDt(String dt) {
            Intrinsics.checkParameterIsNotNull(dt, StringDecoder.decode(""));
            DownloadDoubleCheckActivity.dt = dt;
        }

        public final String getDt() {
            String value = DownloadDoubleCheckActivity.dt;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            return value;
        }

        public final void setFilePath(File filePath) {
            Intrinsics.checkParameterIsNotNull(filePath, StringDecoder.decode(""));
            DownloadDoubleCheckActivity.filePath = filePath;
        }

        public final File getFilePath() {
            File file = DownloadDoubleCheckActivity.filePath;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            return file;
        }

        public final void setMimeTypeFromUrl(String mimeTypeFromUrl) {
            DownloadDoubleCheckActivity.mimeTypeFromUrl= mimeTypeFromUrl;
        }

        public final String getMimeTypeFromUrl() {
            return DownloadDoubleCheckActivity.mimeTypeFromUrl;
        }

        public final void startActivity( Context context, SspAdOffer adOffer, String downloadUrl, String dt, File filePath, String mimeTypeFromUrl) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(adOffer, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(downloadUrl, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(dt, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(filePath, StringDecoder.decode(""));
            this.setMAdOffer(adOffer);
            this.setDownloadUrl(downloadUrl);
            this.setDt(dt);
            this.setFilePath(filePath);
            this.setMimeTypeFromUrl(mimeTypeFromUrl);
            Intent intent = new Intent(context, DownloadDoubleCheckActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }

    }
}
