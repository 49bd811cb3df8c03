package app.patch.report;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import app.common.util.StringDecoder;
import shared.hotpatch.lib.tinker.reporter.DefaultReporter;

@SuppressLint("LongLogTag")
public final class PatchReporter extends DefaultReporter {

    public PatchReporter(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
    }

    @Override
    public void onTryApply(File patchFile, int status) {
        super.onTryApply(patchFile, status);
        PatchReportUtil.report(StringDecoder.decode(""), String.valueOf(status));
    }

    @Override
    public void onApplySuccessful(File patchFile, int costTime) {
        super.onApplySuccessful(patchFile, costTime);
    }

    @Override
    public void onApplyFailure(int errorCode, Throwable thr) {
        super.onApplyFailure(errorCode, thr);
        PatchReportUtil.report(StringDecoder.decode(""), thr == null ? null : thr.getMessage());
    }

    @Override
    public void onTimeCost(File patchFile, int costMillis, long cost) {
        super.onTimeCost(patchFile, costMillis, cost);
    }

    @Override
    public void onTryJitCompile(File patchFile, int status) {
        super.onTryJitCompile(patchFile, status);
        PatchReportUtil.reportFull(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(status));
    }

    @Override
    public void onCatchWithPatch(Throwable thr, int errorCode) {
        super.onCatchWithPatch(thr, errorCode);
        PatchReportUtil.reportFull(StringDecoder.decode(""), String.valueOf(errorCode), thr == null ? null : thr.getMessage());
    }

    @Override
    public void onPatchResultJobInfo(String patchJobKey, String startString, File patchInfo) {
        super.onPatchResultJobInfo(patchJobKey, startString, patchInfo);
    }

    @Override
    public void onPatchPostJobInfo(String jobKey, String jobValue, File patchFile, String detail) {
        super.onPatchPostJobInfo(jobKey, jobValue, patchFile, detail);
    }

    @Override
    public void onFileCheck(File patchFile, int status, boolean result) {
        super.onFileCheck(patchFile, status, result);
        PatchReportUtil.reportFull(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(status));
    }
}
