package app.stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cloud.sync.ExpiringCacheGate;
import app.cloud.sync.SessionCacheStore;
import app.http.DataCallback;
import app.http.NetworkRequest;
import app.http.Result;
import app.platform.context.AppContext;

/**
 * The gate of the config update ("AU", {@link ModuleRecordReport}, answered by stats.ConfigUpdateParser): sent from
 * the main process once a day (by its name), with the modules the stats database holds, so the
 * server answers what changed since. Key "aulst" follows the other gates' "aclst"/"flst" (a guess).
 */
public final class DailyStatsJob extends ExpiringCacheGate {
    public DailyStatsJob(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        return SessionCacheStore.isActive();
    }

    @Override
    public String getKey() {
        return "aulst";
    }

    @Override
    public long getExpiryMillis() {
        return TimeUnit.DAYS.toMillis(1);
    }

    @Override
    public void onReport(EventHolder holder) {
        if (!AppContext.isOnline()) {
            sent = false;
            return;
        }
        Context context = getContext();
        List<ModuleRecord> stored = StatsStore.getModules();
        ArrayList<ModuleRecord> modules = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        new NetworkRequest<>(context, new ModuleRecordReport(context, this, holder, modules), new stats.ConfigUpdateParser(context, holder))
                .enqueue(new DataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        if (result.code == 0 && Boolean.TRUE.equals(result.value)) {
                            refresh();
                        }
                        sent = false;
                    }

                    @Override
                    public void onError(Exception e) {
                        sent = false;
                    }
                });
    }
}
