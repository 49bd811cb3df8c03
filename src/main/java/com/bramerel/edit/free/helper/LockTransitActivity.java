package com.bramerel.edit.free.helper;

import android.content.Intent;
import android.os.Bundle;

import norvenix.CameraActivity;
import norvenix.MediaPickerActivity;

import com.normetra.cameraorpcts.R;

import app.common.core.toast.ToastUtil;
import app.ui.notch.NotchAwareActivity;
import app.common.util.StringDecoder;
import app.permission2.AppPermissionHelper;

import app.core.util.Preconditions2;

public final class LockTransitActivity extends NotchAwareActivity {

    static {
        // the decoded value is not used
        StringDecoder.decode("");
    }

    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String TYPE_DEFAULT = StringDecoder.decode("");
    public static final String TYPE_OTHER = StringDecoder.decode("");
    public String currentType = StringDecoder.decode("");
    public AppPermissionHelper permissionUtils;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (permissionUtils == null) {
            permissionUtils = new AppPermissionHelper();
        }
        Intent intent = getIntent();
        if (intent == null || (currentType = intent.getStringExtra(EXTRA_TYPE)) == null) {
            currentType = TYPE_DEFAULT;
        }
        if (Preconditions2.areEqual(currentType, TYPE_DEFAULT)) {
            if (permissionUtils == null || !permissionUtils.requestMedia(this, StringDecoder.decode(""))) {
                CameraActivity.startCamera(this, StringDecoder.decode(""), true, false);
                finish();
            } else {
                ToastUtil.showToast(this, R.string.lock_transit_hint);
            }
        } else if (Preconditions2.areEqual(currentType, TYPE_OTHER)) {
            if (permissionUtils == null || !permissionUtils.requestStoragePermission(this, StringDecoder.decode(""), true)) {
                onPermissionDenied();
                finish();
            } else {
                ToastUtil.showToast(this, R.string.lock_transit_hint);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != -1) {
            if (resultCode == 9001) {
                finish();
            }
            return;
        }
        if (Preconditions2.areEqual(currentType, TYPE_DEFAULT)) {
            MediaPickerActivity.Launcher.launch(MediaPickerActivity.DEFAULT_FROM_TYPE, this, StringDecoder.decode(""), 0, 4, null);
        } else if (Preconditions2.areEqual(currentType, TYPE_OTHER)) {
            onPermissionDenied();
        }
        finish();
    }

    public final void onPermissionDenied() {
    }
}
