package app.grid.tile.layout.pattern.preset;

import app.puzzle.crop.geometry.LocalImageSource;
import app.puzzle.ui.piece.CropBoundary;

/**
 * Slanted three-piece layouts; PresetCatalog.load(3) creates positions 0 to 5.
 */
public class SlantThreePieceLayout extends LocalImageSource {
    public SlantThreePieceLayout(int position) {
        super(position);
        setTag("0-3-" + position);
    }

    @Override
    public int getLayoutType() {
        return 6;
    }

    @Override
    public void layout() {
        switch (this.position) {
            case 0:
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.58f, 0.42f);
                cut(0, CropBoundary.Orientation.VERTICAL, 0.58f, 0.42f);
                break;
            case 1:
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.58f, 0.42f);
                cut(1, CropBoundary.Orientation.VERTICAL, 0.58f, 0.42f);
                break;
            case 2:
                cut(0, CropBoundary.Orientation.VERTICAL, 0.58f, 0.42f);
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.58f, 0.42f);
                break;
            case 3:
                cut(0, CropBoundary.Orientation.VERTICAL, 0.58f, 0.42f);
                cut(1, CropBoundary.Orientation.HORIZONTAL, 0.58f, 0.42f);
                break;
            case 4:
                // three bands across
                cut(0, CropBoundary.Orientation.HORIZONTAL, 0.36f, 0.30f);
                cut(1, CropBoundary.Orientation.HORIZONTAL, 0.5f, 0.45f);
                break;
            case 5:
                cut(0, CropBoundary.Orientation.VERTICAL, 0.36f, 0.30f);
                cut(1, CropBoundary.Orientation.VERTICAL, 0.5f, 0.45f);
                break;
        }
    }
}
