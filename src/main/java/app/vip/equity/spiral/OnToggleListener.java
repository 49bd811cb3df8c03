/*
 * Single-method callback taking a boolean toggle state.
 */
package app.vip.equity.spiral;

/**
 * 功能切换回调接口
 */
public interface OnToggleListener {
    void onToggle(boolean toggled);
}
