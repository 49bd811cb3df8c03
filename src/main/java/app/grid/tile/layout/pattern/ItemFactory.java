/*
 * Builds ShareItem layout objects from numeric codes. create returns one layout chosen by group
 * and piece count, and getAll gathers every layout for a source type from two catalogs.
 */
package app.grid.tile.layout.pattern;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.ui.piece.ShareItem;
import app.grid.tile.layout.pattern.preset.SlantThreePieceLayout;
import app.grid.tile.layout.pattern.preset.SlantTwoPieceLayout;
import app.grid.tile.layout.pattern.preset.SlantedOnePieceLayout;
import app.grid.tile.layout.pattern.cell.DensityUtils;
import app.grid.tile.layout.pattern.cell.SixPieceLayout;
import app.grid.tile.layout.pattern.cell.SevenPieceLayout;
import app.grid.tile.layout.pattern.cell.PieceLayoutVariants;
import app.grid.tile.layout.pattern.cell.TwoPieceLayout;
import app.grid.tile.layout.pattern.cell.FourPieceLayout;
import app.grid.tile.layout.pattern.cell.EightPieceLayout;
import app.grid.tile.layout.pattern.cell.SinglePieceLayout;
import app.grid.tile.layout.pattern.cell.GridPreset;

// 工厂类（用于创建对象）
public class ItemFactory {
    /**
     * When a is 0, b chooses from the first group and any b other than 2 or 3 gives
     * SlantedOnePieceLayout. When a is nonzero, b runs from 1 to 9 and any unknown b gives SinglePieceLayout.
     * c is passed to the chosen constructor unchanged.
     */
    public static ShareItem create(int a, int b, int c) {
        // For a, only zero versus nonzero matters, so a negative a uses the second group. For
        // example, create(0, 5, c) falls to the default and gives SlantedOnePieceLayout, while
        // create(-1, 5, c) gives GridPreset.
        if (a == 0) {
            switch (b) {
                case 2:
                    return new SlantTwoPieceLayout(c);
                case 1:
                    return new SlantedOnePieceLayout(c);
                case 3:
                    return new SlantThreePieceLayout(c);
                default:
                    return new SlantedOnePieceLayout(c);
            }
        } else {

            switch (b) {
                case 1:
                    // 处理Type1
                    return new SinglePieceLayout(c);
                case 2:
                    // 处理Type2
                    return new TwoPieceLayout(c);
                case 3:
                    // 处理Type3
                    return new DensityUtils(c);
                case 4:
                    return new FourPieceLayout(c);
                case 5:
                    return new GridPreset(c);
                case 6:
                    return new SixPieceLayout(c);
                case 7:
                    return new SevenPieceLayout(c);
                case 8:
                    return new EightPieceLayout(c);

                case 9:
                    // NinePieceLayout has no import, so it is named by its full package path.
                    return new app.grid.tile.layout.pattern.cell.NinePieceLayout(c);
                default:
                    return new SinglePieceLayout(c);
            }
        }

    }

    /**
     * Returns a new list on each call. All PieceLayoutVariants entries come first, then the
     * PresetCatalog entries, both built for the same sourceType, and nothing removes duplicates
     * between the two.
     */
    public static List<ShareItem> getAll(int sourceType) {

        List<ShareItem> items = new ArrayList<>();
        items.addAll(PieceLayoutVariants.build(sourceType));
        items.addAll(app.grid.tile.layout.pattern.preset.PresetCatalog.load(sourceType));

        return items;
    }
}
