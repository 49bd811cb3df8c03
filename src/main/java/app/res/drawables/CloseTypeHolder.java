package app.res.drawables;

/**
 * Holds the close type that AccountVipManager sets once a refreshed sign-in succeeds (type 1). What reads
 * it back is not in the tree.
 */
public final class CloseTypeHolder {

    private static final CloseTypeHolder INSTANCE = new CloseTypeHolder();

    private volatile int closeType;

    private CloseTypeHolder() {
    }

    public static CloseTypeHolder getInstance() {
        return INSTANCE;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }
}
