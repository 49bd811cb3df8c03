/*
 * Gives indexed, counted access to FilterInfo items.
 */
package app.gallery.preview2;

import app.filter2.FilterInfo;

public interface ImageList {

    int getCount();

    FilterInfo getItem(int i);
}
