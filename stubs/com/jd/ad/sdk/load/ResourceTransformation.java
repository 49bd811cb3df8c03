// Stand-in for the JD ad SDK (closed): a transformation applied to a loaded resource.
package com.jd.ad.sdk.load;

import android.content.Context;

import com.jd.ad.sdk.engine.Resource;

import java.security.MessageDigest;

public interface ResourceTransformation<T> {
    void updateDiskCacheKey(MessageDigest messageDigest);

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
