package app.stats;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.cloud.sync.ExpiringCacheGate;
import app.http.parse.FramedParser;
import base.FrameInput;
import stats.ConfigRoot;

/**
 * The answer to the device report (DeviceReport, "FU"): a ConfigRoot table with the config files
 * to download and the apps the server offers, and the report's next interval. The files are kept
 * as pending downloads, the offers in the stats database; the value is the number of files, -1
 * when the server flags an error. Kept as BatchReportTask keeps the stored-files answer ("fsit",
 * "fdc" read by ConfigLoader and DeviceReport; a guess: no schema is in the tree).
 */
public final class DownloadStore extends FramedParser<Integer> {
    public final ExpiringCacheGate.EventHolder holder;

    public DownloadStore(Context context, ExpiringCacheGate.EventHolder holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void parseFrame(FrameInput frameInput) throws IOException {
        frameInput.readShort();
    }

    @Override
    public Object parseResponse(ByteBuffer data) {
        ConfigRoot root = ConfigRoot.getRootAs(data);
        if (root.getType() != 0) {
            return -1;
        }
        Bundle bundle = new Bundle();
        // The version is the interval in minutes.
        bundle.putLong("fsit", root.getVersion() * 60 * 1000L);
        bundle.putInt("fdc", root.getFlags());
        PrefsStore.putAll(getContext(), bundle);
        long now = System.currentTimeMillis();
        ArrayList<DownloadInfo> files = new ArrayList<>();
        for (int i = 0; i < root.getEntriesLength(); i++) {
            files.add(new DownloadInfo(root.getEntry(i), now));
        }
        StatsStore.saveDownloads(files);
        ArrayList<SettingRecord> offers = new ArrayList<>();
        for (int i = 0; i < root.getRecordsLength(); i++) {
            offers.add(new SettingRecord(root.getRecord(i)));
        }
        StatsStore.saveSettings(offers);
        return files.size();
    }
}
