// Stand-in for the JD ad SDK (closed): a loaded resource as the SDK's resource classes see it.
package com.jd.ad.sdk.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
