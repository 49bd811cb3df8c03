package camera.view.grid.model;

/**
 * Grid drawn over the camera preview: none, or the preview split into equal cells by lines.
 */
public enum GridMode {
    OFF(0),
    GRID_3X3(3),
    GRID_4X4(4);

    /**
     * Cells across and down; 0 draws no lines.
     */
    public final int divisions;

    GridMode(int divisions) {
        this.divisions = divisions;
    }
}
