package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.concurrent.TimeUnit;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FrontActivity extends Activity {
    public static SspAdOffer mAdOffer;
    public static final Companion Companion = new Companion(null);
    public static Intent packageInstallIntent;
    public boolean turnUnKnownSource;
    public final int UNKNOW_PERMISSION_REQUEST_CODE = 10010;

    private final void startInstallPermissionSettingActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        StringBuilder builder = TextBuilder.newBuilder(StringDecoder.decode(""));
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
        Uri uri = Uri.parse(builder.append(applicationContext.getPackageName()).toString());
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityForResult(intent, this.UNKNOW_PERMISSION_REQUEST_CODE);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                String message = StringDecoder.decode("") + e;
                Log.d(StringDecoder.decode(""), message);
            }
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        setContentView(R.layout.activity_test_font);
        performInstall();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, StringDecoder.decode(""));
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                Intrinsics.checkNotNullExpressionValue(event, StringDecoder.decode(""));
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        FrontActivity.this.finish();
                        return false;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        performInstall();
    }

    private final void performInstall() {
        LaunchHelper launchHelper = LaunchHelper.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
        Intent intent = packageInstallIntent;
        if (intent == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        launchHelper.launchActivity(applicationContext, intent);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, StringDecoder.decode(""));
        window.getDecorView().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FrontActivity.this.finish();
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }, TimeUnit.SECONDS.toMillis(1L));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final SspAdOffer getMAdOffer() {
            SspAdOffer sspAdOffer = FrontActivity.mAdOffer;
            if (sspAdOffer != null) {
                return sspAdOffer;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final void setMAdOffer(SspAdOffer sspAdOffer) {
            Intrinsics.checkNotNullParameter(sspAdOffer, StringDecoder.decode(""));
            FrontActivity.mAdOffer = sspAdOffer;
        }

        public final Intent getPackageInstallIntent() {
            Intent intent = FrontActivity.packageInstallIntent;
            if (intent != null) {
                return intent;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final void setPackageInstallIntent(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
            FrontActivity.packageInstallIntent = intent;
        }

        public final void startActivity(Context context, SspAdOffer adOffer, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(adOffer, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
            try {
                setPackageInstallIntent(intent);
                setMAdOffer(adOffer);
                if (StringsKt.equals(StringDecoder.decode(""), Build.BRAND, true) && SspProp.INSTANCE.isHuaweiLaunchInstallWith1Dp()) {
                    LaunchHelper.INSTANCE.launchActivity(context, new Intent(context, FrontActivity.class));
                    if (!SspSdkKt.DEBUG) {
                        return;
                    }
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                LaunchHelper.INSTANCE.launchActivity(context, intent);
                if (!SspSdkKt.DEBUG) {
                    return;
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (Exception th) {
                if (SspSdkKt.DEBUG) {
                    String message = StringDecoder.decode("") + th;
                    Log.d(StringDecoder.decode(""), message);
                }
            }
        }
    }
}
