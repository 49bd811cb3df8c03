/*
 * Static initialization entry point that receives a Loader.
 */
package app.ui.view;

public final class FileCache {
    public static void init(Loader loader) {
    }
}
