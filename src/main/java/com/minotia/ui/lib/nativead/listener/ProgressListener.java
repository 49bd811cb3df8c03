/*
 * Callback that is handed a single integer progress value each time progress is reported.
 */
package com.minotia.ui.lib.nativead.listener;

public interface ProgressListener {
    void onProgress(int progress);
}
