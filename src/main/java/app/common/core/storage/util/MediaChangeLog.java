package app.common.core.storage.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Record of media changes made by the app (type 2: a picture removed), newest last; kept in memory
 * for the process.
 */
public final class MediaChangeLog {
    public static final List<Entry<?>> entries = new ArrayList<>();

    private MediaChangeLog() {
    }

    public static synchronized void insert(Entry<?> entry) {
        entries.add(entry);
    }

    public static final class Entry<T> {
        public final int type;
        public final T value;

        public Entry(int type, T value) {
            this.type = type;
            this.value = value;
        }
    }
}
