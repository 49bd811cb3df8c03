/*
 * Serializes one app-and-device snapshot into a FlatBuffers byte array for the request base class,
 * which is constructed here with the tag "AC" and the shared cache gate. buildBytes gathers the
 * header, device id, session, version code, install and update times, an optional id vector,
 * network type, OS, carrier and build strings, then finishes a single report table from them;
 * getType reports 7.
 */
package app.stats;

import android.content.Context;
import android.os.Build;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;

import app.cloud.sync.ExpiringCacheGate;
import app.net.info.NetworkUtils;
import app.adid.helper.PackageUtils;

public final class AppInfoRequest extends BaseExperimentRequest {
    public AppInfoRequest(Context context, ExpiringCacheGate cacheGate) {
        super(context, "AC", cacheGate);
    }

    @Override
    public final byte[] buildBytes() throws IOException {
        // A fresh builder is made on each call, so no builder state carries from one request body
        // to the next.
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder();
        int brand = BaseExperimentRequest.buildHeaderOffset(flatBufferBuilder);
        short protocolVersion = BaseExperimentRequest.getProtocolVersion();
        int deviceIdOffset = BaseExperimentRequest.buildDeviceIdOffset(flatBufferBuilder);
        int sessionOffset = buildSessionOffset(flatBufferBuilder);
        int versionCode = PackageUtils.getVersionCode(getContext());
        int appKeyOffset = BaseExperimentRequest.buildAppKeyOffset(flatBufferBuilder);
        long firstInstallTime = PackageUtils.getFirstInstallTimeCached(getContext());
        long lastUpdateTime = PackageUtils.getLastUpdateTime(getContext());
        int[] ids = BaseExperimentRequest.buildIdOffsets(flatBufferBuilder);
        int ids1 = 0;
        // A null id array leaves ids1 at 0, which is passed in place of a vector offset, so no ids
        // vector is built.
        if (ids != null) {
            ids1 = FileTable.createIdsVector(flatBufferBuilder, ids);
        }
        byte networkType = NetworkUtils.getActiveNetworkType(getContext());
        int brandOffset = flatBufferBuilder.createString(Build.BRAND);
        int manufacturerOffset = flatBufferBuilder.createString(Build.MANUFACTURER);
        int modelOffset = flatBufferBuilder.createString(Build.MODEL);
        int emptyOffset = flatBufferBuilder.createString("");
        // In FlatBuffers, strings and vectors must exist before their table is begun. The offsets
        // built inside this argument list (channel, OS, network, carrier) are evaluated before
        // createReportTable runs, so they also come first. The timestamp is taken here, after all
        // the earlier lookups.
        flatBufferBuilder.finish(ReportTable.createReportTable(flatBufferBuilder, brand, System.currentTimeMillis(), protocolVersion, BaseExperimentRequest.buildChannelOffset(flatBufferBuilder), deviceIdOffset, sessionOffset, versionCode, appKeyOffset, firstInstallTime, lastUpdateTime, ids1, buildOsOffset(flatBufferBuilder), Build.VERSION.SDK_INT, networkType, buildNetworkOffset(flatBufferBuilder), buildCarrierOffset(flatBufferBuilder), brandOffset, manufacturerOffset, modelOffset, emptyOffset));
        // sizedByteArray returns only the finished bytes, copied out of the builder's backing
        // buffer.
        return flatBufferBuilder.sizedByteArray();
    }

    @Override
    public final byte getType() {
        return (byte) 7;
    }
}
