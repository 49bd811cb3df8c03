package app.cache.db2;

import android.content.ContentValues;

import java.util.List;

import org.lorvaria.mediation.am.db.Specification;

import app.cache.data.net.LoadRequest;
import app.common.util.StringDecoder;

public class StrategyEventSpecification implements Specification {
    public LoadRequest adStrategyEvent;

    public StrategyEventSpecification(LoadRequest value) {
        this.adStrategyEvent = value;
    }

    @Override
    public LoadRequest getAdStrategyEvent() {
        return adStrategyEvent;
    }

    @Override
    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public String[] whereArgs() {
        List<String> list = adStrategyEvent.getUrls();
        return list.toArray(new String[0]);
    }

    @Override
    public String whereClause() {
        List<String> list = adStrategyEvent.getUrls();
        StringBuilder whereClause = new StringBuilder(list.size() * 3);

        for (int i = 0; i < list.size(); i++) {
            whereClause.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""));
            if (i != list.size() - 1) {
                whereClause.append(StringDecoder.decode(""));
            }
        }

        return whereClause.toString();
    }
}
