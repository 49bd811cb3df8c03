/*
 * Holds guide data for the whole process in static fields: a loaded flag, the current media item
 * list, a list of PictureSelector objects and an OpenState flag. The singleton instance only adds
 * accessors, so every caller reads and writes the same values, and nothing here synchronizes
 * access. getFirstSelector returns null rather than throwing when the list is empty.
 */
package app.album.image;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;

import kotlin.collections.CollectionsKt;

public final class GuideRegistry {
    public static final GuideRegistry instance = new GuideRegistry();
    public static boolean loaded;
    public static List<? extends MediaItem2> items;
    /**
     * getSelectors hands out this same list, so callers add and remove selectors on it directly.
     */
    public static final List<PictureSelector> selectors = new ArrayList();
    /** Whether the photo editor was already opened from a cutout pick (opened once). */
    public static final OpenState state = new OpenState();

    public static final class OpenState {
        public boolean shown;

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean value) {
            shown = value;
        }
    }

    public final void setLoaded(boolean z) {
        loaded = z;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setItems(List<? extends MediaItem2> list) {
        items = list;
    }

    public final List<MediaItem2> getItems() {
        return (List<MediaItem2>) items;
    }

    public final PictureSelector getFirstSelector() {
        List<PictureSelector> list = selectors;
        if (!list.isEmpty()) {
            return CollectionsKt.first(list);
        }
        return null;
    }

    public final List<PictureSelector> getSelectors() {
        return selectors;
    }
}
