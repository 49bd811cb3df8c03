package app.puzzle.ui.piece;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One cell of a collage layout (the area a picture fills), as handed out by
 * {@link ShareItem#holderAt(int)}.
 */
public interface PieceHolder {
    /** The area the piece fills. */
    RectF getRect();

    /** The outline of the piece. */
    Path getPath();
}
