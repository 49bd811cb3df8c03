package app.grid.tile.layout.pattern.line;

import app.puzzle.ui.piece.ShareItem;

/**
 * A collage layout of slanted lines, one variant of its family; the layout pickers report the
 * variant's index.
 */
public interface LinePiece extends ShareItem {
    int getLineIndex();
}
