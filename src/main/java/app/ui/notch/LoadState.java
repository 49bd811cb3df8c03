/*
 * States the load-more footer can show, each with its own footer appearance.
 */
package app.ui.notch;

/**
 * 在加载更多中展示的状态，
 * LOADING：加载中
 * NONE：不显示，隐藏
 */
public enum LoadState {
    LOADING,
    NO_DATA,
    NET_ERROR,
    COMPLETE,
    NONE
}
