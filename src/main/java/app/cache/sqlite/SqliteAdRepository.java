package app.cache.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.common.util.StringDecoder;
import app.download.entry.AdItem;
import app.download.entry.ConfigRecord;
import app.ads.core.strategy.cache.sync.RepositoryLock;
import app.context.core.AppContextHolder;

/**
 * Sqlite 数据存储
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SqliteAdRepository implements Repository<ConfigRecord, List<String>> {

  public static volatile SqliteAdRepository instance;

  static {
    // result is not kept
    StringDecoder.decode("");
  }

  @NonNull
  public static SqliteAdRepository getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (RepositoryLock.class) {
      if (null == instance) {
        instance = new SqliteAdRepository();
      }
    }
    return instance;
  }

  public final SQLiteDatabase database;

  public SqliteAdRepository() {
      database = CacheDatabaseHelper.getInstance(AppContextHolder.getContext()).getWritableDatabase();
  }

  @Override
  public long update(Specification specification) {
    return 0;
  }

  @Override
  public long remove(List<String> adids) {
    try {
      return database.delete(StringDecoder.decode(""), StringDecoder.decode(""), adids.toArray(new String[0]));
    } catch (Throwable e) {
      return 0;
    }
  }

  @Override
  public long add(@Nullable ConfigRecord beans) {
    if (beans == null) {
      return -1L;
    }
    final String key = beans.getId();
    if (Strings.isNullOrEmpty(key)) {
      return -1L;
    }
    Optional<List<AdItem>> optional = beans.getItemsOptional();
    if (!optional.isPresent()) {
      return -1L;
    }
    List<AdItem> eachAdItems = optional.get();
    if (eachAdItems.isEmpty()) {
      return -1L;
    }
    Optional<List<ContentValues>> adStrategyEventOptional = AdItemMapper.toValues(eachAdItems, key);
    if (!adStrategyEventOptional.isPresent()) {
      return -1L;
    }
    List<ContentValues> values = adStrategyEventOptional.get();
    if (values.isEmpty()) {
      return -1L;
    }
    try {
      database.beginTransaction();
      database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{key});
      long result = 0;
      for (ContentValues contentValues : values) {
        try {
          database.insertOrThrow(StringDecoder.decode(""), null, contentValues);
          result++;
        } catch (Throwable ignore) {
          database.endTransaction();
          return -1L;
        }
      }
      // 插入成功
      database.setTransactionSuccessful();
      database.endTransaction();
      return result;
    } catch (Throwable e) {
      if (database.inTransaction()) {
        database.endTransaction();
      }
      return -1L;
    }
  }

  @NonNull
  @Override
  public ConfigRecord query(Specification specification) {
    ConfigRecord configRecord = new ConfigRecord(specification.getAdStrategyEvent().getUrls().get(0));
    Cursor cursor = null;
    try {
      cursor = database.query(
              specification.getTableName(),
              null,
              specification.whereClause(),
              specification.whereArgs(),
              null,
              null,
              null
      );
      ArrayList<AdItem> AdItems = null;
      while (cursor.moveToNext()) {
        Optional<AdItem> eachAdOptional = AdItemMapper.toAdItem(cursor);
        if (!eachAdOptional.isPresent()) {
          continue;
        }
        if (AdItems == null) {
          AdItems = Lists.newArrayList();
        }
        AdItems.add(eachAdOptional.get());
      }
      configRecord.setItems(AdItems);
    } catch (Throwable ignore) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return configRecord;
  }

  @Override
  public long remove(Specification specification) {
    return 0;
  }

}
