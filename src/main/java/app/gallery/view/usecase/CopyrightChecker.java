package app.gallery.view.usecase;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.gallery.model.ResultCallback;

/**
 * The result callback of the link router's music-album picker ("music_album"), keeping the page
 * the link came from. The music photo editor it opens is not in the build (its twin
 * {@code app.music.photoedit.presenter.PhotoEditSource} starts {@code com.music.MusicPhotoEditActivity},
 * which is out), so a picked photo opens nothing yet.
 */
public final class CopyrightChecker implements ResultCallback {

    public static final Parcelable.Creator<CopyrightChecker> CREATOR = new Parcelable.Creator<CopyrightChecker>() {
        @Override
        public CopyrightChecker createFromParcel(Parcel in) {
            return new CopyrightChecker(in.readString());
        }

        @Override
        public CopyrightChecker[] newArray(int size) {
            return new CopyrightChecker[size];
        }
    };

    public final String fromSource;

    public CopyrightChecker(String fromSource) {
        this.fromSource = fromSource;
    }

    @Override
    public void onResult(Context context, List<String> paths, int mode, boolean finish) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromSource);
    }
}
