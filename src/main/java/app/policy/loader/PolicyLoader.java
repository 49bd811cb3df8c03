package app.policy.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.stats.CloudConfig;
import app.text.StringConstants;
import app.stats.store.quota.limits.Policy;
import app.common.util.StringDecoder;

public class PolicyLoader {

    public final ConcurrentHashMap<Integer, Policy> policies = new ConcurrentHashMap<>();

    public static final Policy DEFAULT = new Policy();

    public static class Holder {
        public static final PolicyLoader INSTANCE = new PolicyLoader();

        public static PolicyLoader get() {
            return Holder.INSTANCE;
        }
    }

    public static PolicyLoader getInstance() {
        return PolicyLoader.Holder.get();
    }

    public void load(int policyId) {
        String json = fetchJson(policyId);
        store(policyId, json);
    }

    public void store(int id, String json) {
        Policy p = parse(id, json);
        policies.put(id, p);
    }

    public void loadDefault() {
        load(1);
    }

    @NonNull
    public Policy getPolicy(int id) {
        Policy p = policies.get(id);
        return p != null ? p : DEFAULT;
    }

    public final String fetchJson(int policyId) {
        if (policyId == 1) {
            return CloudConfig.getString(
                    StringDecoder.decode(""),
                    StringConstants.Defaults.POLICY_FILE
            );
        }
        return "";
    }

    @NonNull
    public final Policy parse(int id, String json) {
        Policy p = new Policy();

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = new JSONObject(json);
                JSONObject thresholds = root.optJSONObject(StringDecoder.decode(""));
                JSONObject bounds = root.optJSONObject(StringDecoder.decode(""));

                if (thresholds != null) {
                    p.thresholds.minCount = thresholds.optInt(StringDecoder.decode(""), -1);
                    p.thresholds.maxCount = thresholds.optInt(StringDecoder.decode(""), -1);
                    p.thresholds.sessionLimit = thresholds.optInt(StringDecoder.decode(""), -1);
                    p.thresholds.viewLimit = thresholds.optInt(StringDecoder.decode(""), -1);
                    p.thresholds.timeout = thresholds.optInt(StringDecoder.decode(""), -1);
                }
                if (bounds != null) {
                    p.bounds.min = bounds.optInt(StringDecoder.decode(""), -1);
                    p.bounds.max = bounds.optInt(StringDecoder.decode(""), -1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return p;
    }
}
