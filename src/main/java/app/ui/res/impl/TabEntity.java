/*
 * Holds tab data behind Attributes in public mutable fields that the getters return directly.
 */
package app.ui.res.impl;

import app.ui.res.attrs.Attributes;

public class TabEntity implements Attributes {

  public String title;
  public int icon;
  public boolean selected;

  public TabEntity(int id, String title, int display, int icon) {
    this.title = title;
    this.icon = icon;
    // Every new instance starts selected; since the field is public, it is changed by assigning it
    // directly.
    this.selected = true;
  }

  @Override
  public int getTabIcon() {
    return icon;
  }

  @Override
  public boolean isTabSelected() {
    return selected;
  }

  @Override
  public String getTabTitle() {
    return title;
  }
}
