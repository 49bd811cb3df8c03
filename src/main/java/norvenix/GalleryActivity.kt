/*
 * Shows local and remote media albums as tabs of a view pager, with one grid fragment per album,
 * once storage read permission is granted. The activity requests the permission and then, in a
 * main-thread coroutine, loads both album lists. It builds a pager adapter whose pages are
 * MediaAlbumFragment instances, each carrying its album in its arguments. Each fragment reads its
 * album back and lays it out in a three-column staggered grid. From Android Q on, holders decode
 * thumbnails on a shared thread pool and tag each view with its bound position so that late
 * results are dropped; older versions load through Glide.
 */
package norvenix

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.crop.ViewResourceIds
import app.camerax.binding.FragmentAlbumBinding
import app.camerax.binding.GalleryBinding
import app.camerax.binding.ItemMediaBinding
import media.model.Album
import media.model.AlbumManager
import media.model.Media
import app.ui2.BaseBindingActivity
import app.ui2.BaseBindingFragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.permission.request.PermissionCallback
import lib.permission.request.PermissionRequester
import lib.thread.core.util.ThreadUtils
import java.io.IOException

class GalleryActivity : BaseBindingActivity<GalleryBinding>() {
    /**
     * Cancelled in onDestroy, so an album load still running when the activity goes away does not
     * go on to set its pager adapter.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        GalleryBinding.inflate(inflater)

    override fun initViews(binding: GalleryBinding, savedInstanceState: Bundle?) {
        val permissionRequester = PermissionRequester.with(this)
        // Only this one permission is requested; a partial grant and a denial both close the
        // activity.
        permissionRequester.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequester.request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        scope.launch {
                            val localAlbums = AlbumManager.loadLocal(this@GalleryActivity)
                            val remoteAlbums = AlbumManager.loadRemote(this@GalleryActivity)
                            // Local albums come first, so page and tab order is all local albums
                            // followed by all remote ones.
                            val albums = localAlbums + remoteAlbums
                            // The adapter is set only after both loads have finished, so the pager
                            // stays empty until then.
                            binding.viewPager.adapter =
                                object : FragmentPagerAdapter(supportFragmentManager) {
                                    override fun getCount(): Int = albums.size
                                    override fun getItem(position: Int): Fragment {
                                        return MediaAlbumFragment.newInstance(albums[position])
                                    }

                                    override fun getPageTitle(position: Int): CharSequence {
                                        return albums[position].name
                                    }
                                }
                            // Must follow the adapter assignment, because the tabs are built from
                            // the adapter's page count and titles.
                            binding.tabLayout.setupWithViewPager(binding.viewPager)
                        }
                    } else {
                        finish()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    finish()
                }
            })
    }

    class MediaAlbumFragment : BaseBindingFragment<FragmentAlbumBinding>() {
        companion object {
            fun newInstance(album: Album<out Media>) =
                MediaAlbumFragment().apply {
                    // The album travels in the arguments bundle under the same key that initViews
                    // reads, so it is restored when the fragment is recreated; this requires Album
                    // to be Parcelable.
                    arguments = bundleOf(
                        "MEDIA_ALBUM" to album
                    )
                }
        }

        // Formats a duration in milliseconds as [hh:]mm:ss.
        fun formatDuration(duration: Long): String {
            // Each unit is taken modulo the next larger unit, so hours wrap after a day:
            // 90,000,000 ms (25 h) gives 01:00:00.
            val hours = duration % 86400000 / 3600000
            val minutes = duration % 3600000 / 60000
            val seconds = duration % 60000 / 1000
            val hoursText = if (hours < 10) "0$hours" else "$hours"
            val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
            val secondsText = if (seconds < 10) "0$seconds" else "$seconds"
            // The hours field appears only when nonzero: 3,725,000 ms gives 01:02:05, while 65,000
            // ms gives 01:05.
            return if (hours != 0L) "$hoursText:$minutesText:$secondsText" else "$minutesText:$secondsText"
        }

        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentAlbumBinding.inflate(inflater)

        override fun initViews(binding: FragmentAlbumBinding, savedInstanceState: Bundle?) {
            // Throws if the fragment was created without newInstance and so has no album argument.
            val album = requireArguments().getParcelable<Album<*>>("MEDIA_ALBUM")!!
            val recyclerView = binding.recycler
            recyclerView.layoutManager =
                StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            recyclerView.adapter = AlbumMediaAdapter(recyclerView, album, this)
        }

        class MediaViewHolder(val binding: ItemMediaBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindThumbnail(context: Context, data: Uri, thumbnailSize: Int, position: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Records the position this view is now bound to; applyThumbnail compares
                    // against it when the background load finishes.
                    binding.image.setTag(ViewResourceIds.nc_camerax_list_thumbnail, position)
                    executor.execute {
                        loadThumbnail(context, data, thumbnailSize, this, position)
                    }
                } else {
                    // Before Q, Glide loads straight into the view, so no position tag is needed.
                    Glide.with(binding.image).load(data).into(binding.image)
                }
            }

            @RequiresApi(Build.VERSION_CODES.Q)
            private fun MediaViewHolder.loadThumbnail(
                context: Context,
                data: Uri,
                thumbnailSize: Int,
                viewHolder: MediaViewHolder,
                position: Int
            ) {
                val resolver = context.contentResolver
                // If the resolver cannot produce a thumbnail, the load just ends and the view
                // keeps whatever image it already shows.
                val thumbnail = try {
                    resolver.loadThumbnail(
                        data,
                        Size(thumbnailSize, thumbnailSize),
                        null
                    )
                } catch (e: IOException) {
                    return
                }
                // The bitmap is decoded on a pool thread but must be set on the main thread.
                ThreadUtils.runOnMain {
                    applyThumbnail(viewHolder, position, thumbnail)
                }
            }

            // Only applies the bitmap if the view has not been rebound to another position meanwhile.
            private fun applyThumbnail(
                viewHolder: MediaViewHolder,
                position: Int,
                thumbnail: Bitmap
            ) {
                val tag = viewHolder.binding.image.getTag(ViewResourceIds.nc_camerax_list_thumbnail)
                // Example: a load starts for position 4, then the view is rebound to position 17;
                // the tag reads 17, so the bitmap for position 4 is discarded.
                if (position == tag.toString().toInt()) {
                    viewHolder.binding.image.setImageBitmap(thumbnail)
                }
            }

            fun recycle() {
                // Glide is used only below Q, so only there is a pending request cleared; loads
                // already queued on the pool are not cancelled here.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Glide.with(binding.image).clear(binding.image)
                }
            }

            companion object {
                /**
                 * Held in the companion object, so every holder shares one pool with one thread
                 * per available processor, and extra loads queue behind it.
                 */
                private val executor =
                    ThreadUtils.fixedPool(Runtime.getRuntime().availableProcessors())

                fun create(context: Context): MediaViewHolder {
                    return MediaViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(context)))
                }
            }
        }
    }
}
