package app.cache.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lorvaria.mediation.am.db.DBLogRecord;
import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.context.core.AppContextHolder;
import app.cache.data.net.LoadRequest;
import app.cache.sqlite.AdStrategySpecification;
import app.cache.sqlite.SqliteAdRepository;
import app.cache.db2.AdStrategyRepository;
import app.cache.db2.StrategyEventSpecification;
import ads.bidding.bundle.TrackingConfig;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import app.ui.args.ProfileArgs;
import app.cache.data.util.CollectionUtils;
import app.common.util.StringDecoder;

/**
 * The DatabaseEntry of the advertisement SQLite
 */
@SuppressLint({"LongLogTag"})
public class AdCacheRepository implements Repository<Map<String, ConfigRecord>, List<String>> {

    // Decoded at class load; the result is not kept.
    static {
        StringDecoder.decode("");
    }

    public SQLiteDatabase database;
    public static volatile AdCacheRepository instance;

    public AdCacheRepository() {
        try {
            AdCacheDbHelper adCacheDbHelper = AdCacheDbHelper.getInstance(AppContextHolder.getContext());
            database = adCacheDbHelper.getWritableDatabase();
            new DBLogRecord();
        } catch (Exception e) {
        }
    }

    public static AdCacheRepository getInstance() {
        if (instance == null) {
            synchronized (AdCacheRepository.class) {
                if (instance == null) {
                    instance = new AdCacheRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public long add(Map<String, ConfigRecord> adConfigRecords) {
        if (adConfigRecords == null || adConfigRecords.size() == 0) {
            return -1L;
        }

        long count = 0L;
        Iterator<Map.Entry<String, ConfigRecord>> iterator;
        try {
            database.beginTransaction();
            iterator = adConfigRecords.entrySet().iterator();
        } catch (Exception exception) {
            return count;
        }
        try {
            while (iterator.hasNext()) {
                Map.Entry<String, ConfigRecord> entry = iterator.next();
                String key = entry.getKey();
                ConfigRecord adConfigRecord = entry.getValue();
                if (adConfigRecord == null || adConfigRecord.getTtl() <= 0) {
                    continue;
                }
                if (adConfigRecord.getGroups() == null || adConfigRecord.getGroups().isEmpty()
                        ) continue;
                save(adConfigRecord);
                database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{key});
                List<ContentValues> contentValues = CacheEntryMapper.toContentValues(adConfigRecord);
                if (contentValues != null && contentValues.size() != 0) {
                    for (ContentValues values : contentValues) {
                        try {
                            database.insertOrThrow(StringDecoder.decode(""), null, values);
                            count++;
                        } catch (Exception exception) {
                            try {
                                database.endTransaction();
                                return -1L;
                            } catch (Exception ex) {
                                return count;
                            }
                        }
                    }
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception exception) {
            try {
                database.endTransaction();
            } catch (Exception ex) {
            }
            return count;
        }
        return count;
    }

    /**
     * 添加到数据库中
     *
     * @param config Item
     */
    public final void save(ConfigRecord config) {
        AdStrategyRepository.getInstance().add(config);
        SqliteAdRepository.getInstance().add(config);
    }

    @NonNull
    @Override
    public Map<String, ConfigRecord> query(Specification specs) {
        DBLogRecord DBRecordUtils = new DBLogRecord();

        Map<String, ConfigRecord> configs = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query(specs.getTableName(), null, specs.whereClause(), specs.whereArgs(), null, null, null);
            while (cursor.moveToNext()) {
                ConfigRecord config = CacheEntryMapper.fromCursor(cursor);
                if (config == null) continue;
                String key = config.getId();
                List<List<AssetGroup>> adStrategies = AdStrategyRepository.getInstance()
                        .query(new StrategyEventSpecification(specs.getAdStrategyEvent())).getGroups();
                if (CollectionUtils.isEmpty(adStrategies)) {
                    if (TrackingConfig.isEnabled()) {
                        ProfileArgs profileArgs = new ProfileArgs();
                        profileArgs.setName(StringDecoder.decode(""));
                        profileArgs.setCategory(StringDecoder.decode(""));
                        profileArgs.setIdentifier(config.getId());
                        profileArgs.setPrefix(Boolean.toString(CollectionUtils.isEmpty(config.getItemsOptional().orNull())));
                        profileArgs.build().send();
                    }
                    continue;
                }
                config.addGroups(adStrategies);
                AdStrategySpecification strategySpec = new AdStrategySpecification(specs.getAdStrategyEvent());
                config.setItems(SqliteAdRepository.getInstance().query(strategySpec).getItemsOptional().orNull());
                configs.put(key, config);
            }
        } catch (SQLiteFullException e) {

        } catch (Exception e) {
            e.printStackTrace();
            LoadRequest eventAdStrategy = specs.getAdStrategyEvent();
            if (!eventAdStrategy.isReload()) {
                DBRecordUtils.exceptionDBRecord(eventAdStrategy, e.getClass().getName());
            }

        } finally {
            if (cursor != null) cursor.close();
        }
        return configs;
    }

    @Override
    public long remove(List<String> keys) {
        try {
            AdStrategyRepository.getInstance().remove(keys);
            SqliteAdRepository.getInstance().remove(keys);
            return database.delete(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    keys.toArray(new String[]{}));
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public long remove(Specification specs) {
        return 0L;
    }

    @Override
    public long update(Specification specs) {
        return 0L;
    }
}
