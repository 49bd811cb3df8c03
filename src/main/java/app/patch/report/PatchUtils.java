/*
 * Static helpers built on Tinker: device ABIs, the manifest Tinker id, patch file checks, whether
 * Tinker is enabled, patch meta properties, and killing the current process now or after 30
 * seconds. stripPrefix normalises ids so that getTinkerId and patch versions read through
 * readPatchVersion come back in the same form. getPatchVersion finds the meta file of the current
 * patch from Tinker's version naming and reads its version property.
 */
package app.patch.report;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;

public class PatchUtils {

    public static String[] getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the platform's ordered ABI list is returned; earlier releases give
            // the two legacy fields.
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    public static String getTinkerId() {
        return stripPrefix(ShareTinkerInternals.getManifestTinkerID(AppContextHolder.getContext()));
    }

    /**
     * False when info is null or disabled, when Tinker rejects the file, or when the md5 differs.
     */
    public static boolean verifyPatchFile(File file, PatchMeta.Info info) {
        if (info == null || !info.enabled) {
            return false;
        }
        if (!SharePatchFileUtil.isLegalFile(file)) {
            return false;
        }
        String md5 = SharePatchFileUtil.getMD5(file);
        return info.md5.equals(md5);
    }

    public static boolean isPatchEnabled() {
        return Tinker.with(AppContextHolder.getContext()).isTinkerEnabled();
    }

    public static Properties getPatchPackageMeta(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns at once; when Tinker is enabled a plain thread sleeps 30 s and then kills this
     * process.
     */
    public static void killProcessDelayed() {
        if (Tinker.with(AppContextHolder.getContext()).isTinkerEnabled()) {
            new Thread() {
                @Override
                public final void run() {
                    SystemClock.sleep(30000L);
                    Process.killProcess(Process.myPid());
                }
            }.start();
        }
    }

    @NonNull
    public static String stripPrefix(@Nullable String id) {
        if (id == null) {
            return "";
        }
        // The first 10 characters are dropped whatever the prefix length; length over 10 keeps the
        // result non-empty, so an 11-character id leaves 1 character.
        if (id.startsWith(StringDecoder.decode("")) && id.length() > 10) {
            return id.substring(10);
        }
        return id;
    }

    public static String readPatchVersion(File meta) {
        // A missing or unreadable meta file yields null, and a missing property the default, so
        // both give "".
        @Nullable Properties properties = getPatchPackageMeta(meta);
        if (properties != null) {
            return stripPrefix(properties.getProperty(StringDecoder.decode(""), ""));
        }
        return "";
    }

    @NonNull
    public static String getPatchVersion(ApplicationLike like) {
        // Path: patch root, then the version directory, then the version file, each named from the
        // current version id.
        String id = TinkerApplicationHelper.getCurrentVersion(like);
        if (!TextUtils.isEmpty(id)) {
            File patchRoot = TinkerApplicationHelper.getTinkerPatchDirectory(like);
            File patchDir = new File(patchRoot, SharePatchFileUtil.getPatchVersionDirectory(id));
            File meta = new File(patchDir, SharePatchFileUtil.getPatchVersionFile(id));
            return readPatchVersion(meta);
        } else {
            return "";
        }
    }
}
