package app.camera.filter.panel;

/**
 * 引导层配置
 */
public class GuideConfig {
  public int type;
  public int duration; // 显示时长
  /**
   * Only stored here; how the flag is used is left to the caller.
   */
  public boolean animated; // 是否开始动画
  public String text; // 显示文案
  public boolean touchable; // 能否点击
  /** As a tool in a panel's list: its icon, whether it is the chosen one, whether it wears a badge. */
  public int icon;
  public boolean selected;
  public boolean badgeVisible;
  /** A tool set apart at the end of a panel's list. */
  public boolean footer;

  public void setFooter(boolean footer) {
    this.footer = footer;
  }

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isBadgeVisible() {
    return badgeVisible;
  }

  public void setBadgeVisible(boolean badgeVisible) {
    this.badgeVisible = badgeVisible;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public boolean isAnimated() {
    return animated;
  }

  public void setAnimated(boolean animated) {
    this.animated = animated;
  }

  public boolean isTouchable() {
    return touchable;
  }

  public void setTouchable(boolean touchable) {
    this.touchable = touchable;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public int getDuration() {
    return duration;
  }
}
