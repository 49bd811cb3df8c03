package app.usage.tracker;

/**
 * The usage events of one app: a pair of times (start, end) for each event, and the event types.
 */
public class AppUsageEntry {
    private final long[] timeArray;
    private final int[] eventTypeArray;

    public AppUsageEntry(long[] timeArray, int[] eventTypeArray) {
        this.timeArray = timeArray;
        this.eventTypeArray = eventTypeArray;
    }

    public long[] getTimeArray() {
        return timeArray;
    }

    public int[] getEventTypeArray() {
        return eventTypeArray;
    }
}
