/*
 * Turns a tap on a gallery cell into a bottom-sheet menu whose two options depend on whether the
 * media is a Photo or a Video. MediaMenuAction is a no-argument function object, so it can be
 * handed to a click helper. Its invoke builds and shows the sheet. Each option's handler, kept in
 * the companion, dismisses the sheet and then opens a viewer or editor screen, using the
 * RecyclerView's context.
 */
package norvenix

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.crop.R
import media.model.Media
import media.model.Photo
import media.model.Video
import app2.widget.dialog.bottom.menu.MenuBottomSheetWhite.MenuBottomSheetWhiteBuilder
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(0) declares arity zero, matching the () -> Unit type it also implements.
 */
class MediaMenuAction(
    private val media: Media,
    private val owner: GalleryActivity.MediaAlbumFragment,
    private val recyclerView: RecyclerView
) : Lambda<Unit>(0), () -> Unit {


    override fun invoke() {

        when (media) {
            is Photo -> {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click fires.
                MenuBottomSheetWhiteBuilder(owner.requireActivity()).apply {
                    // Options appear in the order they are added: view first, then edit. The same
                    // order is used for videos.
                    addOption(
                        recyclerView.context.getString(R.string.nc_camerax_view_image)
                    ) { dialogInterface: DialogInterface, i: Int -> viewPhoto(recyclerView, media, dialogInterface, i) }
                    addOption(
                        recyclerView.context.getString(R.string.nc_camerax_edit_image)
                    ) { dialogInterface: DialogInterface, i: Int -> editPhoto(recyclerView, media, dialogInterface, i) }
                    setTitle(R.string.nc_camerax_please_choose)
                }.create().show()
            }
            is Video -> {
                MenuBottomSheetWhiteBuilder(owner.requireActivity()).apply {
                    addOption(
                        recyclerView.context.getString(R.string.nc_camerax_play_video)
                    ) { dialogInterface: DialogInterface, i: Int ->
                        playVideo(
                            recyclerView,
                            media,
                            dialogInterface,
                            i
                        )
                    }
                    addOption(
                        recyclerView.context.getString(R.string.nc_camerax_edit_video)
                    ) { dialogInterface: DialogInterface, i: Int ->
                        editVideo(
                            recyclerView,
                            media,
                            dialogInterface,
                            i
                        )
                    }
                    setTitle(R.string.nc_camerax_please_choose)
                }.create().show()
            }
        }
    }


    /**
     * Handlers take every value as a parameter, so they hold no reference to a MediaMenuAction
     * instance.
     */
    companion object {


        /**
         * The cast to Video holds because this handler is only registered in the Video branch of
         * invoke. Likewise, the Photo casts below hold because those handlers are only registered
         * in the Photo branch.
         */
        private fun editVideo(
            recyclerView: RecyclerView,
            media: Media,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            // The sheet is dismissed before the next screen is started, so it is already closed by
            // then.
            dialogInterface.dismiss()
            VideoEditFragment.launch(recyclerView.context, media as Video)
        }

        private fun playVideo(
            recyclerView: RecyclerView,
            media: Media,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            dialogInterface.dismiss()
            // Viewing goes through each activity's launcher object, while the edit screens below
            // use a static launch call.
            VideoActivity.launcher.start(recyclerView.context, media as Video)
        }

        private fun editPhoto(
            recyclerView: RecyclerView,
            media: Media,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            dialogInterface.dismiss()
            PhotoEditActivity3.launch(recyclerView.context, media as Photo)
        }

        private fun viewPhoto(
            recyclerView: RecyclerView,
            media: Media,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            dialogInterface.dismiss()
            PhotoActivity.launcher.start(recyclerView.context, media as Photo)
        }
    }
}
