package app.ui.res.attrs;

import androidx.annotation.DrawableRes;

/**
 * Each implementation describes one tab; the icon is a drawable resource.
 */
public interface Attributes {

  /**
   * item Icon
   *
   * @return DrawableRes
   */
  @DrawableRes int getTabIcon();

  /**
   * Whether it is selected
   *
   * @return selected
   */
  boolean isTabSelected();

  /**
   * item text
   *
   * @return String
   */
  String getTabTitle();
}
