package app.http;

/** Told when a failed call is sent again. */
public interface StatsListener {
    void onRetry();
}
