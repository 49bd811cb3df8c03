/*
 * Shows media items in a three-column grid and passes item actions on to other objects. A
 * presenter created in onCreate sends items back through showItems, and this fragment asks it for
 * the next page on each resume. Taps, selections and previews are forwarded to the presenter or to
 * the optional SelectionListener. The selection shown in the grid comes from the first
 * PictureSelector in GuideRegistry, and scroll state changes pause or resume Glide and notify the
 * optional ActionListener. Both listeners are set from outside, and each forwarding call is
 * skipped while its listener is null.
 */
package app.album.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.page.base.BaseFragment;
import app.photo.editor.album.R;
import album.adapter.AlbumAdapter;
import album.adapter.ItemActionListener;
import app.image.gallery.view.contract.SelectionListener;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import item.ListContract;
import item.Paginator;
import app.gallery.model.MediaItem2;
import app.album.portrait.presenter.AlbumListPresenterImpl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumMediaFragment extends BaseFragment implements ListContract, ItemActionListener {

    /**
     * Built in the constructor with this fragment passed in, so it already exists when
     * onViewCreated attaches it to the list.
     */
    public AlbumAdapter adapter;

    /**
     * Holds the presenter from onCreate and is null before then, which is why onResume and
     * onPreview check it.
     */
    public Paginator listPresenter;

    /**
     * Receives selection changes; stays null until setSelectionListener is called.
     */
    public SelectionListener selectionListener;

    /**
     * Told when scrolling becomes idle (primary) or settling (secondary); may be null.
     */
    public ActionListener actionListener;

    public AlbumMediaFragment() {
        super();
        adapter = new AlbumAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached to this fragment before being stored, so its callbacks reach
        // this fragment.
        AlbumListPresenterImpl presenter = new AlbumListPresenterImpl();
        addOverlay(presenter);
        presenter.attach(this);
        listPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_media, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the fragment requests
        // another page.
        if (listPresenter != null) {
            listPresenter.loadNextPage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks the list up through getView(), which returns the view from onCreateView at this
        // point; if the layout lacks the id, no adapter, layout manager or scroll handling is set
        // up.
        RecyclerView recyclerView = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerView));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Change animations are turned off so that rebinding an item after a selection change
            // redraws it in place.
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    // The listener can fire after the fragment is detached or while the activity
                    // is closing, and Glide.with throws for a destroyed activity, so these cases
                    // return early.
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }

                    // Image loading is paused while the list settles and resumed once it is idle.
                    switch (newState) {
                        // SCROLL_STATE_DRAGGING matches neither case, so dragging leaves Glide's
                        // request state and the ActionListener as they were.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            Glide.with(activity).resumeRequests();
                            if (getActionListener() != null) {
                                getActionListener().onPrimaryAction();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            Glide.with(activity).pauseRequests();
                            if (getActionListener() != null) {
                                getActionListener().onSecondaryAction();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole selection and rebinds every item, unlike updateSelection, which refreshes
     * only one.
     */
    public final void updateSelectedIds(@NotNull List<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "d");
        adapter.setSelectedIds(ids);
        adapter.notifyDataSetChanged();
    }

    /**
     * For a single toggled item: the full id list is still replaced, but only the cell for picture
     * is refreshed.
     */
    public final void updateSelection(@NotNull List<Long> ids, @NotNull MediaItem2 picture) {
        Intrinsics.checkNotNullParameter(ids, "d");
        Intrinsics.checkNotNullParameter(picture, "picture");
        adapter.setSelectedIds(ids);
        adapter.updateItem(picture);
    }

    public final void setActionListener(@Nullable ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void setSelectionListener(@Nullable SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final ActionListener getActionListener() {
        return this.actionListener;
    }

    /**
     * With no listener, the selection is reported as not empty.
     */
    public boolean isEmpty() {
        if (selectionListener == null) {
            return false;
        }
        return selectionListener.isEmpty2();
    }

    public void clearSelection() {
        if (selectionListener != null) {
            selectionListener.clearAll();
        }
    }

    /**
     * Selection is allowed when no selector is registered or when the first one is not full; later
     * selectors are not checked.
     */
    @Override
    public boolean canSelect() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        return selector == null || !selector.isFull();
    }

    @Override
    public void onPreview(@NotNull ArrayList<MediaItem2> data, int index) {
        Intrinsics.checkNotNullParameter(data, "list");
        if (listPresenter != null) {
            listPresenter.goToPage(index);
        }
    }

    @Override
    public void onImageClick() {
        if (selectionListener != null) {
            selectionListener.onUpdate();
        }
    }

    @Override
    public void onSelected(@NotNull MediaItem2 picture, int index) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (selectionListener != null) {
            selectionListener.onAdd(picture);
        }
    }

    @Override
    public void onDeselected(@NotNull MediaItem2 picture, int index) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (selectionListener != null) {
            selectionListener.onRemove(picture);
        }
    }

    /**
     * Selected ids are set before replaceData so that items bound from the new data already see
     * the current selection; with no selector or no ids an empty list is used, so nothing shows as
     * selected.
     */
    @Override
    public void showItems(@NotNull List<? extends MediaItem2> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AlbumAdapter albumAdapter = adapter;
        PictureSelector pictureConfig = GuideRegistry.instance.getFirstSelector();
        List<Long> pictureIds = (pictureConfig == null) ? null : pictureConfig.getPictureIds();
        albumAdapter.setSelectedIds(pictureIds == null ? CollectionsKt.emptyList() : pictureIds);
        adapter.replaceData(data);
    }

    @Nullable
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Starts AlbumCropActivity with the path under the "image_path" extra; because
     * startActivityForResult is called on the host activity, the result with request code 5000
     * goes to that activity rather than to this fragment, and nothing happens while the fragment
     * is detached.
     */
    @Override
    public void showMessage(@NotNull String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "path");
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AlbumCropActivity.class);
        intent.putExtra("image_path", imagePath);
        activity.startActivityForResult(intent, 5000);
    }

    /**
     * Passes the list and index to the listener with the localized sticker string as the third
     * argument; the string is looked up only when a listener exists.
     */
    @Override
    public void updateItems(@NotNull ArrayList<MediaItem2> data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        SelectionListener selectionListener = this.selectionListener;
        if (selectionListener != null) {
            String string = getString(R.string.sticker);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sticker)");
            selectionListener.onSelect(data, index, string);
        }
    }
}
