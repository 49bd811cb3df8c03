package app.grid.tile.layout.pattern.cell;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.data.model.layout.document.page.Geometry.Connector;
import app.grid.tile.layout.pattern.orientation.Divider;
import app.puzzle.crop.geometry.DragLine;
import app.puzzle.ui.piece.CropBoundary;
import app.puzzle.ui.piece.PieceHolder;
import app.puzzle.ui.piece.ShareItem;

/**
 * Base of the straight collage layouts (one family per piece count, one variant per position).
 * A variant's layout() cuts the whole boundary into cells with straight dividing lines; after
 * every cut the cells are kept in reading order (top first, then left), so the index a later cut
 * names counts from the upper-left cell.
 */
public abstract class StraightCollageLayout implements ShareItem {

    /** Which variant of its family this layout is. */
    public final int position;

    public String tag = "";

    public final RectF bounds = new RectF();

    public final List<Cell> cells = new ArrayList<>();

    public final List<CropBoundary> innerLines = new ArrayList<>();

    public final List<CropBoundary> outerLines = new ArrayList<>();

    public float spacing;

    public int borderWidth;

    public float scale = 1f;

    public StraightCollageLayout(int position) {
        this.position = position;
    }

    public abstract int getLayoutType();

    /** Cuts the boundary into this variant's cells. */
    public abstract void layout();

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /** The variant of its family, as the layout pickers report it (the straight layouts' theme). */
    public int getImageIndex() {
        return position;
    }

    @Override
    public String getId() {
        return tag;
    }

    /** Lays the cells out anew inside the given boundary. */
    @Override
    public void setBoundary(RectF rectF) {
        bounds.set(rectF);
        reset();
        layout();
    }

    @Override
    public PieceHolder holderAt(int i) {
        return cells.get(i);
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public List<CropBoundary> getInnerLines() {
        return innerLines;
    }

    @Override
    public List<CropBoundary> getOuterLines() {
        return outerLines;
    }

    /** Back to one cell filling the boundary, with no dividing lines. */
    @Override
    public void reset() {
        cells.clear();
        innerLines.clear();
        outerLines.clear();
        DragLine left = new DragLine(new Connector(bounds.left, bounds.top), new Connector(bounds.left, bounds.bottom), CropBoundary.Orientation.VERTICAL);
        DragLine top = new DragLine(new Connector(bounds.left, bounds.top), new Connector(bounds.right, bounds.top), CropBoundary.Orientation.HORIZONTAL);
        DragLine right = new DragLine(new Connector(bounds.right, bounds.top), new Connector(bounds.right, bounds.bottom), CropBoundary.Orientation.VERTICAL);
        DragLine bottom = new DragLine(new Connector(bounds.left, bounds.bottom), new Connector(bounds.right, bounds.bottom), CropBoundary.Orientation.HORIZONTAL);
        outerLines.add(left);
        outerLines.add(top);
        outerLines.add(right);
        outerLines.add(bottom);
        cells.add(new Cell(left, top, right, bottom));
    }

    /** Spacing and border go back to none. */
    @Override
    public void resetBorder() {
        spacing = 0f;
        borderWidth = 0;
    }

    /** Undoes moved lines: the cells are laid out again in the same boundary. */
    @Override
    public void resetCrop() {
        reset();
        layout();
    }

    @Override
    public void setBorderWidth(int i) {
        borderWidth = i;
    }

    @Override
    public void setScale(float f) {
        scale = f;
    }

    @Override
    public void setSpacing(float f) {
        spacing = f;
    }

    /** After a line moved, the lines ending on it follow it. */
    @Override
    public void update() {
        for (CropBoundary line : innerLines) {
            line.update(0f, 0f);
        }
    }

    /**
     * Cuts cell index in two along one line at ratio of its height (HORIZONTAL) or width
     * (VERTICAL), measured from its top or left.
     */
    public final void splitCell(int index, Divider.Direction direction, float ratio) {
        cut(cells.get(index), direction, ratio);
        sortCells();
    }

    /** Cuts cell index into count equal parts along the given direction. */
    public final void divideCells(int index, int count, Divider.Direction direction) {
        Cell cell = cells.get(index);
        // the first part keeps (n - 1) / n of what is left, so every part ends up equal
        for (int n = count; n > 1; n--) {
            cell = cut(cell, direction, (n - 1f) / n);
        }
        sortCells();
    }

    /**
     * Cuts cell index into an even grid by rows horizontal and cols vertical lines, giving
     * (rows + 1) * (cols + 1) cells.
     */
    public final void addBlock(int index, int rows, int cols) {
        float[] ys = new float[rows];
        for (int i = 0; i < rows; i++) {
            ys[i] = (i + 1f) / (rows + 1);
        }
        float[] xs = new float[cols];
        for (int i = 0; i < cols; i++) {
            xs[i] = (i + 1f) / (cols + 1);
        }
        grid(cells.get(index), ys, xs);
        sortCells();
    }

    /** Cuts cell index into four by one horizontal and one vertical line crossing at ratio. */
    public final void resize(int index, float ratio) {
        grid(cells.get(index), new float[]{ratio}, new float[]{ratio});
        sortCells();
    }

    /** Replaces the cell by its two parts and gives back the first (upper or left) one. */
    public final Cell cut(Cell cell, Divider.Direction direction, float ratio) {
        int at = cells.indexOf(cell);
        Cell first;
        Cell second;
        if (direction == Divider.Direction.HORIZONTAL) {
            float y = cell.top() + (cell.bottom() - cell.top()) * ratio;
            DragLine line = line(cell.left, cell.right, cell.top, cell.bottom, y, CropBoundary.Orientation.HORIZONTAL);
            first = new Cell(cell.left, cell.top, cell.right, line);
            second = new Cell(cell.left, line, cell.right, cell.bottom);
        } else {
            float x = cell.left() + (cell.right() - cell.left()) * ratio;
            DragLine line = line(cell.top, cell.bottom, cell.left, cell.right, x, CropBoundary.Orientation.VERTICAL);
            first = new Cell(cell.left, cell.top, line, cell.bottom);
            second = new Cell(line, cell.top, cell.right, cell.bottom);
        }
        cells.set(at, first);
        cells.add(at + 1, second);
        return first;
    }

    /** Cuts the cell by full-length lines at the given ratios of its height and width. */
    public final void grid(Cell cell, float[] yRatios, float[] xRatios) {
        DragLine[] rows = new DragLine[yRatios.length + 2];
        rows[0] = cell.top;
        rows[rows.length - 1] = cell.bottom;
        for (int i = 0; i < yRatios.length; i++) {
            float y = cell.top() + (cell.bottom() - cell.top()) * yRatios[i];
            rows[i + 1] = line(cell.left, cell.right, null, null, y, CropBoundary.Orientation.HORIZONTAL);
        }
        DragLine[] cols = new DragLine[xRatios.length + 2];
        cols[0] = cell.left;
        cols[cols.length - 1] = cell.right;
        for (int i = 0; i < xRatios.length; i++) {
            float x = cell.left() + (cell.right() - cell.left()) * xRatios[i];
            cols[i + 1] = line(cell.top, cell.bottom, null, null, x, CropBoundary.Orientation.VERTICAL);
        }
        // a line may be dragged as far as the lines on either side of it
        for (int i = 1; i < rows.length - 1; i++) {
            rows[i].setBefore(rows[i - 1]);
            rows[i].setAfter(rows[i + 1]);
        }
        for (int i = 1; i < cols.length - 1; i++) {
            cols[i].setBefore(cols[i - 1]);
            cols[i].setAfter(cols[i + 1]);
        }
        int at = cells.indexOf(cell);
        cells.remove(at);
        for (int r = rows.length - 2; r >= 0; r--) {
            for (int c = cols.length - 2; c >= 0; c--) {
                cells.add(at, new Cell(cols[c], rows[r], cols[c + 1], rows[r + 1]));
            }
        }
    }

    /**
     * A new dividing line at pos between the crossing lines prev and next (its ends sit on them),
     * movable between before and after.
     */
    public final DragLine line(DragLine prev, DragLine next, DragLine before, DragLine after, float pos, CropBoundary.Orientation orientation) {
        DragLine line;
        if (orientation == CropBoundary.Orientation.HORIZONTAL) {
            line = new DragLine(new Connector(prev.getStart().x, pos), new Connector(next.getStart().x, pos), orientation);
        } else {
            line = new DragLine(new Connector(pos, prev.getStart().y), new Connector(pos, next.getStart().y), orientation);
        }
        line.prev = prev;
        line.next = next;
        line.setBefore(before);
        line.setAfter(after);
        innerLines.add(line);
        return line;
    }

    /** Reading order: the upper cell first, and of two at one height the left one. */
    public final void sortCells() {
        cells.sort((a, b) -> {
            float tolerance = 0.01f;
            if (Math.abs(a.top() - b.top()) > tolerance) {
                return Float.compare(a.top(), b.top());
            }
            return Float.compare(a.left(), b.left());
        });
    }

    /** One piece of the layout: the area between its four lines. */
    public static final class Cell implements PieceHolder {
        public final DragLine left;
        public final DragLine top;
        public final DragLine right;
        public final DragLine bottom;

        public Cell(DragLine left, DragLine top, DragLine right, DragLine bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float left() {
            return left.getStart().x;
        }

        public float top() {
            return top.getStart().y;
        }

        public float right() {
            return right.getStart().x;
        }

        public float bottom() {
            return bottom.getStart().y;
        }

        public RectF getRect() {
            return new RectF(left(), top(), right(), bottom());
        }

        public Path getPath() {
            Path path = new Path();
            path.addRect(getRect(), Path.Direction.CW);
            return path;
        }
    }
}
