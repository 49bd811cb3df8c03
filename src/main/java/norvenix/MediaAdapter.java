package norvenix;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import media.model.Album;
import media.model.Media;

/**
 * The media grid of one gallery album: one thumbnail cell per photo or video, sized to a third
 * of the grid's width (the grid has three columns).
 */
public final class MediaAdapter extends RecyclerView.Adapter<GalleryActivity.MediaAlbumFragment.MediaViewHolder> {
    private final RecyclerView recyclerView;
    private final Album<?> album;
    private final Fragment fragment;

    public MediaAdapter(RecyclerView recyclerView, Album<?> album, Fragment fragment) {
        this.recyclerView = recyclerView;
        this.album = album;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public GalleryActivity.MediaAlbumFragment.MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GalleryActivity.MediaAlbumFragment.MediaViewHolder.Companion.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryActivity.MediaAlbumFragment.MediaViewHolder holder, int position) {
        Media media = album.getMedias().get(position);
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth()
                : fragment.getResources().getDisplayMetrics().widthPixels;
        holder.bindThumbnail(fragment.requireContext(), media.getUri(), width / 3, position);
    }

    @Override
    public void onViewRecycled(@NonNull GalleryActivity.MediaAlbumFragment.MediaViewHolder holder) {
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return album.getMedias().size();
    }
}
