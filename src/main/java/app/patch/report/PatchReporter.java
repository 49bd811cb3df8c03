package app.patch.report;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import app.common.util.StringDecoder;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

@SuppressLint("LongLogTag")
public final class PatchReporter extends DefaultLoadReporter {

    public PatchReporter(Context context) {
        super(context);
    }

    @Override
    public boolean retryPatch() {
        return super.retryPatch();
    }

    @Override
    public void checkAndCleanPatch() {
        super.checkAndCleanPatch();
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchFile, int status) {
        super.onLoadPatchListenerReceiveFail(patchFile, status);
        PatchReportUtil.report(StringDecoder.decode(""), String.valueOf(status));
    }

    @Override
    public void onLoadFileMd5Mismatch(File patchFile, int costTime) {
        super.onLoadFileMd5Mismatch(patchFile, costTime);
    }

    @Override
    public void onLoadInterpret(int errorCode, Throwable thr) {
        super.onLoadInterpret(errorCode, thr);
        PatchReportUtil.report(StringDecoder.decode(""), thr == null ? null : thr.getMessage());
    }

    @Override
    public void onLoadResult(File patchFile, int costMillis, long cost) {
        super.onLoadResult(patchFile, costMillis, cost);
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int status) {
        super.onLoadPackageCheckFail(patchFile, status);
        PatchReportUtil.reportFull(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(status));
    }

    @Override
    public void onLoadException(Throwable thr, int errorCode) {
        super.onLoadException(thr, errorCode);
        PatchReportUtil.reportFull(StringDecoder.decode(""), String.valueOf(errorCode), thr == null ? null : thr.getMessage());
    }

    @Override
    public void onLoadPatchInfoCorrupted(String patchJobKey, String startString, File patchInfo) {
        super.onLoadPatchInfoCorrupted(patchJobKey, startString, patchInfo);
    }

    @Override
    public void onLoadPatchVersionChanged(String jobKey, String jobValue, File patchFile, String detail) {
        super.onLoadPatchVersionChanged(jobKey, jobValue, patchFile, detail);
    }

    @Override
    public void onLoadFileNotFound(File patchFile, int status, boolean result) {
        super.onLoadFileNotFound(patchFile, status, result);
        PatchReportUtil.reportFull(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(status));
    }
}
