package app.main.core.feature.crop.base.page;

import app.crop.ui.ImageItem;

/**
 * The host of the cut-out page: told which request opened a picture, handed the cut (code 0, or -1
 * with no item) with the request code, and asked to close or to go on once a result is out.
 */
public interface CutPageCallback {
    void onOpenSource(int requestCode);

    void onResult(int code, ImageItem item, int requestCode);

    void close();

    void onFinish();
}
