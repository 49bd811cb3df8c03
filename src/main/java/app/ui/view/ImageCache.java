/*
 * Static initialization entry point that receives a ListScreen instance.
 */
package app.ui.view;

public final class ImageCache {
    public static void init(ListScreen data) {
    }
}
