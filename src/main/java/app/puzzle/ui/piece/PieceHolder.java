package app.puzzle.ui.piece;

/**
 * One cell of a collage layout (the area a picture fills), as handed out by
 * {@link ShareItem#holderAt(int)}.
 */
public interface PieceHolder {
}
