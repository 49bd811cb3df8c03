package app.policy.rules;

public interface PolicyRule {
    boolean isHourWithinLimit();

    boolean isSessionWithinLimit();

    boolean isTimeoutWithinLimit();

    boolean isViewWithinLimit();

    boolean isAllowed();

    boolean isEventWithinLimit();
}
