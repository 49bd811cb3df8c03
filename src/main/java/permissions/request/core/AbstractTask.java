package permissions.request.core;

/**
 * A permission request's target that is told the answer itself (instead of annotated methods).
 * A non-zero result set while a refusal is explained stops the refusal from being reported too.
 */
public abstract class AbstractTask {
    private int result;

    /** All asked permissions are granted. */
    public abstract void onAccept(String[] permissions);

    /** These permissions were refused. */
    public abstract void onDeny(String[] permissions);

    /** These permissions were refused, and the system would explain why they are needed. */
    public void onShowRationale(String[] permissions) {
    }

    /** A single permission is to be explained before it is asked for. */
    public void showRationale(Payload payload) {
    }

    /** The permissions are to be granted in the system settings. */
    public void showSettings(Payload payload) {
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
