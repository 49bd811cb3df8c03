package app.ads.loader;

import app.common.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存的键值
 *
 * [id]相同并且[type]相同，才认为是一个缓存
 */
public final class CacheKey {

    public final String id;
    public final String type;

    public CacheKey(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheKey)) return false;
        CacheKey that = (CacheKey) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id + StringDecoder.decode("") + type + ")";
    }

}
