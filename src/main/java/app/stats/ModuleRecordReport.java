/*
 * Builds the FlatBuffers request body for a report of type 7. buildBytes logs a start event,
 * gathers app, device, storage, network and build details and the module list from buildModules
 * into one request table, then logs a finish event and returns the bytes. buildModules also fills
 * countMap with each record's name and c3 value, so the map holds these entries only once
 * buildBytes has run.
 */
package app.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.net.info.NetworkUtils;
import app.adid.helper.PackageUtils;
import app.adid.helper.StringCache;
import app.adid.helper.StorageUtils;
import app.cloud.sync.ExpiringCacheGate;

@SuppressLint("LongLogTag")
public final class ModuleRecordReport extends BaseExperimentRequest {
    public final ExpiringCacheGate.EventHolder eventHolder;
    public final ArrayList<ModuleRecord> records;
    /**
     * A name seen twice keeps the later record's c3, and entries stay in the map across repeated
     * builds.
     */
    public final HashMap<String, Integer> countMap;

    public ModuleRecordReport(final Context ctx, final ExpiringCacheGate gate, final ExpiringCacheGate.EventHolder holder, final ArrayList<ModuleRecord> records) {
        super(ctx, "AU", gate);
        this.eventHolder = holder;
        this.records = records;
        this.countMap = new java.util.HashMap<>();
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final byte[] buildBytes() throws IOException {
        // Logs the start of the build, then serializes every request field in a fixed order.
        final Bundle startBundle = new Bundle();
        startBundle.putString("action_s", "AQB");
        startBundle.putString("name_s", eventHolder.trigger.name());
        EventLogger.sendBundle(startBundle, true);
        // Every string and vector is created before createRequest, because FlatBuffers cannot
        // build a nested object while a table is under construction.
        final FlatBufferBuilder fbb = new FlatBufferBuilder();
        final int idOffset = BaseExperimentRequest.buildHeaderOffset(fbb);
        final short version = BaseExperimentRequest.getProtocolVersion();
        final int headerOffset = BaseExperimentRequest.buildDeviceIdOffset(fbb);
        final int header = buildSessionOffset(fbb);
        final int appId = PackageUtils.getVersionCode(getContext());
        final int localeOffset = BaseExperimentRequest.buildAppKeyOffset(fbb);
        final long lastUpdate = PackageUtils.getLastUpdateTime(getContext());
        final long freeSpace = StorageUtils.getAvailableStorage();
        final int[] networks = BaseExperimentRequest.buildIdOffsets(fbb);
        // A null offset array gives 0 in place of a vector offset; the same holds for typeVec
        // below.
        final int netVec = networks != null ? EventTracker.createNetworkVector(fbb, networks) : 0;
        final int modules = buildModules(fbb);
        final int adc = PrefsStore.getInt(getContext(), "adc");
        final int[] types = BaseExperimentRequest.buildExtraOffsets(fbb);
        final int typeVec = types != null ? EventTracker.createTypeVector(fbb, types) : 0;
        final int session = buildScreenOffset(fbb);
        final int uuidOffset = fbb.createString(StringCache.getValue());
        final byte netType = NetworkUtils.getActiveNetworkType(getContext());
        final int brand = fbb.createString(Build.BRAND);
        final int manufacturer = fbb.createString(Build.MANUFACTURER);
        final int model = fbb.createString(Build.MODEL);
        final JSONObject extras = new JSONObject();
        BaseExperimentRequest.fillExtras(extras);
        final int extrasOffset = fbb.createString(extras.toString());
        // The offsets built inside this argument list are still created before the request table
        // starts, since Java evaluates every argument, left to right, before making the call.
        fbb.finish(EventTracker.createRequest(fbb, idOffset,
                System.currentTimeMillis(), version, BaseExperimentRequest.buildChannelOffset(fbb),
                BaseExperimentRequest.buildUserIdOffset(fbb), headerOffset, header, appId, localeOffset,
                lastUpdate, freeSpace, netVec, modules, adc, typeVec, session,
                Build.VERSION.SDK_INT, buildOsOffset(fbb), buildCarrierOffset(fbb), buildNetworkOffset(fbb),
                BaseExperimentRequest.buildLocaleOffset(fbb), uuidOffset, netType, brand, manufacturer,
                model, extrasOffset));
        // The finish event is logged only after the buffer is finished, so an exception thrown
        // earlier in the build skips it.
        final Bundle doneBundle = new Bundle();
        doneBundle.putString("action_s", "AQE");
        doneBundle.putString("name_s", eventHolder.trigger.name());
        EventLogger.sendBundle(doneBundle, true);
        // sizedByteArray copies out just the finished bytes, because FlatBufferBuilder fills its
        // buffer from the end.
        return fbb.sizedByteArray();
    }

    // Serializes the module records and remembers each module's count by name.
    public final int buildModules(final FlatBufferBuilder fbb) throws IOException {
        final int size = records.size();
        final Bundle bundle = new Bundle();
        bundle.putString("action_s", "AQ");
        bundle.putString("source_s", EventLogger.sourceOf(eventHolder));
        bundle.putString("name_s", eventHolder.trigger.name());
        // count_l carries the number of records, which may be 0; the loop then creates an empty
        // modules vector.
        bundle.putInt("count_l", size);
        EventLogger.sendBundle(bundle, true);
        final int[] arr = new int[size];
        for (int i = 0; i < size; i++) {
            ModuleRecord r = records.get(i);
            int tagsV = 0;
            final int[] tagArr = r.getDataAsInts();
            // Records with null or empty tag data keep tagsV at 0 rather than writing an empty
            // vector.
            if (tagArr != null && tagArr.length != 0) {
                tagsV = SyncEntry.createTagsVector(fbb, tagArr);
            }
            countMap.put(r.getName(), r.getC3());
            // The name string and tags vector must exist before createEntry starts the entry
            // table.
            final int nameOff = fbb.createString(r.getName());
            // Offsets are stored by index, so the modules vector lists entries in the same order
            // as records.
            arr[i] = SyncEntry.createEntry(fbb, nameOff, tagsV, r.getC3());
        }
        return EventTracker.createModulesVector(fbb, arr);
    }
}
