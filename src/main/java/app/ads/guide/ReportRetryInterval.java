package app.ads.guide;

/**
 * How many hours ReportUrlSender waits before it tries a report again. No setting for it is in the
 * tree, so it is a fixed day (a guess).
 */
public final class ReportRetryInterval {
    private ReportRetryInterval() {
    }

    public static int getSecondaryLimit() {
        return 24;
    }
}
