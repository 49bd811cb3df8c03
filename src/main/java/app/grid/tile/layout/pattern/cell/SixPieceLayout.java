package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Six-piece layouts; PieceLayoutVariants.build(6) creates positions 0 to 11.
 */
public class SixPieceLayout extends StraightCollageLayout {
    public SixPieceLayout(int position) {
        super(position);
        setTag("1-6-" + position);
    }

    @Override
    public int getLayoutType() {
        return 12;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                addBlock(0, 2, 1);
                break;
            case 1:
                addBlock(0, 1, 2);
                break;
            case 2:
                divideCells(0, 6, Divider.Direction.HORIZONTAL);
                break;
            case 3:
                divideCells(0, 6, Divider.Direction.VERTICAL);
                break;
            case 4:
                // a large piece at the upper left, two pieces beside it and three below
                resize(0, 0.6666667f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.5f);
                splitCell(3, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 5:
                // a large piece at the lower right, three pieces above it and two beside it
                resize(0, 0.33333334f);
                splitCell(1, Divider.Direction.VERTICAL, 0.5f);
                splitCell(3, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 6:
                splitCell(0, Divider.Direction.HORIZONTAL, 0.6666667f);
                divideCells(1, 4, Divider.Direction.VERTICAL);
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 7:
                splitCell(0, Divider.Direction.VERTICAL, 0.6666667f);
                divideCells(1, 4, Divider.Direction.HORIZONTAL);
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 8:
                // columns of two, one and three pieces
                divideCells(0, 3, Divider.Direction.VERTICAL);
                divideCells(2, 3, Divider.Direction.HORIZONTAL);
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 9:
                // rows of two, one and three pieces
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                divideCells(2, 3, Divider.Direction.VERTICAL);
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 10:
                // a wide middle band between two pieces above and three below
                splitCell(0, Divider.Direction.HORIZONTAL, 0.25f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.6666667f);
                divideCells(2, 3, Divider.Direction.VERTICAL);
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 11:
                splitCell(0, Divider.Direction.VERTICAL, 0.25f);
                splitCell(1, Divider.Direction.VERTICAL, 0.6666667f);
                divideCells(2, 3, Divider.Direction.HORIZONTAL);
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
        }
    }
}
