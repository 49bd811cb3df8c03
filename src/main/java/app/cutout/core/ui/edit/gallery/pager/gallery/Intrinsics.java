/*
 * Offers a static register hook that takes a category page; calling it performs no work.
 */
package app.cutout.core.ui.edit.gallery.pager.gallery;

public final class Intrinsics {
    public static void register(GalleryCategoryPage r) {}
}
