package app.ui.widget.roundangle;

/**
 * RoundAngleHelper.updateStrokeColor sends state colors only to views implementing this.
 */
public interface StrokeColorTarget {

  /**
   * Sets the stroke color for the current view state
   */
  void setStrokeColor(int color);

}
