/*
 * Builds the "FU" request body: a FlatBuffers config table describing the device, an app entry,
 * ids, extras and, only in some cases, the stored download list. buildBytes brackets the work with
 * two EventLogger bundles that carry the holder's trigger name, "FQB" before and "FQE" after. It
 * uses the PrefsStore keys "flli", "vld" and "fdc" as state shared across calls. buildDownloadList
 * reads the StatsStore downloads and reports how many it queued through EventLogger.logQueued.
 */
package app.stats;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.util.List;

import app.core.util.Preconditions2;
import org.json.JSONObject;
import app.cloud.sync.ExpiringCacheGate;
import app.adid.helper.PackageUtils;
import app.adid.helper.StringCache;

public final class DeviceReport extends BaseExperimentRequest {
    /**
     * Supplies the trigger name for both logged bundles and is passed to logQueued; a null holder
     * fails at the first bundle, before anything is built.
     */
    public final ExpiringCacheGate.EventHolder holder;

    public DeviceReport(Context context, ExpiringCacheGate cacheGate, ExpiringCacheGate.EventHolder eventHolder) {
        super(context, "FU", cacheGate);
        this.holder = eventHolder;
    }

    @Override
    public final byte[] buildBytes() throws IOException {
        EventLogger eventLogger = EventLogger.INSTANCE;
        ExpiringCacheGate.EventHolder beginHolder = this.holder;
        Bundle beginBundle = new Bundle();
        beginBundle.putString("action_s", "FQB");
        beginBundle.putString("name_s", beginHolder.trigger.name());
        // This is sent before any building, so the end bundle goes out only if nothing in between
        // throws; an IOException leaves a begin event with no matching end.
        EventLogger.sendBundle(beginBundle, true);
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder();
        int brand = BaseExperimentRequest.buildHeaderOffset(flatBufferBuilder);
        int[] ids = BaseExperimentRequest.buildIdOffsets(flatBufferBuilder);
        int ids1 = 0;
        if (ids != null) {
            ids1 = DeviceReportTableCreator.createIdsVector(flatBufferBuilder, ids);
        }
        int[] extras = BaseExperimentRequest.buildExtraOffsets(flatBufferBuilder);
        int extras1 = 0;
        if (extras != null) {
            extras1 = DeviceReportTableCreator.createExtrasVector(flatBufferBuilder, extras);
        }
        JSONObject jsonObject = new JSONObject();
        // Only when fillExtras returns true is the serialized extras JSON compared with the copy
        // stored under "flli". If they differ, the new JSON is stored and "vld" is set to true.
        if (BaseExperimentRequest.fillExtras(jsonObject)) {
            PrefsStore prefsStore = PrefsStore.INSTANCE;
            String storedExtras = PrefsStore.getString(getContext(), "flli", "");
            if (!Preconditions2.areEqual(jsonObject.toString(), storedExtras)) {
                PrefsStore prefsStore2 = PrefsStore.INSTANCE;
                PrefsStore.putString(getContext(), "flli", jsonObject.toString());
                PrefsStore prefsStore3 = PrefsStore.INSTANCE;
                // This runs before the "vld" check below, so a call that detects changed extras
                // also skips the download list in the same body.
                PrefsStore.putBoolean(getContext(), "vld", true);
            }
        }
        // A one-element vector holding a single app entry table made of the session offset,
        // version code and installer name.
        int[] clockOffsets = new int[1];
        String installerName = PackageUtils.getInstallerName(getContext());
        clockOffsets[0] = AppEntryTableBuilder.create(flatBufferBuilder, buildSessionOffset(flatBufferBuilder), PackageUtils.getVersionCode(getContext()), flatBufferBuilder.createString(installerName));
        int clockVector = DeviceReportTableCreator.createClockVector(flatBufferBuilder, clockOffsets);
        PrefsStore prefsStore4 = PrefsStore.INSTANCE;
        int downloadList = 0;
        int downloadCount = 0;
        // While "vld" is not true, the body carries the download vector and the "fdc" count.
        // Otherwise both stay 0, so the table gets no download vector and a count of zero.
        if (!PrefsStore.getBoolean(getContext(), "vld")) {
            downloadList = buildDownloadList(flatBufferBuilder);
            PrefsStore prefsStore5 = PrefsStore.INSTANCE;
            downloadCount = PrefsStore.getInt(getContext(), "fdc");
        }
        int brandOffset = flatBufferBuilder.createString(Build.BRAND);
        int manufacturerOffset = flatBufferBuilder.createString(Build.MANUFACTURER);
        int modelOffset = flatBufferBuilder.createString(Build.MODEL);
        int cachedValueOffset = flatBufferBuilder.createString(StringCache.getValue());
        int extrasJsonOffset = flatBufferBuilder.createString(jsonObject.toString());
        // Every offset, including those built inline in this argument list, is created before the
        // config table is begun. buildSessionOffset is called here a second time, apart from the
        // call inside the app entry above.
        flatBufferBuilder.finish(DeviceReportTableCreator.createConfigTable(flatBufferBuilder, brand, System.currentTimeMillis(), BaseExperimentRequest.getProtocolVersion(), BaseExperimentRequest.buildChannelOffset(flatBufferBuilder), BaseExperimentRequest.buildUserIdOffset(flatBufferBuilder), BaseExperimentRequest.buildDeviceIdOffset(flatBufferBuilder), buildSessionOffset(flatBufferBuilder), PackageUtils.getVersionCode(getContext()), BaseExperimentRequest.buildAppKeyOffset(flatBufferBuilder), PackageUtils.getFirstInstallTimeCached(getContext()), PackageUtils.getLastUpdateTime(getContext()), ids1, extras1, buildScreenOffset(flatBufferBuilder), clockVector, downloadList, downloadCount, Build.VERSION.SDK_INT, buildOsOffset(flatBufferBuilder), buildCarrierOffset(flatBufferBuilder), buildNetworkOffset(flatBufferBuilder), BaseExperimentRequest.buildLocaleOffset(flatBufferBuilder), brandOffset, manufacturerOffset, modelOffset, cachedValueOffset, extrasJsonOffset));
        EventLogger eventLogger2 = EventLogger.INSTANCE;
        ExpiringCacheGate.EventHolder endHolder = this.holder;
        Bundle endBundle = new Bundle();
        endBundle.putString("action_s", "FQE");
        endBundle.putString("name_s", endHolder.trigger.name());
        EventLogger.sendBundle(endBundle, true);
        return flatBufferBuilder.sizedByteArray();
    }

    public final int buildDownloadList(FlatBufferBuilder flatBufferBuilder) {
        SyncedConfigStore syncedConfigStore = SyncedConfigStore.INSTANCE;
        // StatsStore may return null or an empty list; both lead to the 0 branch below.
        List<DownloadInfo> downloads = StatsStore.getDownloads();
        if (downloads != null && !downloads.isEmpty()) {
            int size = downloads.size();
            int[] offsetArray = new int[size];
            for (int i = 0; i < size; i++) {
                DownloadInfo downloadInfo = downloads.get(i);
                // Each item pairs a download's file name with its md5 string, and both strings are
                // created before the item table.
                offsetArray[i] = ReportItemBuilder.create(flatBufferBuilder, flatBufferBuilder.createString(downloadInfo.fileName), flatBufferBuilder.createString(downloadInfo.downloadMd5));
            }
            EventLogger eventLogger = EventLogger.INSTANCE;
            // The logged count equals the vector length: for example, 3 downloads give a 3-item
            // vector and logQueued(holder, 3).
            EventLogger.logQueued(this.holder, size);
            return DeviceReportTableCreator.createDataVector(flatBufferBuilder, offsetArray);
        }
        EventLogger eventLogger2 = EventLogger.INSTANCE;
        // Returns 0 as the no-vector offset but still logs a count of zero, so each call reports a
        // queued count.
        EventLogger.logQueued(this.holder, 0);
        return 0;
    }
}
