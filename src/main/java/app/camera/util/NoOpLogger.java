/*
 * Every message passed to log is dropped, because its body is empty.
 */
package app.camera.util;

public class NoOpLogger {
    public static void log(String s) {
    }
}
