package app.components.core.api.callback;

import java.util.ArrayList;

/**
 * The media picker's result callback: the picked items, or a cancel.
 */
public interface MediaPickCallback<T> {
    void onLoaded(ArrayList<T> list);

    void onCancel();
}
