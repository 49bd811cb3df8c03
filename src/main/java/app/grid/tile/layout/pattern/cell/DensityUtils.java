package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Three-piece layouts; PieceLayoutVariants.build(3) creates positions 0 to 5.
 */
public class DensityUtils extends StraightCollageLayout {
    public DensityUtils(int position) {
        super(position);
        setTag("1-3-" + position);
    }

    @Override
    public int getLayoutType() {
        return 6;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                break;
            case 1:
                divideCells(0, 3, Divider.Direction.VERTICAL);
                break;
            case 2:
                // halves across, the upper one cut down
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 3:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                splitCell(1, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 4:
                // halves down, the left one cut across
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 5:
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.5f);
                break;
        }
    }
}
