/*
 * Five loading states; getAll returns a new copy of all constants.
 */
package app.gallery.base.main.model;

public enum LoadingState {
    NORMAL, BIG_LOADING, SMALL_LOADING, LOADING_COMPLETE, HIDE_LOADING;

    public static final LoadingState[] getAll() {
        return LoadingState.values();
    }
}
