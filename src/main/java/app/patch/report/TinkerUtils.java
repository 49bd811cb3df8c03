package app.patch.report;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.context.core.AppContextHolder;

/**
 * The Tinker queries PatchManager makes: ids, process, patch file checks.
 */
public final class TinkerUtils {

    private TinkerUtils() {
    }

    /** What is reported of a downloaded patch file: its size and MD5. */
    public static String getFileInfo(File file) {
        return file.length() + "," + SharePatchFileUtil.getMD5(file);
    }

    public static String getTinkerId(ApplicationLike applicationLike) {
        return PatchUtils.stripPrefix(ShareTinkerInternals.getManifestTinkerID(applicationLike.getApplication()));
    }

    public static String getProcessName() {
        return ShareTinkerInternals.getProcessName(AppContextHolder.getContext());
    }

    /** The file is a readable file whose MD5 is the one on offer. */
    public static boolean isPatchFileValid(File file, PatchManager.UpdateInfo info) {
        return PatchUtils.verifyPatchFile(file, new PatchMeta.Info(true, info.getMd5()));
    }

    /** A patch is being applied already (Tinker's patch service runs), so none is started now. */
    public static boolean shouldSkipApply() {
        return TinkerServiceInternals.isTinkerPatchServiceRunning(AppContextHolder.getContext());
    }

    public static Properties readPatchProperties(File file) {
        return PatchUtils.getPatchPackageMeta(file);
    }
}
