package app.grid.tile.layout.pattern.preset;

import app.puzzle.crop.geometry.LocalImageSource;
import app.puzzle.ui.piece.CropBoundary;

/**
 * Slanted two-piece layouts; PresetCatalog.load(2) creates positions 0 to 1.
 */
public class SlantTwoPieceLayout extends LocalImageSource {
    public SlantTwoPieceLayout(int position) {
        super(position);
        setTag("0-2-" + position);
    }

    @Override
    public int getLayoutType() {
        return 2;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.56f, 0.44f);
                break;
            case 1:
                cut(0, CropBoundary.Orientation.VERTICAL, 0.56f, 0.44f);
                break;
        }
    }
}
