package app.cache.sqlite;

import android.content.ContentValues;

import androidx.annotation.RestrictTo;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.cache.data.net.LoadRequest;

import app.common.util.StringDecoder;

/**
 * 广告 spec（单个广告事件查询时）
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdStrategySpecification implements Specification {

  public final LoadRequest event;

  public AdStrategySpecification(LoadRequest event) {
    this.event = event;
  }

  @Override
  public LoadRequest getAdStrategyEvent() {
    return event;
  }

  @Override
  public String getTableName() {
    return StringDecoder.decode("");
  }

  @Override
  public String[] whereArgs() {
    return event.getUrls().toArray(new String[0]);
  }

  @Override
  public String whereClause() {
    List<String> ids = event.getUrls();
    StringBuilder sb = new StringBuilder(ids.size() * 3);
    for (int i = 0; i < ids.size(); i++) {
      sb.append(StringDecoder.decode(""));
      sb.append(StringDecoder.decode(""));
      if (i != ids.size() - 1) {
        sb.append(StringDecoder.decode(""));
      }
    }
    return sb.toString();
  }

  @Override
  public ContentValues getContentValues() {
    return null;
  }
}
