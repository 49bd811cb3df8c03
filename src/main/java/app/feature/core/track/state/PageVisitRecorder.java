package app.feature.core.track.state;

/**
 * When the VIP page was last opened through each of its three entries (times in milliseconds, 0
 * for none); clear forgets them all.
 */
public final class PageVisitRecorder {

    public static final PageVisitRecorder INSTANCE = new PageVisitRecorder();

    public long setupTime;
    public long refreshTime;
    public long visitTime;

    private PageVisitRecorder() {
    }

    public final void setup(long time) {
        setupTime = time;
    }

    public final void refreshAd(long time) {
        refreshTime = time;
    }

    public final void markVisit(long time) {
        visitTime = time;
    }

    public final void clear() {
        setupTime = 0L;
        refreshTime = 0L;
        visitTime = 0L;
    }
}
