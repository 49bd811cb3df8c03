package app.grid.tile.layout.pattern.preset;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.ui.piece.ShareItem;

/**
 * Maps a piece count to every slanted layout variant for it (one to three pieces; none for more).
 */
public final class PresetCatalog {

    private PresetCatalog() {
    }

    public static List<ShareItem> load(int count) {
        List<ShareItem> vars = new ArrayList<>();
        switch (count) {
            case 1:
                for (int i = 0; i < 4; i++) {
                    vars.add(new SlantedOnePieceLayout(i));
                }
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    vars.add(new SlantTwoPieceLayout(i));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    vars.add(new SlantThreePieceLayout(i));
                }
                break;
        }
        return vars;
    }
}
