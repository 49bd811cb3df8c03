/*
 * An item callback that loads pages by index and reports further pages.
 */
package item;

import app.gallery.preview.ItemCallback;

public interface PageLoader extends ItemCallback {
    void loadPage(int pageIndex);

    boolean hasNextPage();
}
