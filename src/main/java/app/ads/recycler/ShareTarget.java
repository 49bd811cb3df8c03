package app.ads.recycler;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.List;

import app.gallery.model.ResultCallback;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;
import kotlin.collections.CollectionsKt;

public final class ShareTarget implements ResultCallback, Parcelable {

    public static final Creator<ShareTarget> CREATOR = new Creator<ShareTarget>() {
        @Override
        public ShareTarget createFromParcel(Parcel in) {
            Preconditions2.checkNotNull(in, StringDecoder.decode(""));
            return new ShareTarget(in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public ShareTarget[] newArray(int size) {
            return new ShareTarget[size];
        }
    };

    public final String target;
    public final String text;
    public final int type;
    public final String extra;
    public boolean debug;

    public final String tag = StringDecoder.decode("");

    public ShareTarget(String target, String text, int type, String extra) {
        Preconditions2.checkNotNull(target, StringDecoder.decode(""));
        Preconditions2.checkNotNull(text, StringDecoder.decode(""));
        this.target = target;
        this.text = text;
        this.type = type;
        this.extra = extra;
    }

    public ShareTarget(String target, String text) {
        this(target, text, 0, "");
    }

    @Override
    public void onResult(Context context, List<String> paths, int size, boolean useCutout) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(paths, StringDecoder.decode(""));
        if (debug) {
            Log.d(tag, StringDecoder.decode("") + extra + StringDecoder.decode("") + size);
        }
        String first = CollectionsKt.getOrNull(paths, 0);
        if (first == null) {
            return;
        }
        if (size > 0) {
            ShareUtils.shareMultiple(context, first, target, text, size, type, extra);
        } else {
            ShareUtils.shareSingle(context, first, target, text);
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
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeString(extra);
    }
}
