package app.policy.rules;

import app.common.util.StringDecoder;

public class DenyAllRule implements PolicyRule {

    static {
        StringDecoder.decode("");
    }

    @Override
    public boolean isHourWithinLimit() {
        return false;
    }

    @Override
    public boolean isSessionWithinLimit() {
        return false;
    }

    @Override
    public boolean isTimeoutWithinLimit() {
        return false;
    }

    @Override
    public boolean isViewWithinLimit() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public boolean isEventWithinLimit() {
        return false;
    }
}
