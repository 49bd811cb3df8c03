package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Four-piece layouts; PieceLayoutVariants.build(4) creates positions 0 to 7.
 */
public class FourPieceLayout extends StraightCollageLayout {
    public FourPieceLayout(int position) {
        super(position);
        setTag("1-4-" + position);
    }

    @Override
    public int getLayoutType() {
        return 8;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                divideCells(0, 4, Divider.Direction.HORIZONTAL);
                break;
            case 1:
                divideCells(0, 4, Divider.Direction.VERTICAL);
                break;
            case 2:
                addBlock(0, 1, 1);
                break;
            case 3:
                // a band of three small pieces over one large piece
                splitCell(0, Divider.Direction.HORIZONTAL, 0.33333334f);
                divideCells(0, 3, Divider.Direction.VERTICAL);
                break;
            case 4:
                splitCell(0, Divider.Direction.VERTICAL, 0.6666667f);
                divideCells(1, 3, Divider.Direction.HORIZONTAL);
                break;
            case 5:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.6666667f);
                divideCells(1, 3, Divider.Direction.VERTICAL);
                break;
            case 6:
                splitCell(0, Divider.Direction.VERTICAL, 0.33333334f);
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                break;
            case 7:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                splitCell(1, Divider.Direction.VERTICAL, 0.5f);
                splitCell(0, Divider.Direction.VERTICAL, 0.6666667f);
                break;
        }
    }
}
