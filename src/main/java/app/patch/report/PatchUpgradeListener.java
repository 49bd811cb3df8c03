package app.patch.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import app.common.util.StringDecoder;
import shared.hotpatch.lib.tinker.reporter.DefaultPatchListener;

/**
 * Upgrade events listener.
 */
@SuppressLint("LongLogTag")
public final class PatchUpgradeListener extends DefaultPatchListener {

    public PatchUpgradeListener(Context context) {
        super(context);
    }

    @Override
    public void onLoadException(File file, List<File> patchFiles, Throwable cause) {
        super.onLoadException(file, patchFiles, cause);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), cause.getMessage());
    }

    @Override
    public void onIntent(Intent intent) {
        super.onIntent(intent);
    }

    @Override
    public void onUpgradeFailed(File file, Throwable cause) {
        super.onUpgradeFailed(file, cause);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), cause.getMessage());
    }

    @Override
    public void onPatchInfo(File file, SharePatchInfo sharePatchInfo, String patchMd5) {
        super.onPatchInfo(file, sharePatchInfo, patchMd5);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), patchMd5);
    }

    @Override
    public void onUpgradeDone(File file, boolean status, long costTime) {
        super.onUpgradeDone(file, status, costTime);
        Properties properties = TinkerUtils.readPatchProperties(file);
        PatchReportUtil.report(status ? StringDecoder.decode("") : StringDecoder.decode(""), properties == null ? null : properties.toString());
        if (status) {
            file.delete();
        }
        TinkerUtils.killProcessDelayed();
    }

    @Override
    public void onVersionCheck(File file, String version, String targetVersion) {
        super.onVersionCheck(file, version, targetVersion);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), version + StringDecoder.decode("") + targetVersion);
    }

    @Override
    public void onPatchFileUpdate(File patchFile, File extractDir, String uuid, int totalFileCount) {
        super.onPatchFileUpdate(patchFile, extractDir, uuid, totalFileCount);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(totalFileCount));
    }

    @Override
    public void onPatchCode(File file, int code) {
        super.onPatchCode(file, code);
        PatchReportUtil.reportFull(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(code));
    }
}
