/*
 * Constant debug switch: TAG is ResourceInfo_ only when DEBUG is true, and both getters return
 * these constants.
 */
package material.model;

public final class ResourceInfoDebug {
    public static final boolean DEBUG = false;
    public static final String TAG = DEBUG ? "ResourceInfo_" : "";

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }
}
