package app.ui.res.attrs;

/**
 * Tab selection callback
 */
public interface ValueCallback {

  /**
   * Callback function when tab is selected
   */
  void onTabSelect(int position);

  /**
   * Callback function when tab is reselected
   */
  void onTabReselect(int position);
}
