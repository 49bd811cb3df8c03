package app.ads.core.model.json;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class LabelWeightList extends ArrayList<WeightedPriorityEntry> {

    @NonNull
    public static Optional<LabelWeightList> fromJson(@NonNull String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            if (length == 0) {
                return Optional.absent();
            }

            LabelWeightList result = null;
            for (int i = 0; i < length; i++) {
                WeightedPriorityEntry bean = WeightedPriorityEntry.fromJson(jsonArray.getJSONObject(i));
                if (result == null) {
                    result = new LabelWeightList();
                }
                result.add(bean);
            }
            return Optional.fromNullable(result);
        } catch (JSONException e) {
            return Optional.absent();
        }
    }

    @NonNull
    public Optional<String> toJson() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < size(); i++) {
                jsonArray.put(i, get(i).toJson());
            }

            return Optional.of(jsonArray.toString());
        } catch (JSONException e) {
            return Optional.absent();
        }
    }

}
