package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * Eight-piece layouts; PieceLayoutVariants.build(8) creates positions 0 to 10.
 */
public class EightPieceLayout extends StraightCollageLayout {
    public EightPieceLayout(int position) {
        super(position);
        setTag("1-8-" + position);
    }

    @Override
    public int getLayoutType() {
        return 11;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                addBlock(0, 3, 1);
                break;
            case 1:
                addBlock(0, 1, 3);
                break;
            case 2:
                // three pieces over five
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                divideCells(1, 5, Divider.Direction.VERTICAL);
                divideCells(0, 3, Divider.Direction.VERTICAL);
                break;
            case 3:
                splitCell(0, Divider.Direction.VERTICAL, 0.5f);
                divideCells(1, 5, Divider.Direction.HORIZONTAL);
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                break;
            case 4:
                // quarters; the lower right one in quarters again, the upper right one halved
                resize(0, 0.5f);
                resize(3, 0.5f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 5:
                // quarters; the upper left one in quarters again, the lower right one halved
                resize(0, 0.5f);
                resize(0, 0.5f);
                splitCell(6, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 6:
                // rows of three, two and three pieces
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                divideCells(2, 3, Divider.Direction.VERTICAL);
                divideCells(0, 3, Divider.Direction.VERTICAL);
                splitCell(3, Divider.Direction.VERTICAL, 0.5f);
                break;
            case 7:
                // columns of three, two and three pieces
                divideCells(0, 3, Divider.Direction.VERTICAL);
                divideCells(2, 3, Divider.Direction.HORIZONTAL);
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.5f);
                break;
            case 8:
                // a wide middle band between three pieces above and four below
                splitCell(0, Divider.Direction.HORIZONTAL, 0.25f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.6666667f);
                divideCells(2, 4, Divider.Direction.VERTICAL);
                divideCells(0, 3, Divider.Direction.VERTICAL);
                break;
            case 9:
                splitCell(0, Divider.Direction.VERTICAL, 0.25f);
                splitCell(1, Divider.Direction.VERTICAL, 0.6666667f);
                divideCells(2, 4, Divider.Direction.HORIZONTAL);
                divideCells(0, 3, Divider.Direction.HORIZONTAL);
                break;
            case 10:
                // quarters, three of them halved
                resize(0, 0.5f);
                splitCell(3, Divider.Direction.VERTICAL, 0.5f);
                splitCell(2, Divider.Direction.VERTICAL, 0.5f);
                splitCell(1, Divider.Direction.HORIZONTAL, 0.5f);
                splitCell(0, Divider.Direction.HORIZONTAL, 0.5f);
                break;
        }
    }
}
