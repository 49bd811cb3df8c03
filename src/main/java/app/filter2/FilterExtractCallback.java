/*
 * Turns the result of extracting a filter archive into adapter calls. Any error becomes onFailure
 * and drops the error code and message. Success hands over the filter_info.json file and the
 * filter directory, both under dirPath.
 */
package app.filter2;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

public final class FilterExtractCallback implements IExtractCallback {
    public final FilterCallbackAdapter adapter;
    public final String dirPath;

    public FilterExtractCallback(FilterCallbackAdapter adapter, String str) {
        this.adapter = adapter;
        this.dirPath = str;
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
        this.adapter.onFailure();
    }

    @Override
    public void onSucceed() {
        // Both File objects are built from dirPath without checking that they exist.
        // ExtractSuccessCallback checks for existence later.
        this.adapter.onFilesReady(new File(this.dirPath, "filter_info.json"), new File(this.dirPath, "filter"));
    }
}
