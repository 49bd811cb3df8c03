package app.cache.db2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.am.db.DBLogRecord;
import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.common.util.StringDecoder;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import app.context.core.AppContextHolder;

@SuppressLint("LongLogTag")
public class AdStrategyRepository implements Repository<ConfigRecord,List<String>> {
    static {
        StringDecoder.decode("");
    }
    public final SQLiteDatabase database;

    public static volatile AdStrategyRepository instance;
    public static AdStrategyRepository getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AdStrategyRepository.class) {
            if (instance == null) {
                instance = new AdStrategyRepository();
            }
        }
        return instance;
    }

    public AdStrategyRepository() {
        DbHelper mDbHelper = DbHelper.getInstance(AppContextHolder.getContext());
        database = mDbHelper.getWritableDatabase();
        new DBLogRecord();
    }


    @Override
    public long update(Specification spec) {
        return 0;
    }

    @Override
    public long remove(Specification specification) {
        return 0;
    }

    @Override
    public long remove(List<String> keys) {
        try {
            return database.delete(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    keys.toArray(new String[0]));
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public long add(ConfigRecord event) {
        if (event == null || event.getGroups() == null || event.getGroups().isEmpty()) {
            return -1;
        }
        long inserted = 0;
        try {
            database.beginTransaction();
            String key = event.getId();
            database.delete(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    new String[] { key });

            List<ContentValues> values = EventMapper.toContentValues(event);
            if (values == null || values.size() == 0){
                database.endTransaction();
                return -1;
            }
            for (ContentValues cv : values) {
                try {
                    database.insertOrThrow(
                            StringDecoder.decode(""),
                            null,
                            cv);
                    inserted++;
                } catch (Exception e) {
                    database.endTransaction();
                    return -1;
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            if (database.inTransaction()) {
                database.endTransaction();
            }
            return -1;
        }
        return inserted;
    }

    public void addSlot(AdSlotInfo adSlot){
        if (adSlot == null) {
            return;
        }
        int page = adSlot.getPosition();
        int index = adSlot.getIndex();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (groups.size() < page) {
            List<AssetGroup> ps = new ArrayList<>();
            AssetGroup group = new AssetGroup(page, index);
            List<AdSlotInfo> slotInfos = new ArrayList<>();
            slotInfos.add(adSlot);
            group.setItems(slotInfos);
            ps.add(group);
            groups.add(ps);
        } else {
            List<AssetGroup> ps = groups.get(page - 1);
            if (ps.size() < index){
                AssetGroup group = new AssetGroup(page, index);
                List<AdSlotInfo> slotInfos = new ArrayList<>();
                slotInfos.add(adSlot);
                group.setItems(slotInfos);
                ps.add(group);
            }else {
                groups.get(page - 1)
                        .get(index - 1)
                        .getItems()
                        .add(adSlot);
            }

        }
    }

    public List<List<AssetGroup>> groups;

    @NonNull
    @Override
    public synchronized ConfigRecord query(Specification spec) {
        Cursor cursor = null;
        ConfigRecord adStartegy = new ConfigRecord(
                spec.getAdStrategyEvent().getUrls().get(0));
        try {
            cursor = database.query(
                    spec.getTableName(),
                    null /* columns */,
                    spec.whereClause(),
                    spec.whereArgs(),
                    null /* group by */,
                    null /* having */,
                    null /* order by */
            );
            groups = null;
            while (cursor.moveToNext()) {
                AdSlotInfo slot = EventMapper.fromCursor(cursor);
                if (slot != null) {
                    addSlot(slot);
                }
            }
            if (groups != null && !groups.isEmpty()) {
                adStartegy.addGroups(groups);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            spec.getAdStrategyEvent();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return adStartegy;
    }
}
