/*
 * Picks one of eight fixed cell arrangements from the position given at construction. The
 * constructor passes the position to the superclass and builds the tag from it. layout() reads
 * that position and runs one sequence of inherited split, divide and block calls. Both the order
 * of those calls and the ratios they use make up the arrangement.
 */
package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Ninth-piece layout family; PieceLayoutVariants.build(9) creates positions 0 to 7, and any other position
 * leaves layout() doing nothing.
 */
public class NinePieceLayout extends StraightCollageLayout {
    public NinePieceLayout(int position) {
        super(position);
        // Tag reads "1-9-" plus position, while getLayoutType returns 8; the "9" here matches the
        // PieceLayoutVariants case, not the type.
        setTag("1-9-" + position);
    }

    @Override
    public int getLayoutType() {
        return 8;
    }

    @Override
    public void layout() {
        // Each branch returns, so at most one sequence runs. Every call names a cell by its index
        // in the list as it stands after the earlier calls, which is why index 0 can be split
        // twice in a row.
        int i = this.position;
        if (i == 0) {
            addBlock(0, 2, 2);
            return;
        }
        if (i == 1) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
            addBlock(1, 1, 3);
            return;
        }
        if (i == 2) {
            // Cell 0 is split at 0.75f and then again at 0.33333334f, the float closest to one
            // third. Swapping the two ratios changes the resulting sizes.
            splitCell(0, Divider.Direction.VERTICAL, 0.75f);
            splitCell(0, Divider.Direction.VERTICAL, 0.33333334f);
            // Cell 2 is divided before cell 0, because dividing cell 0 first could shift which
            // cell index 2 names.
            divideCells(2, 4, Divider.Direction.HORIZONTAL);
            divideCells(0, 4, Divider.Direction.HORIZONTAL);
            return;
        }
        if (i == 3) {
            // Same steps as position 2 with HORIZONTAL and VERTICAL swapped. Positions 5 and 7
            // mirror positions 4 and 6 the same way.
            splitCell(0, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.33333334f);
            divideCells(2, 4, Divider.Direction.VERTICAL);
            divideCells(0, 4, Divider.Direction.VERTICAL);
            return;
        }
        if (i == 4) {
            splitCell(0, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.33333334f);
            divideCells(2, 3, Divider.Direction.VERTICAL);
            // Unlike position 3, cell 1 gets two separate splits before cell 0 is divided.
            splitCell(1, Divider.Direction.VERTICAL, 0.75f);
            splitCell(1, Divider.Direction.VERTICAL, 0.33333334f);
            divideCells(0, 3, Divider.Direction.VERTICAL);
            return;
        }
        if (i == 5) {
            splitCell(0, Divider.Direction.VERTICAL, 0.75f);
            splitCell(0, Divider.Direction.VERTICAL, 0.33333334f);
            divideCells(2, 3, Divider.Direction.HORIZONTAL);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(1, Divider.Direction.HORIZONTAL, 0.33333334f);
            divideCells(0, 3, Divider.Direction.HORIZONTAL);
            return;
        }
        if (i == 6) {
            divideCells(0, 3, Divider.Direction.VERTICAL);
            splitCell(2, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(2, Divider.Direction.HORIZONTAL, 0.33333334f);
            divideCells(1, 3, Divider.Direction.HORIZONTAL);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.75f);
            splitCell(0, Divider.Direction.HORIZONTAL, 0.33333334f);
            return;
        }
        if (i == 7) {
            divideCells(0, 3, Divider.Direction.HORIZONTAL);
            splitCell(2, Divider.Direction.VERTICAL, 0.75f);
            splitCell(2, Divider.Direction.VERTICAL, 0.33333334f);
            divideCells(1, 3, Divider.Direction.VERTICAL);
            splitCell(0, Divider.Direction.VERTICAL, 0.75f);
            splitCell(0, Divider.Direction.VERTICAL, 0.33333334f);
        }
    }
}
