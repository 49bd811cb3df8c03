package app.camera.core.ui;

/**
 * Whether the user has dismissed the camera's guide prompt during this process (set by the guide
 * dialogs' dismissing button).
 */
public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    public boolean dismissed;

    private LoadingState() {
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
