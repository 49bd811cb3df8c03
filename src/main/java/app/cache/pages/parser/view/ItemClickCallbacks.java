package app.cache.pages.parser.view;

import android.view.View;

/**
 * Item click callbacks.
 */

public interface ItemClickCallbacks {
    void onItemClick(int position, boolean isSmallWindow, View view);

    void onItemLongClick(boolean isSmallWindow, int position, View view);

    void onCancel();
}
