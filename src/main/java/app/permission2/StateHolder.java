package app.permission2;

/**
 * Step of the guided cutout flow, shared by the guide screens: 0 none, 1 started by the guide
 * screen, 2 handed on to the cutout editor from the gallery guide.
 */
public final class StateHolder {
    public static final StateHolder instance = new StateHolder();
    public static int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    /** Whether a guide screen holds the user (set while the new-user guide is shown). */
    public static boolean blocked;

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
