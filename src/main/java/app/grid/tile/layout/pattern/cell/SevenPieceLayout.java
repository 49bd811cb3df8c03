/*
 * Picks one of nine fixed cell arrangements from the position given at construction. The
 * constructor passes the position to the superclass and tags the object with it. layout() reads
 * the position and runs one branch of inherited split, divide, block and resize calls. Positions
 * outside 0 to 8 make no calls.
 */
package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Seven-piece layouts; PieceLayoutVariants.build(7) creates positions 0 to 8.
 */
public class SevenPieceLayout extends StraightCollageLayout {
    public SevenPieceLayout(int position) {
        super(position);
        setTag("1-7-" + position);
    }

    @Override
    public int getLayoutType() {
        return 9;
    }

    @Override
    public void layout() {
        int i = this.position;
        if (i == 0) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
            divideCells(1, 4, Divider.Direction.VERTICAL);
            divideCells(0, 3, Divider.Direction.VERTICAL);
            return;
        }
        if (i == 1) {
            // Position 0 with the directions swapped; position 6 mirrors position 5 the same way.
            splitCell(0, Divider.Direction.VERTICAL, 0.5f);
            divideCells(1, 4, Divider.Direction.HORIZONTAL);
            divideCells(0, 3, Divider.Direction.HORIZONTAL);
            return;
        }
        if (i == 2) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
            addBlock(1, 1, 2);
            return;
        }
        if (i == 3) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.6666667f);
            divideCells(1, 3, Divider.Direction.VERTICAL);
            // Position 3 is the only branch that calls resize. It runs on cell 0 after the split
            // and division have already produced their cells.
            resize(0, 0.5f);
            return;
        }
        if (i == 4) {
            divideCells(0, 3, Divider.Direction.VERTICAL);
            divideCells(2, 3, Divider.Direction.HORIZONTAL);
            divideCells(0, 3, Divider.Direction.HORIZONTAL);
            return;
        }
        if (i == 5) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.6666667f);
            // Splits alternate between cells 0 and 1, and each index names the cell as it stands
            // after the previous call. Reordering these steps changes which cell each ratio
            // applies to.
            splitCell(1, Divider.Direction.VERTICAL, 0.75f);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
            splitCell(1, Divider.Direction.VERTICAL, 0.4f);
            divideCells(0, 3, Divider.Direction.VERTICAL);
            return;
        }
        if (i == 6) {
            splitCell(0, Divider.Direction.VERTICAL, 0.6666667f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(0, Divider.Direction.VERTICAL, 0.5f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.4f);
            divideCells(0, 3, Divider.Direction.HORIZONTAL);
            return;
        }
        if (i == 7) {
            // Position 7 opens with a vertical split at 0.25f and uses only single splits.
            // Position 8 below opens horizontally and finishes with two divisions.
            splitCell(0, Divider.Direction.VERTICAL, 0.25f);
            splitCell(1, Divider.Direction.VERTICAL, 0.6666667f);
            splitCell(2, Divider.Direction.HORIZONTAL, 0.5f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.33333334f);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
            return;
        }
        if (i == 8) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.25f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.6666667f);
            divideCells(2, 3, Divider.Direction.VERTICAL);
            divideCells(0, 3, Divider.Direction.VERTICAL);
        }
    }
}
