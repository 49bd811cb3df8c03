package app.download.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feature.base.util.runtime.RecordOptions;
import app.config.strategy.AdStrategyConfig;
import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;

public class ConfigRecord implements Cloneable {


    public String id;

    public String label;


    public List<List<AssetGroup>> groups;

    @Nullable
    public List<AdItem> items;


    public String body;


    @Nullable
    public String footer;


    @Nullable
    public String subtitle;

    public long ttl;

  public   long sequence;

    public long expiresAt;

    public RecordOptions options;

    // Decoded once at class load; the results are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }


    public ConfigRecord(String s) {
        id = s;
    }


    @Nullable
    public static List<AdItem> copyItems(@Nullable List<AdItem> l) {
        if (l == null) {
            return null;
        }
        ArrayList<AdItem> copy = new ArrayList<>();
        for (AdItem item : l) {
            if (item == null) {
                continue;
            }
            try {
                copy.add((AdItem) item.clone());
            } catch (CloneNotSupportedException ignored) {
            }

        }
        return copy;
    }

    @Nullable
    public static List<List<AssetGroup>> copyGroups(@Nullable List<List<AssetGroup>> l) {
        if (l == null) {
            return null;
        }
        List<List<AssetGroup>> copy = new ArrayList<>();
        for (List<AssetGroup> item : l) {
            if (item == null) {
                continue;
            }
            List<AssetGroup> deepCopy = new ArrayList<>();
            for (AssetGroup one : item) {
                if (one == null) {
                    continue;
                }
                deepCopy.add(one.copy());
            }
            copy.add(deepCopy);
        }
        return copy;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }


    // Does nothing.
    public void setFlag(boolean isTest) {
    }

    // Set when the memory cache hands out a record past its expiry; the caller reloads it.
    public boolean stale;

    public void markStale(boolean stale) {
        this.stale = stale;
    }


    public void setBody(String body) {
        this.body = body;
    }


    @NonNull
    public Optional<String> getFooterOptional() {
        return Optional.fromNullable(footer);
    }


    public void setLabel(String label) {
        this.label = label;
    }

    @NonNull
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""))
                .append(id)
                .append(StringDecoder.decode(""))
                .append(label)
                .append(StringDecoder.decode(""))
                .append(body)
                .append(StringDecoder.decode("")
                );

        if (groups != null && !groups.isEmpty()) {

            int size = groups.size();

            for (int i = 0; i < size; i++) {
                List<AssetGroup> config1 = groups.get(i);

                int size1 = config1.size();

                for (int i1 = 0; i1 < size1; i1++) {
                    AssetGroup config2 = config1.get(i1);

                    List<AdSlotInfo> config3 = config2.getItems();

                    builder.append(StringDecoder.decode(""));

                    if (config3 != null) {

                        builder.append(i)
                                .append(StringDecoder.decode(""));

                        for (AdSlotInfo item : config3) {
                            builder.append(StringDecoder.decode(""))
                                    .append(item.getTitle())
                                    .append(StringDecoder.decode(""))
                                    .append(item.getTimestamp())
                                    .append(StringDecoder.decode(""))
                                    .append(item.getWeight())
                                    .append(StringDecoder.decode(""))
                                    .append(item.getLabel())
                                    .append(StringDecoder.decode(""))
                                    .append(item.getCount())
                                    .append(StringDecoder.decode(""));
                        }
                        builder.append("\n");
                    }
                }
            }
        }

        List<AdItem> items = getItemsOptional().or(Collections.emptyList());

        for (AdItem item : items) {
            builder.append(item)
                    .append("\n");
        }


        builder.append(StringDecoder.decode(""))
                .append(footer)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(subtitle)
                .append(StringDecoder.decode(""));

        return builder.toString();
    }


    public long getSequence() {
        return sequence;
    }


    public String getId() {
        return id;
    }




    public boolean isValid() {
        long current = System.currentTimeMillis();

        if (current < expiresAt) {
            return true;
        }

        return current < expiresAt + ttl;
    }

    public String getBody() {
        return body;
    }

    public List<List<AssetGroup>> getGroups() {
        return groups;
    }

    @NonNull
    public Optional<List<AdItem>> getItemsOptional() {
        return Optional.fromNullable(items);
    }


    @NonNull
    public Optional<String> getSubtitleOptional() {
        return Optional.fromNullable(subtitle);
    }


    public void setFooter(@Nullable String footer) {
        this.footer = footer;
    }


    public long getTtl() {
        return ttl;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }


    public void setItems(@Nullable List<AdItem> items) {
        this.items = items;
    }


    public String getLabel() {
        return label;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    @NonNull
    public ConfigRecord copy() {
        try {
            ConfigRecord config = (ConfigRecord) this.clone();
            config.groups = copyGroups(groups);
            config.items = copyItems(items);
            return config;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setTtl(long ttl) {
        if (ttl <= 0) {
            this.ttl = AdStrategyConfig.getInstance(
                    AppContextHolder.getContext()).getDefaultTtl();
            return;
        }

        this.ttl = ttl;
    }


    public void addGroup(List<AssetGroup> one, int pid) {
        if (one == null) {
            return;
        }

        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }

        if (this.groups.isEmpty() || this.groups.size() < pid) {
            this.groups.add(one);
            return;
        }
        List<AssetGroup> view = this.groups.get(pid - 1);
        if (view == null || view.isEmpty()) {
            return;
        }

        view.addAll(one);
    }


    public void addGroups(List<List<AssetGroup>> groups) {
        if (groups == null) {
            return;
        }

        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }

        this.groups.addAll(groups);
    }


    public void setSequence(long sequence) {
        this.sequence = sequence;
    }
}
