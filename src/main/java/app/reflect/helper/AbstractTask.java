package app.reflect.helper;

/**
 * Told the outcome of a {@link HeadlessPermissionRequester}: all granted, some denied, or some denied for
 * good (the system will not ask again).
 */
public abstract class AbstractTask {

    public abstract void onGranted(String[] permissions);

    public abstract void onDenied(String[] permissions);

    /** Permissions the user denied with "don't ask again"; nothing by default. */
    public void onNeverAsk(String[] permissions) {
    }
}
