/*
 * Maps a piece count to the list of layout variants for that count. build creates one object of
 * the class matching the count for each position from 0 upward and adds each one to a fresh list.
 * The number of positions per count is fixed by each loop bound.
 */
package app.grid.tile.layout.pattern.cell;

import app.puzzle.ui.piece.ShareItem;
import java.util.ArrayList;
import java.util.List;

public class PieceLayoutVariants {
    // type is the number of pieces in the layout
    static public List<ShareItem> build(int type) {
        List<ShareItem> vars = new ArrayList<>();
        int i = 0;
        // Loop bounds for types 1 to 9 are 6, 6, 6, 8, 17, 12, 9, 11 and 8. For NinePieceLayout
        // and SevenPieceLayout these bounds equal the number of positions their layout() branches
        // handle.
        switch (type) {
            case 1:
                for (i = 0; i < 6; i++) {
                    vars.add(new SinglePieceLayout(i));
                }
                break;
            case 2:
                for (i = 0; i < 6; i++) {
                    vars.add(new TwoPieceLayout(i));
                }
                break;
            case 3:
                for (i = 0; i < 6; i++) {
                    vars.add(new DensityUtils(i));
                }
                break;
            case 4:
                for (i = 0; i < 8; i++) {
                    vars.add(new FourPieceLayout(i));
                }
                break;
            case 5:
                for (i = 0; i < 17; i++) {
                    vars.add(new GridPreset(i));
                }
                break;
            case 6:
                for (i = 0; i < 12; i++) {
                    vars.add(new SixPieceLayout(i));
                }
                break;
            case 7:
                for (i = 0; i < 9; i++) {
                    vars.add(new SevenPieceLayout(i));
                }
                break;
            case 8:
                for (i = 0; i < 11; i++) {
                    vars.add(new EightPieceLayout(i));
                }
                break;
            case 9:
                for (i = 0; i < 8; i++) {
                    vars.add(new NinePieceLayout(i));
                }
                break;
        }
        // A type outside 1 to 9 matches no case and gets an empty list rather than null.
        return vars;
    }
}
