package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Two-piece layouts: one line, across or down, at a half or a third; PieceLayoutVariants.build(2) creates positions 0 to 5.
 */
public class TwoPieceLayout extends StraightCollageLayout {
    public TwoPieceLayout(int position) {
        super(position);
        setTag("1-2-" + position);
    }

    @Override
    public int getLayoutType() {
        return 6;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 1:
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 2:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.33333334f);
                break;
            case 3:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.6666667f);
                break;
            case 4:
                splitCell(0, Divider.Direction.VERTICAL, 0.33333334f);
                break;
            case 5:
                splitCell(0, Divider.Direction.VERTICAL, 0.6666667f);
                break;
        }
    }
}
