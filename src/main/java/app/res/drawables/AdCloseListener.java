package app.res.drawables;

/**
 * Holds the close type that AdLoader sets once a refreshed sign-in succeeds (type 1). What reads
 * it back is not in the tree.
 */
public final class AdCloseListener {

    private static final AdCloseListener INSTANCE = new AdCloseListener();

    private volatile int closeType;

    private AdCloseListener() {
    }

    public static AdCloseListener getInstance() {
        return INSTANCE;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }
}
