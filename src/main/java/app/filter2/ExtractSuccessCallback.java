/*
 * Reacts to the end of an archive extraction by pointing a FilterInfo at the extracted filter
 * directory and then loading its config from the info file. Only onSucceed does any work: onError
 * is empty, and the other callbacks fall back to the interface defaults.
 */
package app.filter2;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

public final class ExtractSuccessCallback implements IExtractCallback {
    public final FilterInfo filterInfo;
    public final File infoFile;
    public final File filterDir;

    public ExtractSuccessCallback(FilterInfo filterInfo, File file, File file2) {
        this.filterInfo = filterInfo;
        this.infoFile = file;
        this.filterDir = file2;
    }

    @Override
    public void onGetFileNum(int i) {
        IExtractCallback.super.onGetFileNum(i);
    }

    @Override
    public void onProgress(String str, long j) {
        IExtractCallback.super.onProgress(str, j);
    }

    @Override
    public void onStart() {
        IExtractCallback.super.onStart();
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onSucceed() {
        FilterInfo filterInfo = this.filterInfo;
        File file = this.infoFile;
        File file2 = this.filterDir;
        filterInfo.fromSource = 0;
        // The path is recorded only when both the info file and the directory exist. Otherwise
        // onLineFilterPath becomes null and readConfig is skipped, while fromSource is still set
        // to 0.
        if (!file.exists() || !file2.exists()) {
            file2 = null;
        }
        filterInfo.onLineFilterPath = file2 == null ? null : file2.getAbsolutePath();
        if (this.filterInfo.onLineFilterPath != null) {
            this.filterInfo.readConfig(this.infoFile);
        }
    }
}
