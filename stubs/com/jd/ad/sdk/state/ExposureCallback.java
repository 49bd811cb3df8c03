// Stand-in for the closed JD ad SDK (com.jd.ad): the per-ad flags of what was already reported.
package com.jd.ad.sdk.state;

public class ExposureCallback {
    private boolean exposed;
    private boolean updateReported;
    private boolean visibleReported;

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public boolean isUpdateReported() {
        return updateReported;
    }

    public void setUpdateReported(boolean updateReported) {
        this.updateReported = updateReported;
    }

    public boolean isVisibleReported() {
        return visibleReported;
    }

    public void setVisibleReported(boolean visibleReported) {
        this.visibleReported = visibleReported;
    }
}
