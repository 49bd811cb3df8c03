package com.bramerel.edit.free;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The Application named in the manifest. Tinker loads any installed patch first and then runs
 * CameraApp, which holds the app's start-up.
 */
public final class CameraTinkerApplication extends TinkerApplication {
    public CameraTinkerApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.bramerel.edit.free.CameraApp",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
