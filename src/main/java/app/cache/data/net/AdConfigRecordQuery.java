package app.cache.data.net;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.am.db.DBLogRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.entry.ConfigRecord;
import app.config.parse.TaskRunner;
import app.cache.db.AdCacheRepository;
import app.cache.db.EventSpecification;
import app.config.strategy.AdStrategyConfig;
import app.context.core.AppContextHolder;

/**
 * 广告设置
 * 容灾策略：
 * 1、设置请求超时
 * 2、记录请求异常
 */
public class AdConfigRecordQuery {

    /**
     * 阻塞线程查询广告配置，失败或者超时返回空
     *
     * @param request 查询请求
     * @return 查询的广告配置结果
     */
    @NonNull
    public Map<String, ConfigRecord> query(@NonNull LoadRequest request) {
        DBLogRecord dbLogRecord = new DBLogRecord();
        long start = System.currentTimeMillis();
        String extra = null;
        boolean timeout = true;
        CountDownLatch latch = new CountDownLatch(1);
        final Map<String, ConfigRecord> result = new HashMap<>();
        final String[] error = new String[1];
        if (!request.isReload()) {
            // 重新加载的不记录请求
            dbLogRecord.requestDBRecord(request);
        }

        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdCacheRepository repository = AdCacheRepository.getInstance();
                    Map<String, ConfigRecord> records = new HashMap<>(repository.query(new EventSpecification(request)));
                    // 如果查询的结果里面有效期已经失效的，则需要从数据库中删除
                    List<String> expired = filterExpired(records, request);
                    synchronized (result) {
                        result.putAll(records);
                    }
                    repository.remove(expired);
                } catch (Exception e) {
                    synchronized (result) {
                        error[0] = e.getClass().getName();
                    }
                } finally {
                    latch.countDown();
                }
            }
        });


        try {
            // 最多等待超时时间
            latch.await(AdStrategyConfig.getInstance(AppContextHolder.getContext()).getTimeoutMillis(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            extra = e.getClass().getName();
        }
        final Map<String, ConfigRecord> snapshot;
        synchronized (result) {
            snapshot = new HashMap<>(result);
            if (extra == null) {
                extra = error[0];
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (!request.isReload()) {
            // 重新加载的不记录请求
            dbLogRecord.responseDBRecord(request, duration, duration > AdStrategyConfig.getInstance(AppContextHolder.getContext()).getTimeoutMillis() ? timeout : false, extra, snapshot.size());
        }

        return snapshot;
    }

    @NonNull
    public final List<String> filterExpired(@NonNull Map<String, ConfigRecord> records, LoadRequest request) {
        List<String> expiredList = new ArrayList<>();
        Iterator<String> iterator = records.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ConfigRecord record = records.get(key);
            if (record != null && record.isValid()) {
                continue;
            }
            if (request.persistent) {
                expiredList.add(key);
                iterator.remove();

            } else {
                if (record != null) {
                    record.markStale(true);
                }
                request.setReload(true);
            }
        }
        return expiredList;
    }
}
