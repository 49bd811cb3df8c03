/*
 * Turns the stored telemetry rows into a FlatBuffers vector of Telemetry table offsets. serialize
 * queries the store that BaseCollector provides and takes the row list under key 3. It rebuilds
 * each row as a new table inside the given builder and returns the offset of the vector that holds
 * them, or 0 when there is nothing to write.
 */
package app.audio.report;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.util.ArrayList;

import app.monitor.collector.BaseCollector;
import app.device.BufferUtil;
import app.info.BaseInfoCollector;
import app.data.records.RouteConfig;
import app.data.records.Telemetry;
import app.records.RecordStore;
import app.config.RemoteDefaults.DurationSetting;

@SuppressLint("LongLogTag")
public class AudioStatsCollector extends BaseCollector {
    public AudioStatsCollector(Context context, BaseInfoCollector parent) {
        super(context, parent);
    }

    @Override
    public String getName() { return null; }
    @Override
    public DurationSetting getInterval() { return null; }
    @Override
    public DurationSetting getRetryInterval() { return null; }
    @Override
    public int getType() { return 2; }

    @Override
    public int serialize(FlatBufferBuilder builder) {
        RecordStore.QueryResult result = getStore().query();
        // A null query result returns offset 0 and writes nothing to the builder.
        if (result == null) return 0;

        // Stored rows are grouped by record type; type 3 holds the telemetry entries
        ArrayList<Table> events = (ArrayList) result.getRows().get(3);
        // A missing or empty group also returns 0, so no empty vector is written.
        if (events == null || events.isEmpty()) return 0;

        int size = events.size();
        int[] arr = new int[size];

        for (int i = 0; i < size; ++i) {
            Telemetry push = (Telemetry) events.get(i);

            // Each row is copied field by field, since a table read from stored bytes can't be
            // referenced from another buffer. The label string is created as an argument, so it
            // exists before createTelemetry starts its table.
            arr[i] = Telemetry.createTelemetry(builder,
                    push.getScale(),
                    push.getBias(),
                    push.getRatio(),
                    push.getTag(),
                    push.getCount(),
                    push.getCode(),
                    push.getVersion(),
                    push.getStamp(),
                    BufferUtil.createString(builder, push.getLabel()));
        }
        // arr keeps row order, so the vector lists the entries in the same order as the store
        // returned them.
        return RouteConfig.createIntVectorD(builder, arr);
    }

    @Override
    public int getVolumeCount() { return 3; }
}
