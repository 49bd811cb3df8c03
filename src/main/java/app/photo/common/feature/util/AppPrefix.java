package app.photo.common.feature.util;

/**
 * The material item the photo editor was opened for (the editor's item id), kept while the editor
 * is open; cleared when the user leaves through the editor's back button.
 */
public final class AppPrefix {

    public static final AppPrefix instance = new AppPrefix();

    public String itemId;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /** Forgets the item the editor was opened for. */
    public void clearItem(String itemId) {
        if (itemId == null || itemId.equals(this.itemId)) {
            this.itemId = null;
        }
    }
}
