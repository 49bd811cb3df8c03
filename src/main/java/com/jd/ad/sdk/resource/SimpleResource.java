/*
 * Wraps one non-null object as a Resource that hands back the same instance, reports a size of 1
 * and frees nothing on recycle.
 */
package com.jd.ad.sdk.resource;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.util.Preconditions;
import com.jd.ad.sdk.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    @Override
    public void recycle() {
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Gives the runtime class of the stored object, so a subclass instance yields the
        // subclass, cast without checking.
        return (Class<T>) data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
