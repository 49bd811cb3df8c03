package app.cache.db;

import android.content.ContentValues;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.cache.data.net.LoadRequest;
import app.common.util.StringDecoder;

/**
 * 用于根据 id 数组查询对应的 cache
 */
public class EventSpecification implements Specification {

    public LoadRequest adStrategyEvent;

    public EventSpecification(LoadRequest adStrategyEvent) {
        this.adStrategyEvent = adStrategyEvent;
    }

    @Override
    public LoadRequest getAdStrategyEvent() {
        return adStrategyEvent;
    }

    @Override
    public String getTableName() {
        return AdCacheDbHelper.TABLE_NAME;
    }

    @Override
    public String whereClause() {
        List<String> keys = adStrategyEvent.getUrls();
        StringBuilder sb = new StringBuilder(keys.size() * 3);
        for (int index = 0; index < keys.size(); index++) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
            if (index != keys.size() - 1) sb.append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    @Override
    public String[] whereArgs() {
        List<String> keys = adStrategyEvent.getUrls();
        return keys.toArray(new String[]{});
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }
}
