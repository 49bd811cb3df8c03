package app.grid.tile.layout.pattern.cell;

import app.grid.tile.layout.pattern.orientation.Divider;

/**
 * One-photo layouts; PieceLayoutVariants.build(1) creates positions 0 to 5. Each cuts the frame into
 * several pieces, which the adapters fill with the one photo in turn.
 */
public class SinglePieceLayout extends StraightCollageLayout {
    public SinglePieceLayout(int position) {
        super(position);
        setTag("1-1-" + position);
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
                resize(0, 0.5f);
                break;
            case 3:
                addBlock(0, 2, 2);
                break;
            case 4:
                addBlock(0, 3, 3);
                break;
            case 5:
                divideCells(0, 3, Divider.Direction.VERTICAL);
                break;
        }
    }
}
