/*
 * Checked exception whose getMessage returns "no permission", with any non-null detail message
 * appended directly.
 */
package app.camera.util;

public class PermissionDeniedException extends Exception {
    @Override
    public String getMessage() {
        String base = super.getMessage();
        return base == null ? "no permission" : "no permission" + base;
    }
}
