/*
 * Gives a read-only view of settings collected by the nested Builder. The outer class keeps the
 * builder itself and forwards each getter to it, so fields set on the builder after build() still
 * show through. Callers chain setters on Builder, call build(), then read the activity, position,
 * type and similar values from the result. buildItems turns the configuration into the list of
 * media items, preferring prebuilt items and otherwise creating items from paths and ids.
 */
package app.album.image;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.gallery.model.MediaActionHandler;
import app.gallery.model.MediaItem2;

import app.image.gallery.view.contract.ShareAction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GuideItem {
    /**
     * Shared with the builder, not copied: setting a builder field after build() changes what this
     * object returns.
     */
    public final Builder builder;

    public GuideItem(Builder builder) {
        this.builder = builder;
    }

    public final Activity getActivity() {
        return this.builder.getActivity();
    }

    public final ShareAction getShareAction() {
        return this.builder.getShareAction();
    }

    public final boolean isFromLeave() {
        return this.builder.isFromLeave();
    }

    public final String getTitle() {
        return this.builder.getTitle();
    }

    public final int getPosition() {
        return this.builder.getPosition();
    }

    /**
     * Returns the builder's name field; the builder's key field is exposed through getItemKey
     * instead.
     */
    public final String getKey() {
        return this.builder.getName();
    }

    public final boolean isGuideEnabled() {
        return this.builder.isGuideEnabled();
    }

    public final MediaActionHandler getStage() {
        return this.builder.getStage();
    }

    public final String getItemKey() {
        return this.builder.getKey();
    }

    public final int getType() {
        return this.builder.getType();
    }

    // Uses the given items if there are any, otherwise builds one item per path with the matching id.
    public final List<MediaItem2> buildItems() {
        Iterable iterable;
        List<MediaItem2> g;
        Collection items = this.builder.getItems();
        int index = 0;
        // Null and empty item lists both count as none, so calling setItems with an empty list
        // still falls back to the paths.
        int noItems = (items == null || items.isEmpty()) ? 1 : 0;
        if (noItems != 0) {
            iterable = this.builder.getPaths();
            if (iterable == null) {
                g = null;
            } else {
                // Presized from the path count; collectionSizeOrDefault uses 10 only when the
                // iterable is not a Collection.
                List collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object element : iterable) {
                    int next = index + 1;
                    // Guards against the index wrapping negative once more than Integer.MAX_VALUE
                    // paths have been counted.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String path = (String) element;
                    MediaItem2 mediaItem = new MediaItem2(this.builder.getActivity());
                    mediaItem.path = path;
                    String id = null;
                    List<String> ids = this.builder.getIds();
                    if (ids != null) {
                        // getOrNull yields null when ids is shorter than paths, so paths [a, b, c]
                        // with ids [5] give the first item id 5 and leave the other two without an
                        // id.
                        id = CollectionsKt.getOrNull(ids, index);
                    }
                    if (id != null) {
                        // A non-numeric id makes parseLong throw NumberFormatException, which
                        // aborts the whole call with no partial list.
                        mediaItem.setId(Long.parseLong(id));
                    }
                    collection.add(mediaItem);
                    index = next;
                }
                g = collection;
            }
            // A null path list yields an empty list, so this method never returns null.
            if (g == null) {
                g = CollectionsKt.emptyList();
            }
        } else {
            List<MediaItem2> items2 = this.builder.getItems();
            if (items2 == null) {
                g = null;
            } else {
                // The builder's own list is returned, so the caller and the builder see the same
                // list object.
                g = items2;
            }
            if (g == null) {
                g = CollectionsKt.emptyList();
            }
        }
        return g;
    }

    /**
     * Mutable settings holder whose setters return this for chaining. Defaults are type 2,
     * position 0, an empty title and no items.
     */
    public static final class Builder {
        public Activity activity;
        public boolean fromLeave;
        public List<String> ids;
        public String key;
        public String name;
        public List<String> paths;
        public ShareAction shareAction;
        public MediaActionHandler stage;
        public List<? extends MediaItem2> items = null;
        public int type = 2;
        public boolean guideEnabled;
        public int position = 0;
        public String title = "";

        public final Builder setPaths(List<String> list) {
            // A null list throws NullPointerException here, so paths cannot be cleared through
            // this setter.
            Intrinsics.checkNotNullParameter(list, "d");
            this.paths = list;
            return this;
        }

        public final Builder setItems(List<? extends MediaItem2> list) {
            // Same null rule as setPaths; an empty list is accepted and makes buildItems use the
            // paths.
            Intrinsics.checkNotNullParameter(list, "d");
            this.items = list;
            return this;
        }

        public final List<String> getPaths() {
            return this.paths;
        }

        public final List<MediaItem2> getItems() {
            return (List<MediaItem2>) this.items;
        }

        public final List<String> getIds() {
            return this.ids;
        }

        public final Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public final Builder setStage(MediaActionHandler mediaListActionHandler) {
            this.stage = mediaListActionHandler;
            return this;
        }

        public final Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public final MediaActionHandler getStage() {
            return this.stage;
        }

        public final boolean isGuideEnabled() {
            return this.guideEnabled;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getName() {
            return this.name;
        }

        public final Builder setType(int type) {
            this.type = type;
            return this;
        }

        public final int getType() {
            return this.type;
        }

        public final Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final Builder setFromLeave(boolean fromLeave) {
            this.fromLeave = fromLeave;
            return this;
        }

        /** The picker's "preview only" flag: the preview shows its selection indicator. */
        public final Builder setGuideEnabled(boolean guideEnabled) {
            this.guideEnabled = guideEnabled;
            return this;
        }

        public final boolean isFromLeave() {
            return this.fromLeave;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            return this.title;
        }

        public final ShareAction getShareAction() {
            return this.shareAction;
        }

        /**
         * Wraps this builder without copying, so reusing one builder for several build() calls
         * gives objects that all share its state.
         */
        public final GuideItem build() {
            return new GuideItem(this);
        }
    }
}
