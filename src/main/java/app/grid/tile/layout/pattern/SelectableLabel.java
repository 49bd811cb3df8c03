/*
 * Mutable holder for a display label with an enabled flag and a position index.
 */
package app.grid.tile.layout.pattern;

public class SelectableLabel {
    public boolean enabled;
    public String label;
    public int index;

    /**
     * Only the label is set here, so enabled starts false and index starts 0 until the setters are
     * called.
     */
    public SelectableLabel(String label, long value) {
        this.label = label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
