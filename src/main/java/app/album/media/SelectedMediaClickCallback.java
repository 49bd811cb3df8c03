/*
 * Handles a click on a media item by taking it out of the shared selection, adding it to the
 * selected-media adapter and updating the fragment. invoke reads the picture ids from the first
 * registered selector and treats a missing selector as an empty selection. It removes the item
 * from that selector if its id is present, adds it to the adapter, then calls the fragment's
 * notify and count-update hooks in that order.
 */
package app.album.media;

import java.util.List;

import album.adapter.SelectedMediaAdapter;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedMediaClickCallback extends Lambda implements Function1 {
    public final SelectedMediaAdapter mediaAdapter;

    public final MediaSelectFragment fragment;

    public SelectedMediaClickCallback(SelectedMediaAdapter mediaAdapter, MediaSelectFragment fragment) {
        super(1);
        this.mediaAdapter = mediaAdapter;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped Function1 entry casts its argument to MediaItem2 and always returns Unit.
        invoke((MediaItem2) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(MediaItem2 it) {
        List<Long> ids = null;
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector != null) {
            ids = selector.getPictureIds();
        }
        if (ids == null) {
            ids = CollectionsKt.emptyList();
        }
        // Drop the item from the global selection before handing it to the adapter.
        if (ids.contains(it.getId())) {
            PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
            if (selector2 != null) {
                selector2.removePicture(it);
            }
        }

        // The item is added to the adapter even when its id was not in the selection.
        this.mediaAdapter.addItem(it);
        MediaSelectFragment.accessNotifySelection(this.fragment, it);
        MediaSelectFragment.accessUpdateSelectCount(this.fragment);
    }
}
