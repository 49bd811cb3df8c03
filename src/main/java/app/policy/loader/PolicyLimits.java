package app.policy.loader;

import androidx.annotation.NonNull;

import app.stats.store.quota.limits.Policy;

public class PolicyLimits {

    public static int getSessionLimit() {
        Policy policy = currentPolicy();
        return policy.thresholds.sessionLimit;
    }

    public static int getViewLimit() {
        Policy policy = currentPolicy();
        return policy.thresholds.viewLimit;
    }

    public static int getMaxCount() {
        Policy policy = currentPolicy();
        return policy.thresholds.maxCount;
    }

    public static int getMinCount() {
        Policy policy = currentPolicy();
        return policy.thresholds.minCount;
    }

    @NonNull
    public static Policy currentPolicy() {
        return PolicyLoader.getInstance().getPolicy(1);
    }

    public static int getTimeout() {
        Policy policy = currentPolicy();
        return policy.thresholds.timeout;
    }
}
