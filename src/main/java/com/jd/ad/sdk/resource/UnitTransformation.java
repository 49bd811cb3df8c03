/*
 * Identity transformation: returns the given resource unchanged and adds nothing to the disk cache
 * key digest.
 */
package com.jd.ad.sdk.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.load.ResourceTransformation;
import com.jd.ad.sdk.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements ResourceTransformation<T> {

    /**
     * One shared instance serves every type T because the class holds no state and never reads the
     * resource.
     */
    public static final ResourceTransformation<?> INSTANCE = new UnitTransformation<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> UnitTransformation<T> getInstance() {
        return (UnitTransformation<T>) INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                                 int outHeight) {
        // Output width and height are ignored, and the input resource itself is returned.
        return resource;
    }
}
