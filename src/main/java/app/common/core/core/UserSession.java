package app.common.core.core;

import app.net2.SessionData;

/**
 * The signed-in account as the VIP requests see it. Sign-in stays guest in this build unless the
 * account session says otherwise, so the user id is usually null.
 */
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    // A VIP check is due once per process, until a verified answer from the server clears it.
    private volatile boolean vipCheckDue = true;

    private UserSession() {
    }

    /** The account's user id, or null for a guest. */
    public String getUserId() {
        SessionData session = SessionData.getInstance();
        return session.isLoggedIn() ? session.getUserId() : null;
    }

    public boolean shouldCheckVip() {
        return vipCheckDue;
    }

    public void setVipChecked(boolean vipCheckDue) {
        this.vipCheckDue = vipCheckDue;
    }
}
