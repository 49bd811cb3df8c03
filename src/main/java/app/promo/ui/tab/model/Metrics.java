package app.promo.ui.tab.model;

/**
 * Grid layout numbers: column count plus horizontal, vertical and edge spacing. The adjust panels
 * use it for one slider: the column count is the adjustment type, with its min to max range and
 * current value.
 */
public class Metrics {
    public int columns;
    public float horizontalSpacing;
    public float edgeMargin;
    public float verticalSpacing;
    public float min;
    public float max;
    public float value;

    public void setHorizontalSpacing(float f) {
        this.horizontalSpacing = f;
    }

    public void setVerticalSpacing(float f) {
        this.verticalSpacing = f;
    }

    /**
     * This setter stores nothing; use setEdgeMargin to change edgeMargin.
     */
    public void setMargin(float f) {
    }

    public float getEdgeMargin() {
        return this.edgeMargin;
    }

    public void setEdgeMargin(float f) {
        this.edgeMargin = f;
    }

    public void setColumns(int i) {
        this.columns = i;
    }

    public float getVerticalSpacing() {
        return this.verticalSpacing;
    }

    public int getColumns() {
        return this.columns;
    }

    public float getHorizontalSpacing() {
        return this.horizontalSpacing;
    }

    public float getMin() {
        return this.min;
    }

    public void setMin(float f) {
        this.min = f;
    }

    public float getMax() {
        return this.max;
    }

    public void setMax(float f) {
        this.max = f;
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float f) {
        this.value = f;
    }

    public int getType() {
        return this.columns;
    }
}
