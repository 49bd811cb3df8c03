package app.stats;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.cloud.sync.ExpiringCacheGate;
import app.http.parse.FramedParser;
import base.FrameInput;
import stats.ShareResultListener;

/**
 * The answer to the stored-files report (IdentifierReport, "BFU"): a ShareResultListener table
 * with the config files to download, the identifier records and the report's next interval. The
 * value is the number of files listed, -1 when the server flags an error. What is kept follows
 * the stats answer parser stats.ConfigUpdateParser ("asit"/"adc" there, "bfsit"/"bfdc" read by StoreChecker
 * and IdentifierReport here; a guess: no schema is in the tree).
 */
public final class BatchReportTask extends FramedParser<Integer> {
    public final ExpiringCacheGate.EventHolder holder;

    public BatchReportTask(Context context, ExpiringCacheGate.EventHolder holder) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void parseFrame(FrameInput frameInput) throws IOException {
        frameInput.readShort();
    }

    @Override
    public Object parseResponse(ByteBuffer data) {
        ShareResultListener root = ShareResultListener.getRootAs(data);
        if (root.getFlags() != 0) {
            return -1;
        }
        Bundle bundle = new Bundle();
        // The version is the interval in minutes.
        bundle.putLong("bfsit", root.getVersion() * 60 * 1000L);
        bundle.putInt("bfdc", root.getCount());
        PrefsStore.putAll(getContext(), bundle);
        long now = System.currentTimeMillis();
        ArrayList<DownloadInfo> files = new ArrayList<>();
        for (int i = 0; i < root.getItemLength(); i++) {
            files.add(new DownloadInfo(root.getItem(i), now));
        }
        StatsStore.saveDownloads(files);
        ArrayList<ModuleRecord> records = new ArrayList<>();
        for (int i = 0; i < root.getListsLength(); i++) {
            records.add(new ModuleRecord(root.getList(i)));
        }
        StatsStore.saveModules(records);
        return files.size();
    }
}
