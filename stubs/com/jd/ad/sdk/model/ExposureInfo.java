// Stand-in for the closed JD ad SDK (com.jd.ad): what part of an ad view is on screen. The SDK's own
// exposure rule is not known; this one counts a view as exposed when half of its area is visible.
package com.jd.ad.sdk.model;

public class ExposureInfo {
    public final int position;
    public final int visibleWidth;
    public final int visibleHeight;
    public final int width;
    public final int height;

    public ExposureInfo(int position, int visibleWidth, int visibleHeight, int width, int height) {
        this.position = position;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.width = width;
        this.height = height;
    }

    public boolean isExposable() {
        long area = (long) width * height;
        return area > 0 && 2L * visibleWidth * visibleHeight >= area;
    }
}
