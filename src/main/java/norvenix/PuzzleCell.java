package norvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.ui.piece.CropBoundary;
import app.puzzle.ui.piece.PieceHolder;
import app.puzzle.ui.piece.ShareItem;

/**
 * The collage view: lays its layout out over the view's area, fills each piece with its photo
 * (centre-cropped to its outline, in order) and draws the dividing lines and, if asked, the outer frame. With
 * touch off it takes no touches, so a list row around it gets the taps.
 */
public class PuzzleCell extends View {
    public ShareItem puzzleLayout;
    public final List<Bitmap> pieceBitmaps = new ArrayList<>();
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public boolean touchEnable = true;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    /** The chosen piece, outlined; -1 for none. */
    public int selectedIndex = -1;

    public PuzzleCell(Context context) {
        this(context, null);
    }

    public PuzzleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setSelected(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    /** A new layout starts with no photos. */
    public void setPuzzleLayout(ShareItem layout) {
        this.puzzleLayout = layout;
        pieceBitmaps.clear();
        layoutPieces();
        invalidate();
    }

    /** The photo of the next empty piece; once every piece has one, more are ignored. */
    public void addBitmap(Bitmap bitmap) {
        if (puzzleLayout != null && pieceBitmaps.size() >= puzzleLayout.getCount()) {
            return;
        }
        pieceBitmaps.add(bitmap);
        invalidate();
    }

    public void setBitmaps(List<Bitmap> list) {
        pieceBitmaps.clear();
        for (Bitmap bitmap : list) {
            addBitmap(bitmap);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPieces();
    }

    public final void layoutPieces() {
        if (puzzleLayout != null) {
            puzzleLayout.setBoundary(new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        int count = Math.min(puzzleLayout.getCount(), pieceBitmaps.size());
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = pieceBitmaps.get(i);
            PieceHolder piece = puzzleLayout.holderAt(i);
            RectF rect = piece.getRect();
            if (bitmap == null || bitmap.isRecycled() || rect.isEmpty()) {
                continue;
            }
            float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2f,
                    rect.centerY() - bitmap.getHeight() * scale / 2f);
            canvas.save();
            canvas.clipPath(piece.getPath());
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            canvas.restore();
        }
        if (selectedIndex >= 0 && selectedIndex < count) {
            canvas.drawPath(puzzleLayout.holderAt(selectedIndex).getPath(), linePaint);
        }
        if (needDrawLine) {
            for (CropBoundary line : puzzleLayout.getInnerLines()) {
                canvas.drawLine(line.getStart().x, line.getStart().y, line.getEnd().x, line.getEnd().y, linePaint);
            }
        }
        if (needDrawOuterLine) {
            for (CropBoundary line : puzzleLayout.getOuterLines()) {
                canvas.drawLine(line.getStart().x, line.getStart().y, line.getEnd().x, line.getEnd().y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnable && super.onTouchEvent(event);
    }
}
