/*
 * Loads string-keyed page configuration records and keeps them in a memory cache and a repository.
 * fetchPages reads from a memory loader and falls back to a second query whose result is written
 * back to memory, while resolve fetches fresh records, may rerun that fallback, then stores the
 * fetched map both ways. AdCloseListener carries a status string and the resulting map back to
 * callers.
 */
package app.cache.data.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.Map;

import app.cache.db.AdCacheRepository;
import app.common.util.StringDecoder;
import app.config.parse.ServiceException;
import app.config.parse.TaskRunner;
import app.data.store.core.memory.MemoryCache;
import app.download.entry.ConfigRecord;

@SuppressLint("LongLogTag")
public class PageConfigLoader {

    static {
        StringDecoder.decode("KR9VPkMgJxl4QF9KeDg+FRhYIQgGE2knAhcDXTAfIgVXIR8OBg==");
    }

    public class AdCloseListener {
        public String status = StringDecoder.decode("Myt0");
        public Map<String, ConfigRecord> result;
    }

    /*获取page配置，本地配置不完整时重新加载并写入内存缓存*/
    @NonNull
    public Map<String, ConfigRecord> fetchPages(@NonNull LoadRequest pageFactory, @NonNull AdCloseListener listener) {
        Map<String, ConfigRecord> pagesMap = new MemoryConfigLoader().load(pageFactory);
        // The fallback runs when memory holds fewer or more records than requested URLs, e.g.
        // three URLs but two cached records triggers a requery.
        if (pagesMap.isEmpty() || pagesMap.size() != pageFactory.getUrls().size()) {
            pagesMap = new AdConfigRecordQuery().query(pageFactory);
            listener.status = StringDecoder.decode("JSg=");
            saveToMemory(pagesMap);
        }
        return pagesMap;
    }

    @NonNull
    public AdCloseListener createListener(LoadRequest request) {
        AdCloseListener listener = new AdCloseListener();
        // The listener goes in before result is set so fetchPages can overwrite its status first.
        listener.result = fetchPages(request, listener);
        return listener;
    }

    @NonNull
    public Map<String, ConfigRecord> resolve(LoadRequest pageFactory, AdCloseListener loadNetWorkListener, Map<String, ConfigRecord> pageRecordMap) throws ServiceException {
        Map<String, ConfigRecord> loadedConfig = new PageConfigFetcher().fetch(pageFactory);
        if (pageFactory.isReload() && loadedConfig != null && loadedConfig.size() > 0) {
            ConfigRecord record = loadedConfig.get(pageFactory.getCacheKey());
            if (pageRecordMap != null
                    && (record.options == null || record.options.code.equals(StringDecoder.decode("UA==")))) {
                // Sets the reload flag before rerunning fetchPages; the fresh listener's status is
                // dropped.
                pageFactory.reload = true;
                fetchPages(pageFactory, new AdCloseListener());
            }

        }
        store(loadedConfig);

        // Only a non-empty fetched map replaces the caller's map; otherwise pageRecordMap comes
        // back unchanged.
        if (loadedConfig != null && loadedConfig.size() > 0) {
            loadNetWorkListener.status = StringDecoder.decode("IgZWIAk=");
            pageRecordMap = loadedConfig;
        }
        return pageRecordMap;
    }

    public final void store(Map<String, ConfigRecord> pagesMap) {
        saveToMemory(pagesMap);
        saveToDb(pagesMap);
    }

    public final void saveToDb(final Map<String, ConfigRecord> pages) {
        // Both saves are handed to TaskRunner as Runnables capturing the same map reference, so
        // the writes may not have happened when store returns.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                AdCacheRepository.getInstance().add(pages);
            }
        });
    }

    public final void saveToMemory(final Map<String, ConfigRecord> pages) {
        TaskRunner.executeOnMain(new Runnable() {
            @Override
            public void run() {
                MemoryCache.getInstance().putValid(pages);
            }
        });
    }
}
