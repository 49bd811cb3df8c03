package app.ads.recycler;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import norvenix.CutoutEditActivity;

import java.util.List;

import app.gallery.model.ResultCallback;
import app.ads.core.recycler.edit.EditSession;
import app.common.util.StringDecoder;
import kotlin.collections.CollectionsKt;
import app.core.util.Preconditions2;

public final class ShareItem implements ResultCallback, Parcelable {
    public final String name;
    public final String value;
    public final String extra;
    public final String tag;
    public boolean debug;

    public ShareItem(String name, String value) {
        this(name, value, "");
        Preconditions2.checkNotNull(name, StringDecoder.decode(""));
        Preconditions2.checkNotNull(value, StringDecoder.decode(""));
    }

    public ShareItem(String name, String value, String extra) {
        Preconditions2.checkNotNull(name, StringDecoder.decode(""));
        Preconditions2.checkNotNull(value, StringDecoder.decode(""));
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.tag = StringDecoder.decode("");
    }

    @Override
    public void onResult(Context context, List<String> paths, int sourceType, boolean isFromSticker) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(paths, StringDecoder.decode(""));
        if (debug) {
            Log.d(tag, StringDecoder.decode("") + extra + StringDecoder.decode("") + sourceType);
        }
        String path = CollectionsKt.getOrNull(paths, 0);
        if (path == null) return;
        EditSession session = new EditSession();
        session.name = name;
        session.value = value;
        CutoutEditActivity.start(context, session, path, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Preconditions2.checkNotNull(dest, StringDecoder.decode(""));
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(extra);
    }

    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel source) {
            Preconditions2.checkNotNull(source, StringDecoder.decode(""));
            return new ShareItem(source.readString(), source.readString(), source.readString());
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}
