package app.patch.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import app.common.util.StringDecoder;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * Upgrade events listener.
 */
@SuppressLint("LongLogTag")
public final class PatchUpgradeListener extends DefaultPatchReporter {

    public PatchUpgradeListener(Context context) {
        super(context);
    }

    @Override
    public void onPatchDexOptFail(File file, List<File> patchFiles, Throwable cause) {
        super.onPatchDexOptFail(file, patchFiles, cause);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), cause.getMessage());
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
    }

    @Override
    public void onPatchException(File file, Throwable cause) {
        super.onPatchException(file, cause);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), cause.getMessage());
    }

    @Override
    public void onPatchVersionCheckFail(File file, SharePatchInfo sharePatchInfo, String patchMd5) {
        super.onPatchVersionCheckFail(file, sharePatchInfo, patchMd5);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), patchMd5);
    }

    @Override
    public void onPatchResult(File file, boolean status, long costTime) {
        super.onPatchResult(file, status, costTime);
        Properties properties = PatchUtils.getPatchPackageMeta(file);
        PatchReportUtil.report(status ? StringDecoder.decode("") : StringDecoder.decode(""), properties == null ? null : properties.toString());
        if (status) {
            file.delete();
        }
        PatchUtils.killProcessDelayed();
    }

    @Override
    public void onPatchInfoCorrupted(File file, String version, String targetVersion) {
        super.onPatchInfoCorrupted(file, version, targetVersion);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), version + StringDecoder.decode("") + targetVersion);
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractDir, String uuid, int totalFileCount) {
        super.onPatchTypeExtractFail(patchFile, extractDir, uuid, totalFileCount);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(totalFileCount));
    }

    @Override
    public void onPatchPackageCheckFail(File file, int code) {
        super.onPatchPackageCheckFail(file, code);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(code));
    }
}
