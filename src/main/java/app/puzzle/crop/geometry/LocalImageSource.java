package app.puzzle.crop.geometry;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.data.model.layout.document.page.Geometry.Connector;
import app.grid.tile.layout.pattern.line.LinePiece;
import app.puzzle.ui.piece.CropBoundary;
import app.puzzle.ui.piece.PieceHolder;

/**
 * Base of the slanted collage layouts (one family per piece count, one variant per position).
 * A variant's layout() cuts the boundary with slanted lines: a cut runs across a piece from one
 * side to the other, entering at startRatio and leaving at endRatio of the piece's height
 * (HORIZONTAL) or width (VERTICAL). After every cut the pieces are kept in reading order (upper
 * first, then left), so the index a later cut names counts from the upper-left piece.
 */
public abstract class LocalImageSource implements LinePiece {

    /** Which variant of its family this layout is. */
    public final int position;

    public String tag = "";

    public final RectF bounds = new RectF();

    public final List<Piece> pieces = new ArrayList<>();

    public final List<CropBoundary> innerLines = new ArrayList<>();

    public final List<CropBoundary> outerLines = new ArrayList<>();

    public float spacing;

    public int borderWidth;

    public float scale = 1f;

    public LocalImageSource(int position) {
        this.position = position;
    }

    /** How many variants the family has. */
    public abstract int getLayoutType();

    /** Cuts the boundary into this variant's pieces. */
    public abstract void layout();

    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getLineIndex() {
        return position;
    }

    @Override
    public String getId() {
        return tag;
    }

    @Override
    public void setBoundary(RectF rectF) {
        bounds.set(rectF);
        reset();
        layout();
    }

    @Override
    public PieceHolder holderAt(int i) {
        return pieces.get(i);
    }

    @Override
    public int getCount() {
        return pieces.size();
    }

    @Override
    public List<CropBoundary> getInnerLines() {
        return innerLines;
    }

    @Override
    public List<CropBoundary> getOuterLines() {
        return outerLines;
    }

    /** Back to one piece filling the boundary, with no dividing lines. */
    @Override
    public void reset() {
        pieces.clear();
        innerLines.clear();
        outerLines.clear();
        Connector lt = new Connector(bounds.left, bounds.top);
        Connector rt = new Connector(bounds.right, bounds.top);
        Connector rb = new Connector(bounds.right, bounds.bottom);
        Connector lb = new Connector(bounds.left, bounds.bottom);
        outerLines.add(new DragLine(lt, lb, CropBoundary.Orientation.VERTICAL));
        outerLines.add(new DragLine(lt, rt, CropBoundary.Orientation.HORIZONTAL));
        outerLines.add(new DragLine(rt, rb, CropBoundary.Orientation.VERTICAL));
        outerLines.add(new DragLine(lb, rb, CropBoundary.Orientation.HORIZONTAL));
        Piece whole = new Piece();
        whole.points.add(new PointF(bounds.left, bounds.top));
        whole.points.add(new PointF(bounds.right, bounds.top));
        whole.points.add(new PointF(bounds.right, bounds.bottom));
        whole.points.add(new PointF(bounds.left, bounds.bottom));
        pieces.add(whole);
    }

    @Override
    public void resetBorder() {
        spacing = 0f;
        borderWidth = 0;
    }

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

    @Override
    public void update() {
        for (CropBoundary line : innerLines) {
            line.update(0f, 0f);
        }
    }

    /** Cuts piece index in two by a slanted line; the upper (or left) part keeps the index. */
    public final void cut(int index, CropBoundary.Orientation orientation, float startRatio, float endRatio) {
        Piece piece = pieces.get(index);
        RectF box = piece.getRect();
        PointF a;
        PointF b;
        PointF firstSide;
        if (orientation == CropBoundary.Orientation.HORIZONTAL) {
            a = new PointF(box.left, box.top + box.height() * startRatio);
            b = new PointF(box.right, box.top + box.height() * endRatio);
            firstSide = new PointF(box.left, box.top - 1f);
        } else {
            a = new PointF(box.left + box.width() * startRatio, box.top);
            b = new PointF(box.left + box.width() * endRatio, box.bottom);
            firstSide = new PointF(box.left - 1f, box.top);
        }
        float sign = Math.signum(side(a, b, firstSide));
        Piece first = new Piece();
        Piece second = new Piece();
        List<PointF> crossings = new ArrayList<>();
        int n = piece.points.size();
        for (int i = 0; i < n; i++) {
            PointF p = piece.points.get(i);
            PointF q = piece.points.get((i + 1) % n);
            float sp = side(a, b, p) * sign;
            float sq = side(a, b, q) * sign;
            if (sp >= 0f) {
                first.points.add(p);
            }
            if (sp <= 0f) {
                second.points.add(p);
            }
            if (sp == 0f) {
                crossings.add(p);
            } else if (sp * sq < 0f) {
                float t = sp / (sp - sq);
                PointF x = new PointF(p.x + (q.x - p.x) * t, p.y + (q.y - p.y) * t);
                first.points.add(x);
                second.points.add(x);
                crossings.add(x);
            }
        }
        if (crossings.size() < 2 || first.points.size() < 3 || second.points.size() < 3) {
            return;
        }
        PointF start = crossings.get(0);
        PointF end = crossings.get(1);
        innerLines.add(new DragLine(new Connector(start.x, start.y), new Connector(end.x, end.y), orientation));
        pieces.set(index, first);
        pieces.add(index + 1, second);
        pieces.sort((l, r) -> {
            RectF lr = l.getRect();
            RectF rr = r.getRect();
            if (Math.abs(lr.top - rr.top) > 0.01f) {
                return Float.compare(lr.top, rr.top);
            }
            return Float.compare(lr.left, rr.left);
        });
    }

    public static float side(PointF a, PointF b, PointF p) {
        return (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
    }

    /** One piece of the layout: a convex outline, corners in order. */
    public static final class Piece implements PieceHolder {
        public final List<PointF> points = new ArrayList<>();

        @Override
        public RectF getRect() {
            RectF rect = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
            for (PointF p : points) {
                rect.union(p.x, p.y);
            }
            return rect;
        }

        @Override
        public Path getPath() {
            Path path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
            path.close();
            return path;
        }
    }
}
