/*
 * Keeps process-wide static state for partner app integration: a context that init sets once and a
 * callback that callers set and read. It also maps each PartnerApp constant to a package name
 * string. isInstalled compares the mapped names with one fixed package and does not query the
 * system for installed apps.
 */
package app.common.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartnerAppHelper {
    public static Context context;
    public static PartnerCallback callback;

    public enum PartnerApp {
        QUANODOR, BBPT, XINLV, XIUYING, QINGXIU, NIPAI, QINGHOU, MITIAN, HUAHAI, MINOMEX, TIANXIU
    }

    public interface PartnerCallback {
        String getExtra(@NonNull String key);
        void onSuccess(int type, Bundle data);
        void onFailure(int type, Bundle data);
    }

    /**
     * 判断给定应用中是否有包名为 com.normetra.cameraorpcts 的
     */
    public static boolean isInstalled(@NonNull PartnerApp... apps) {
        // An empty argument list returns false. The first match returns true.
        for (PartnerApp app : apps) {
            if ("com.normetra.cameraorpcts".equals(getPackageName(app))) {
                return true;
            }
        }
        return false;
    }

    public static Context getContext() {
        return context;
    }

    @Nullable
    public static PartnerCallback getCallback() {
        return callback;
    }

    public static String getPackageName(@NonNull PartnerApp app) {
        // A null app throws NullPointerException at the switch. For non-null values the default
        // branch cannot be reached.
        switch (app) {
            case QUANODOR:         return "com.swifthawk.quanodor.free";
            case BBPT:          return "com.ptu.photoeditor";
            case XINLV:         return "cn.xinlv.photoeditor";
            case XIUYING:       return "cn.xiuying.photoeditor.free";
            case QINGXIU:       return "com.qingxiu.photo.editor";
            case NIPAI:         return "com.nipai";
            case QINGHOU:       return "cn.qinghou";
            case MITIAN:        return "cn.mitian";
            case HUAHAI:        return "cn.zzfx.huahai";
            case MINOMEX:      return "com.rouandroid.gprojects";
            case TIANXIU:       return "com.tianandroid.xprojects";
            default:            return "";
        }
    }

    public static void init(Context mContext) {
        // The first non-null init wins, and later calls are ignored even with another context.
        if (context != null) return;
        if (mContext == null) return;
        
        // The application context is preferred so the static field does not hold an Activity. The
        // given context is kept only when there is no application context.
        if (mContext.getApplicationContext() == null) {
            context = mContext;
        } else {
            context = mContext.getApplicationContext();
        }
    }

    public static void setCallback(PartnerCallback cb) {
        // Replaces any earlier callback, and null clears it. getCallback may therefore return
        // null.
        callback = cb;
    }
}
