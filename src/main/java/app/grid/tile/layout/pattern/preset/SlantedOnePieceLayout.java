package app.grid.tile.layout.pattern.preset;

import app.puzzle.crop.geometry.LocalImageSource;
import app.puzzle.ui.piece.CropBoundary;

/**
 * Slanted one-photo layouts: the photo fills both sides of one slanted line; PresetCatalog.load(1) creates positions 0 to 3.
 */
public class SlantedOnePieceLayout extends LocalImageSource {
    public SlantedOnePieceLayout(int position) {
        super(position);
        setTag("0-1-" + position);
    }

    @Override
    public int getLayoutType() {
        return 4;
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
            case 2:
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.44f, 0.56f);
                break;
            case 3:
                cut(0, CropBoundary.Orientation.VERTICAL, 0.44f, 0.56f);
                break;
        }
    }
}
