package app.ads.recycler;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import norvenix.CutoutEditActivity;

import java.util.List;

import app.ads.core.recycler.edit.EditSession;
import app.gallery.model.ResultCallback;
import app.album.image.GuideRegistry;
import app.common.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.Preconditions2;
import kotlin.collections.CollectionsKt;

/**
 * Opens the first selected path in an edit session.
 */
public final class OpenInEditorCallback implements ResultCallback, Parcelable {

    public static final Creator<OpenInEditorCallback> CREATOR = new Creator<OpenInEditorCallback>() {
        @Override
        public OpenInEditorCallback createFromParcel(Parcel in) {
            Preconditions2.checkNotNull(in, StringDecoder.decode(""));
            return new OpenInEditorCallback(in.readString(), in.readInt() != 0);
        }

        @Override
        public OpenInEditorCallback[] newArray(int size) {
            return new OpenInEditorCallback[size];
        }
    };

    public final String target;
    public final boolean showProgress;

    public OpenInEditorCallback(String target, boolean showProgress) {
        Preconditions2.checkNotNull(target, StringDecoder.decode(""));
        this.target = target;
        this.showProgress = showProgress;
    }

    // Default-argument constructor: bit 2 of the mask falls back to showProgress = false
    public OpenInEditorCallback(String target, boolean showProgress, int mask, DefaultConstructorMarker marker) {
        this(target, (mask & 2) != 0 ? false : showProgress);
    }

    @Override
    public void onResult(Context context, List<String> paths, int size, boolean useCutout) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(paths, StringDecoder.decode(""));
        String first = CollectionsKt.getOrNull(paths, 0);
        if (first == null) {
            return;
        }
        EditSession session = new EditSession();
        session.target = target;
        session.showProgress = showProgress;
        session.mode = StringDecoder.decode("");
        if (!useCutout) {
            if (GuideRegistry.state.isShown()) {
                return;
            }
            GuideRegistry.state.setShown(true);
            ShareUtils.openEditor(context, session, first);
        } else {
            CutoutEditActivity.start(context, session, first, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions2.checkNotNull(dest, StringDecoder.decode(""));
        dest.writeString(target);
        dest.writeInt(showProgress ? 1 : 0);
    }
}
