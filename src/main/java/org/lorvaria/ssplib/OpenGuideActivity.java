package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.proxy.ProxyReporter;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpenGuideActivity extends Activity implements View.OnClickListener {
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    public String packageNameOut;

    private final void init() {
        try {
            Intent intent = getIntent();
            String packageName = intent != null ? intent.getStringExtra(KEY_PACKAGE_NAME) : null;
            if (packageName == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.packageNameOut = packageName;
            PackageManager packageManager = getPackageManager();
            String packageNameOut = this.packageNameOut;
            if (packageNameOut == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(packageNameOut, 128);
            CharSequence applicationLabel = getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
            Drawable applicationIcon = getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
            ((ImageView) findViewById(R.id.ssp_guide_icon)).setImageDrawable(applicationIcon);
            TextView titleView = (TextView) findViewById(R.id.ssp_guide_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, StringDecoder.decode(""));
            titleView.setText(applicationLabel);
            ProxyReporter.reportShowEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                String message = StringDecoder.decode("") + e;
                Log.d(StringDecoder.decode(""), message);
            }
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.ssp_guide_close)).setOnClickListener(this);
        ((TextView) findViewById(R.id.ssp_guide_open_app)).setOnClickListener(this);
        ((TextView) findViewById(R.id.ssp_guide_open_cancel)).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProxyReporter.reportWithTag(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        String closeReason = StringDecoder.decode("");
        if (id == null || (id.intValue() != R.id.ssp_guide_close && id.intValue() != R.id.ssp_guide_open_cancel)) {
            if (id == null || id.intValue() != R.id.ssp_guide_open_app) {
                return;
            }
            // Launch the guided app and close this screen
            LaunchHelper helper = LaunchHelper.INSTANCE;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext,
                    StringDecoder.decode(""));
            Context launchContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(launchContext,
                    StringDecoder.decode(""));
            PackageManager packageManager = launchContext.getPackageManager();
            String packageNameOut = this.packageNameOut;
            if (packageNameOut == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            helper.launchActivity(applicationContext, packageManager.getLaunchIntentForPackage(packageNameOut));
            ProxyReporter.reportEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            finish();
            return;
        }
        if (id.intValue() == R.id.ssp_guide_open_cancel) {
            closeReason = StringDecoder.decode("");
        }
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        ProxyReporter.reportWithTag(StringDecoder.decode(""),
                StringDecoder.decode(""), closeReason);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ssp_activity_guide_open);
        init();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final void startActivity(Context context, String packageName) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, OpenGuideActivity.class));
            // Starting from a non-activity context requires a new task
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecoder.decode(""), packageName);
            try {
                LaunchHelper.INSTANCE.launchActivity(context, intent);
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    String message = StringDecoder.decode("") + e;
                    Log.d(StringDecoder.decode(""), message);
                }
            }
        }
    }
}
