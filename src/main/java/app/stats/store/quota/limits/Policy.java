package app.stats.store.quota.limits;

import androidx.annotation.NonNull;

public class Policy {

    public Thresholds thresholds = new Thresholds();
    public Bounds bounds = new Bounds();

    public static class Thresholds {
        public int minCount = -1;
        public int maxCount = -1;
        public int sessionLimit = -1;
        public int viewLimit = -1;
        public int timeout = -1;

        @NonNull
        @Override
        public String toString() {
            return "";
        }
    }

    public static class Bounds {
        public int min;
        public int max;

        @NonNull
        @Override
        public String toString() {
            return "";
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "";
    }
}
