package app.monitor.collector;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import app.config.RemoteDefaults.DurationSetting;
import app.info.BaseInfoCollector;
import app.records.RecordStore;

/**
 * Base of the device information collectors: each writes its part of the report into a
 * FlatBuffers builder and answers 0 when it has nothing to write. The parent is the collector
 * that runs this one.
 */
public abstract class BaseCollector extends BaseInfoCollector {
    private final Context context;
    private final RecordStore store = new RecordStore();

    public BaseCollector(Context context, BaseInfoCollector parent) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The rows recorded for this collector. */
    public RecordStore getStore() {
        return store;
    }

    public abstract String getName();

    public abstract DurationSetting getInterval();

    public abstract DurationSetting getRetryInterval();

    public abstract int getType();

    /** Writes this collector's part; returns its offset, or 0 when nothing was written. */
    public abstract int serialize(FlatBufferBuilder builder);

    /** A collector that does not say otherwise counts none. */
    public int getVolumeCount() {
        return 0;
    }
}
