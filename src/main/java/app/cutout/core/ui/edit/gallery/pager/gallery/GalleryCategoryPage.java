/*
 * Contract for a gallery page that registers, clears categories and updates resource ids.
 */
package app.cutout.core.ui.edit.gallery.pager.gallery;

public interface GalleryCategoryPage {
    void onRegister();
    void clearCategories();
    void updateResource(int uniqueId, String resourceId);
}
