package app.promo.ui.tab.model;

/**
 * Grid layout numbers: column count plus horizontal, vertical and edge spacing.
 */
public class Metrics {
    public int columns;
    public float horizontalSpacing;
    public float edgeMargin;
    public float verticalSpacing;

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
}
