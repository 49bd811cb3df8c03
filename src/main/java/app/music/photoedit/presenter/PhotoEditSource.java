/*
 * Carries a source label through a Parcel and acts as the gallery's result callback. When a
 * selection arrives, it opens the music photo editor with the first chosen path. The label is
 * stored and parceled, but onResult does not read it.
 */
package app.music.photoedit.presenter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.music.MusicPhotoEditActivity;

import java.util.List;

import app.gallery.model.ResultCallback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditSource implements ResultCallback, Parcelable {

    public static final Parcelable.Creator<PhotoEditSource> CREATOR = new Parcelable.Creator<PhotoEditSource>() {
        @Override
        public PhotoEditSource createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reads the single string that writeToParcel writes; the two must stay in the same
            // order.
            return new PhotoEditSource(in.readString());
        }

        @Override
        public PhotoEditSource[] newArray(int size) {
            return new PhotoEditSource[size];
        }
    };
    public final String source;

    public PhotoEditSource(String fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        this.source = fromSource;
    }

    @Override
    public void onResult(Context context, List<String> result, int total, boolean shouldOpenAlbum) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(result, "result");
        // An empty selection does nothing. Only the first path is used, and total and
        // shouldOpenAlbum are ignored.
        String str = CollectionsKt.getOrNull(result, 0);
        if (str == null) {
            return;
        }
        MusicPhotoEditActivity.Companion.launch(context, str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.source);
    }
}
