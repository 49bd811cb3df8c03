/*
 * Builds the "BFU" request body, a FlatBuffers record table that adds a cache-item vector, a
 * stored count, an identifier vector and an OAID string to the common device and app fields.
 * buildCacheItems pairs each file name in the session FileCache with the md5 of a matching
 * download record. buildIdentifierRecord takes its value from the StatsStore module record and
 * keeps it in the oaid field between calls. buildBytes computes these pieces and finishes the
 * table.
 */
package app.stats;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.core.util.Preconditions2;
import org.bun.mittmdid.help.MiitHelper;
import org.json.JSONObject;
import sdk.data.base.FileCache;
import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.adid.helper.AppIdUtil;
import app.adid.helper.PackageUtils;
import app.adid.helper.StringCache;

public final class IdentifierReport extends BaseExperimentRequest {
    /**
     * Starts empty and is overwritten only when a module record has data, so a later call with no
     * record reuses the last value found.
     */
    public String oaid = "";

    public IdentifierReport(Context context, ExpiringCacheGate cacheGate, ExpiringCacheGate.EventHolder eventHolder) {
        super(context, "BFU", cacheGate);
    }

    public static int buildCacheItems(FlatBufferBuilder flatBufferBuilder) {
        SessionCacheStore sessionCacheStore = SessionCacheStore.INSTANCE;
        FileCache fileCache = SessionCacheStore.getFileCache();
        // With no FileCache the name list is null and the method returns 0 below, however many
        // downloads exist.
        List<String> fileNames = fileCache != null ? fileCache.getFileNames() : null;
        SyncedConfigStore syncedConfigStore = SyncedConfigStore.INSTANCE;
        Iterable<DownloadInfo> downloadRecords = StatsStore.getDownloads();
        if (fileNames != null && !fileNames.isEmpty()) {
            int[] offsetArray = new int[fileNames.size()];
            int size = fileNames.size();
            for (int i = 0; i < size; i++) {
                String fileName = fileNames.get(i);
                String downloadMd5 = "";
                if (downloadRecords != null) {
                    // Take the md5 of the first download record with the same file name
                    Iterator<DownloadInfo> iterator = downloadRecords.iterator();
                    // The same download iterable is walked again for each file name, so the cost
                    // grows with names times records. match ends as null when no record has this
                    // name.
                    DownloadInfo match;
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        if (Preconditions2.areEqual(match.fileName, fileName)) {
                            break;
                        }
                    }
                    if (match != null) {
                        downloadMd5 = match.downloadMd5;
                    }
                }
                // Example: names [a, b] with one record for a whose md5 is m give the items (a, m)
                // and (b, "").
                offsetArray[i] = ReportItemBuilder.create(flatBufferBuilder, flatBufferBuilder.createString(fileName), flatBufferBuilder.createString(downloadMd5));
            }
            return IdentifierReportTableCreator.createCacheItemsVector(flatBufferBuilder, offsetArray);
        }
        return 0;
    }

    @Override
    public final byte[] buildBytes() throws IOException {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder();
        int brand = BaseExperimentRequest.buildHeaderOffset(flatBufferBuilder);
        int[] ids = BaseExperimentRequest.buildIdOffsets(flatBufferBuilder);
        int ids1 = 0;
        if (ids != null) {
            ids1 = IdentifierReportTableCreator.createIdsVector(flatBufferBuilder, ids);
        }
        int[] extras = BaseExperimentRequest.buildExtraOffsets(flatBufferBuilder);
        int extras1 = 0;
        if (extras != null) {
            extras1 = IdentifierReportTableCreator.createExtrasVector(flatBufferBuilder, extras);
        }
        JSONObject jsonObject = new JSONObject();
        // The boolean result is ignored here and nothing is stored; the JSON is serialized even if
        // fillExtras added nothing.
        BaseExperimentRequest.fillExtras(jsonObject);
        PrefsStore prefsStore = PrefsStore.INSTANCE;
        // Read from the "bfdc" key and sent as it is.
        int downloadCount = PrefsStore.getInt(getContext(), "bfdc");
        int buildCacheItems = buildCacheItems(flatBufferBuilder);
        int brandOffset = flatBufferBuilder.createString(Build.BRAND);
        int manufacturerOffset = flatBufferBuilder.createString(Build.MANUFACTURER);
        int modelOffset = flatBufferBuilder.createString(Build.MODEL);
        int cachedValueOffset = flatBufferBuilder.createString(StringCache.getValue());
        int extrasJsonOffset = flatBufferBuilder.createString(jsonObject.toString());
        // This local value is separate from the oaid field filled by buildIdentifierRecord. It
        // comes from MiitHelper only when AppIdUtil reports OAID support, and is empty otherwise.
        String oaid = "";
        if (AppIdUtil.isOaidSupported()) {
            oaid = MiitHelper.getOAID();
        }
        int oaidOffset = flatBufferBuilder.createString(oaid);
        // buildIdentifierRecord runs inside this argument list, after oaidOffset and before the
        // table is started, so its vector still comes before the table.
        flatBufferBuilder.finish(IdentifierReportTableCreator.createRecordTable(flatBufferBuilder, brand, System.currentTimeMillis(), BaseExperimentRequest.getProtocolVersion(), BaseExperimentRequest.buildChannelOffset(flatBufferBuilder), BaseExperimentRequest.buildUserIdOffset(flatBufferBuilder), BaseExperimentRequest.buildDeviceIdOffset(flatBufferBuilder), buildSessionOffset(flatBufferBuilder), PackageUtils.getVersionCode(getContext()), BaseExperimentRequest.buildAppKeyOffset(flatBufferBuilder), PackageUtils.getFirstInstallTimeCached(getContext()), PackageUtils.getLastUpdateTime(getContext()), ids1, extras1, buildScreenOffset(flatBufferBuilder), buildCacheItems, downloadCount, Build.VERSION.SDK_INT, buildOsOffset(flatBufferBuilder), buildCarrierOffset(flatBufferBuilder), buildNetworkOffset(flatBufferBuilder), BaseExperimentRequest.buildLocaleOffset(flatBufferBuilder), brandOffset, manufacturerOffset, modelOffset, cachedValueOffset, extrasJsonOffset, buildIdentifierRecord(flatBufferBuilder), oaidOffset));
        return flatBufferBuilder.sizedByteArray();
    }

    public final int buildIdentifierRecord(FlatBufferBuilder flatBufferBuilder) throws IOException {
        int[] offsetArray = new int[1];
        boolean hasIdentifier = true;
        // The loop body runs exactly once; break is how it marks the identifier as missing.
        for (int i = 0; i <= 0; i++) {
            SyncedConfigStore syncedConfigStore = SyncedConfigStore.INSTANCE;
            ModuleRecord record = StatsStore.getModuleRecord();
            // A null record and a record with null data both leave the oaid field unchanged.
            if (record != null && record.getData() != null) {
                this.oaid = record.getData();
            }
            if (!TextUtils.isEmpty(this.oaid)) {
                offsetArray[0] = FaceAgreementListener.create(flatBufferBuilder, flatBufferBuilder.createString(this.oaid));
            } else {
                hasIdentifier = false;
                break;
            }
        }
        // With an identifier this returns a one-item vector. With an empty one it returns 0, so no
        // identifier vector is written.
        if (hasIdentifier) {
            return FileTable.createIdentifiersVector(flatBufferBuilder, offsetArray);
        }
        return 0;
    }
}
