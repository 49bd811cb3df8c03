// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): the price info of a loaded ad.
package com.jd.ad.sdk.imp;

public class JadExtra {
    public int getPrice() {
        return 0;
    }
}
