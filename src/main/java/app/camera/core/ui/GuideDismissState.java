package app.camera.core.ui;

/**
 * Whether the user has dismissed the camera's guide prompt during this process (set by the guide
 * dialogs' dismissing button).
 */
public final class GuideDismissState {
    public static final GuideDismissState INSTANCE = new GuideDismissState();

    public boolean dismissed;

    private GuideDismissState() {
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
