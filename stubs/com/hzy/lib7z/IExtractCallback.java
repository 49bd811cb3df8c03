// Stand-in for the un7zip library (native 7z extractor, not served by Maven Central): the
// progress callback of an extraction.
package com.hzy.lib7z;

public interface IExtractCallback {
    default void onStart() {
    }

    default void onGetFileNum(int fileNum) {
    }

    default void onProgress(String name, long size) {
    }

    void onError(int errorCode, String message);

    default void onSucceed() {
    }
}
