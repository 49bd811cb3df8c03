package app.ads.recycler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import norvenix.PuzzleEditActivity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.ImageCallback;
import app.common.util.StringDecoder;
import app.grid.tile.layout.pattern.ItemFactory;
import app.grid.tile.layout.pattern.cell.StraightCollageLayout;
import app.grid.tile.layout.pattern.line.LinePiece;
import app.puzzle.ui.piece.ShareItem;
import app.puzzle.crop.geometry.LocalImageSource;
import app.core.util.Preconditions2;

/**
 * Starts the puzzle editor with the selected paths.
 */
public final class PuzzleEditorLauncher implements ImageCallback, Parcelable {

    public static final Creator<PuzzleEditorLauncher> CREATOR = new Creator<PuzzleEditorLauncher>() {
        @Override
        public PuzzleEditorLauncher createFromParcel(Parcel in) {
            Preconditions2.checkNotNullParameter(in, StringDecoder.decode(""));
            in.readInt();
            return new PuzzleEditorLauncher();
        }

        @Override
        public PuzzleEditorLauncher[] newArray(int size) {
            return new PuzzleEditorLauncher[size];
        }
    };

    @Override
    public void onImages(Context context, ArrayList<String> paths, List<Bitmap> tiles) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(paths, StringDecoder.decode(""));
        if (tiles == null) {
            return;
        }
        if (tiles.isEmpty()) {
            return;
        }
        List<ShareItem> items = ItemFactory.getAll(tiles.size());
        if (items.size() == 0) {
            return;
        }
        ShareItem selected = items.get(0);
        int layout = 0;
        if (selected instanceof LinePiece) {
            layout = ((LinePiece) selected).getLineIndex();
        } else if (selected instanceof StraightCollageLayout) {
            layout = ((StraightCollageLayout) selected).getImageIndex();
        }
        Intent i = new Intent(context, PuzzleEditActivity.class);
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        i.putStringArrayListExtra(StringDecoder.decode(""), paths);
        if (selected instanceof LocalImageSource) {
            i.putExtra(StringDecoder.decode(""), 0);
        } else {
            i.putExtra(StringDecoder.decode(""), 1);
        }
        i.putExtra(StringDecoder.decode(""), tiles.size());
        i.putExtra(StringDecoder.decode(""), layout);
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        context.startActivity(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions2.checkNotNullParameter(dest, StringDecoder.decode(""));
        dest.writeInt(1);
    }
}
