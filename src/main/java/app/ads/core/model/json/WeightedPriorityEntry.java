package app.ads.core.model.json;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.StringDecoder;

public class WeightedPriorityEntry implements Cloneable {

    public boolean enabled;

    @NonNull
    public Integer priority;

    @NonNull
    public Double weight;

    @NonNull
    public String label;

    public WeightedPriorityEntry(boolean enabled, @NonNull Integer priority, @NonNull Double weight, @NonNull String label) {
        this.enabled = enabled;
        this.priority = priority;
        this.weight = weight;
        this.label = label;
    }

    @NonNull
    public static WeightedPriorityEntry fromJson(@NonNull JSONObject jsonObject) throws JSONException {
        boolean enabled = jsonObject.getBoolean(StringDecoder.decode(""));
        int priority = jsonObject.getInt(StringDecoder.decode(""));
        double weight = jsonObject.getDouble(StringDecoder.decode(""));
        String label = jsonObject.getString(StringDecoder.decode(""));
        return new WeightedPriorityEntry(enabled, priority, weight, label);
    }

    @NonNull
    @Override
    public String toString() {
        MoreObjects.ToStringHelper builder;
        builder = MoreObjects.toStringHelper(StringDecoder.decode(""));
        builder.add(StringDecoder.decode(""), enabled);
        builder.add(StringDecoder.decode(""), priority);
        builder.add(StringDecoder.decode(""), weight);
        builder.add(StringDecoder.decode(""), label);
        return builder.toString();
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), enabled);
        jsonObject.put(StringDecoder.decode(""), priority);
        jsonObject.put(StringDecoder.decode(""), weight);
        jsonObject.put(StringDecoder.decode(""), label);
        return jsonObject;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public Integer getPriority() {
        return this.priority;
    }

    @Override
    public WeightedPriorityEntry clone() {
        try {
            WeightedPriorityEntry cloneCfg = (WeightedPriorityEntry) super.clone();
            cloneCfg.priority = this.priority;
            cloneCfg.weight = this.weight;
            cloneCfg.label = this.label;
            cloneCfg.enabled = this.enabled;
            return cloneCfg;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
