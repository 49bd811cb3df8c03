// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk): the progress of an app download an ad
// starts. No ad is loaded, so it is never called.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int percent);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
