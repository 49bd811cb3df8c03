package app.net.sync.task.store;

import java.util.Objects;

/**
 * One page of a cached download: its address and its weight.
 */
public final class PageItem {
    public final String key;
    public final float weight;

    public PageItem(String key, float weight) {
        this.key = key;
        this.weight = weight;
    }

    public String getKey() {
        return key;
    }

    public float getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageItem)) return false;
        PageItem other = (PageItem) o;
        return Float.compare(weight, other.weight) == 0 && Objects.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, weight);
    }
}
