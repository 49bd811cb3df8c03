package app.patch.hotfix.api;

import java.io.File;

/**
 * The patch manager as the hot-fix module sees it: asked to check for a patch, told when a patch
 * file has been downloaded. T is the application the patches apply to.
 */
public interface PatchUtils<T> {
    void scheduleCheck();

    void onFileReady(File file);
}
