package norvenix;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import media.model.Album;
import media.model.Media;
import media.model.Photo;
import media.model.Video;

import com.normetra.cameraorpcts.R;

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
        holder.itemView.setOnClickListener(v -> showMenu(media));
    }

    /**
     * The media menu of a cell (as the first-commit MediaMenuAction builds it): a photo can be viewed
     * or edited; a third option opens it in the crop editor (app.crop.ui.edit.CropFragment). A video
     * can be played (VideoActivity); its edit option is left out, as the video editor is not in the
     * build.
     */
    public void showMenu(Media media) {
        if (media instanceof Video) {
            showVideoMenu((Video) media);
            return;
        }
        if (!(media instanceof Photo)) {
            return;
        }
        Photo photo = (Photo) media;
        Context context = recyclerView.getContext();
        CharSequence[] options = {
                context.getString(R.string.nc_camerax_view_image), context.getString(R.string.nc_camerax_edit_image),
                context.getString(R.string.s5crop_tab_crop)
        };
        new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.nc_camerax_please_choose)
                .setItems(options, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        PhotoActivity.launcher.start(context, photo);
                    } else if (which == 1) {
                        PhotoEditActivity3.launch(context, photo);
                    } else {
                        PhotoEditActivity3.launch(context, photo, PhotoEditActivity3.EDITOR_CROP);
                    }
                })
                .show();
    }

    private void showVideoMenu(Video video) {
        Context context = recyclerView.getContext();
        CharSequence[] options = {context.getString(R.string.nc_camerax_play_video)};
        new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.nc_camerax_please_choose)
                .setItems(options, (dialog, which) -> {
                    dialog.dismiss();
                    VideoActivity.launcher.start(context, video);
                })
                .show();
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
