package app.grid.tile.layout.pattern.cell;

import app.data.model.layout.document.page.Geometry.Connector;
import app.grid.tile.layout.pattern.orientation.Divider;
import app.puzzle.crop.geometry.DragLine;
import app.puzzle.ui.piece.CropBoundary;

/**
 * The straight layout base under the names the five-piece family (GridPreset) calls it by:
 * layoutIndex is the variant, applyLayout cuts the cells, and the cuts take the line orientation.
 */
public abstract class FivePieceLayoutBase extends StraightCollageLayout {

    public final int layoutIndex;

    public FivePieceLayoutBase(int layoutIndex) {
        super(layoutIndex);
        this.layoutIndex = layoutIndex;
    }

    public abstract void applyLayout();

    /** The variant of its family, as the layout pickers report it. */
    public int getImageIndex() {
        return layoutIndex;
    }

    @Override
    public void layout() {
        applyLayout();
    }

    public final void splitCell(int index, CropBoundary.Orientation orientation, float ratio) {
        splitCell(index, direction(orientation), ratio);
    }

    public final void divideCell(int index, int count, CropBoundary.Orientation orientation) {
        divideCells(index, count, direction(orientation));
    }

    /**
     * Cuts cell index into four by a horizontal line at hRatio of its height crossing a vertical
     * one at vRatio of its width.
     */
    public final void splitWeighted(int index, float hRatio, float vRatio) {
        grid(cells.get(index), new float[]{hRatio}, new float[]{vRatio});
        sortCells();
    }

    /** Cuts cell index into four by two lines crossing at ratio of its height and width. */
    public final void splitRatio(int index, float ratio) {
        resize(index, ratio);
    }

    /**
     * Cuts cell index into five as a pinwheel: four pieces two thirds long turn around a centre
     * piece of a third of each side.
     */
    public final void applyDefault(int index) {
        Cell cell = cells.get(index);
        float w = cell.right() - cell.left();
        float h = cell.bottom() - cell.top();
        float x1 = cell.left() + w / 3f;
        float x2 = cell.left() + w * 2f / 3f;
        float y1 = cell.top() + h / 3f;
        float y2 = cell.top() + h * 2f / 3f;
        DragLine upper = new DragLine(new Connector(cell.left(), y1), new Connector(x2, y1), CropBoundary.Orientation.HORIZONTAL);
        DragLine lower = new DragLine(new Connector(x1, y2), new Connector(cell.right(), y2), CropBoundary.Orientation.HORIZONTAL);
        DragLine leftLine = new DragLine(new Connector(x1, y1), new Connector(x1, cell.bottom()), CropBoundary.Orientation.VERTICAL);
        DragLine rightLine = new DragLine(new Connector(x2, cell.top()), new Connector(x2, y2), CropBoundary.Orientation.VERTICAL);
        link(upper, cell.left, rightLine, cell.top, lower);
        link(lower, leftLine, cell.right, upper, cell.bottom);
        link(leftLine, upper, cell.bottom, cell.left, rightLine);
        link(rightLine, cell.top, lower, leftLine, cell.right);
        int at = cells.indexOf(cell);
        cells.remove(at);
        cells.add(at, new Cell(cell.left, cell.top, rightLine, upper));
        cells.add(at + 1, new Cell(rightLine, cell.top, cell.right, lower));
        cells.add(at + 2, new Cell(leftLine, upper, rightLine, lower));
        cells.add(at + 3, new Cell(cell.left, upper, leftLine, cell.bottom));
        cells.add(at + 4, new Cell(leftLine, lower, cell.right, cell.bottom));
        sortCells();
    }

    public final void link(DragLine line, DragLine prev, DragLine next, DragLine before, DragLine after) {
        line.prev = prev;
        line.next = next;
        line.setBefore(before);
        line.setAfter(after);
        innerLines.add(line);
    }

    public static Divider.Direction direction(CropBoundary.Orientation orientation) {
        return orientation == CropBoundary.Orientation.HORIZONTAL ? Divider.Direction.HORIZONTAL : Divider.Direction.VERTICAL;
    }
}
