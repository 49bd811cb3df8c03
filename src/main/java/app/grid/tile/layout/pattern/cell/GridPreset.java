package app.grid.tile.layout.pattern.cell;

import app.puzzle.ui.piece.CropBoundary.Orientation;

/**
 * Preset logical grid template. Each index produces a different logical arrangement.
 */
public class GridPreset extends FivePieceLayoutBase {


    public GridPreset(int layoutIndex) {
        super(layoutIndex);

        // The tag joins a fixed prefix with the index, so each preset index gets its own tag, for
        // example index 4 gives "1-5-4".
        setTag("1-5-"+layoutIndex);
    }

    @Override
    public void applyLayout() {
        // Create logical partitions only
        switch (layoutIndex) {
            case 0: // 2x2, cell 2 divided into 3
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                divideCell(2, 3, Orientation.VERTICAL);
                break;
            case 1: // 5 rows
                divideCell(0, 5, Orientation.HORIZONTAL);
                break;
            case 2: // Asymmetric -> split at 0.75
                splitCell(0, Orientation.HORIZONTAL, 0.75f);
                divideCell(1, 4, Orientation.VERTICAL);
                break;
            case 3: // 5 columns
                divideCell(0, 5, Orientation.VERTICAL);
                break;
            case 4: // Asymmetric -> split at 0.75
                splitCell(0, Orientation.VERTICAL, 0.75f);
                divideCell(1, 4, Orientation.HORIZONTAL);
                break;
            case 5: // 2 columns asymmetric, cell 0 divided into 4 rows
                splitCell(0, Orientation.VERTICAL, 0.25f);
                divideCell(0, 4, Orientation.HORIZONTAL);
                break;
            case 6:
                // 2 cols
                splitCell(0, Orientation.VERTICAL, 0.5f);
                // 3 rows (divide cell 0)
                divideCell(0, 3, Orientation.HORIZONTAL);
                // 2 rows (split cell 1)
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            case 7:
                // 2 cols
                splitCell(0, Orientation.VERTICAL, 0.5f);
                // 3 rows (divide cell 1)
                divideCell(1, 3, Orientation.HORIZONTAL);
                // 2 rows (split cell 0)
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            // Index 8 hands off to applyDefault(0) instead of building its own partitions here.
            case 8:
                applyDefault(0);
                break;
            case 9: // 3 cols asymetric v1
                splitWeighted(0, 2f/3f, 1f/3f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            case 10: // 3 cols asymetric v2
                splitWeighted(0, 1f/3f, 2f/3f);
                splitCell(3, Orientation.HORIZONTAL, 0.5f);
                break;
            case 11: // asymetric
                splitRatio(0, 2f/3f);
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            case 12: // asymetric
                splitRatio(0, 1f/3f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                break;
            case 13: // 2 rows asymetric, cell 0 divided into 4 columns
                splitCell(0, Orientation.HORIZONTAL, 0.25f);
                divideCell(0, 4, Orientation.VERTICAL);
                break;
            case 14: // 2 rows, cell 0 divided into 3 columns, cell 3 split into columns
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                divideCell(0, 3, Orientation.VERTICAL);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                break;
            // 0.6666667f is 2f/3f written as a literal, the same fraction cases 9 to 12 write as a
            // division.
            case 15: // Split into col then row split
                splitCell(0, Orientation.VERTICAL, 0.25f);
                splitCell(1, Orientation.VERTICAL, 0.6666667f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                break;
            case 16: // Split into row then col split
                splitCell(0, Orientation.HORIZONTAL, 0.25f);
                splitCell(1, Orientation.HORIZONTAL, 0.6666667f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                break;

            // Any index outside 0 to 16, negative ones included, falls back to the same five rows
            // as case 1.
            default:
                divideCell(0, 5, Orientation.HORIZONTAL); // fallback 5 rows
                break;
        }
    }

    /**
     * This returns 17 for every preset, whatever its layoutIndex.
     */
    @Override
    public int getLayoutType() {
        return 17;
    }
}
