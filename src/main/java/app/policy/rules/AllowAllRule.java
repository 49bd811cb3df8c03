package app.policy.rules;

import app.common.util.StringDecoder;

public class AllowAllRule implements PolicyRule {
    static {
        StringDecoder.decode("");
    }

    @Override
    public boolean isHourWithinLimit() {
        return true;
    }

    @Override
    public boolean isSessionWithinLimit() {
        return true;
    }

    @Override
    public boolean isTimeoutWithinLimit() {
        return true;
    }

    @Override
    public boolean isViewWithinLimit() {
        return true;
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isEventWithinLimit() {
        return true;
    }
}
