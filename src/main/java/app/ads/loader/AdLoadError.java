package app.ads.loader;

import app.common.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadError {

    public final AdNoFillReason album;
    public final CacheKey key;

    public AdLoadError(AdNoFillReason album, CacheKey key) {
        Intrinsics.checkNotNullParameter(album, StringDecoder.decode(""));
        this.album = album;
        this.key = key;
    }

    public final AdNoFillReason getAlbum() {
        return album;
    }

    public final CacheKey getKey() {
        return key;
    }

    public AdLoadError(AdNoFillReason album, CacheKey key, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(album, (i & 2) != 0 ? null : key);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdLoadError)) return false;
        AdLoadError that = (AdLoadError) other;
        if (this.album != that.album) return false;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = album.hashCode();
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + album + StringDecoder.decode("") + key + ")";
    }
}
