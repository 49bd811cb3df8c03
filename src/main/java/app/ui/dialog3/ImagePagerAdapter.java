/*
 * Feeds a ViewPager with zoomable pages, one per image file path, loading each file through Glide
 * as a bitmap. setImagePaths swaps in a new list and refreshes, and clear empties it.
 * getItemPosition returns POSITION_NONE, so every refresh rebuilds all pages instead of reusing
 * old ones. instantiateItem inflates a page, adds it to the container, shows a loading view and
 * starts loadImage, which hides the loading view once a bitmap arrives. The tap listener is taken
 * from the context when that context implements it.
 */
package app.ui.dialog3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import norvenix.PhotoView2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.normetra.cameraorpcts.R;

import java.io.File;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context = null;
    public List<String> imagePaths;
    public PhotoView2.OnPhotoTapListener listener = null;

    public ImagePagerAdapter(Context context) {
        this.context = context;
        // Only a context that implements the tap listener gets tap events; otherwise pages get a
        // null listener.
        if (context instanceof PhotoView2.OnPhotoTapListener) {
            listener = (PhotoView2.OnPhotoTapListener) context;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof PhotoView2) {
            PhotoView2 photoView2 = (PhotoView2) object;
            photoView2.recycle();
            photoView2.setListener(null);
            container.removeView(photoView2);
        } else {
            container.removeView((View) (object));
        }
    }

    @Override
    public int getCount() {
        // A null list, before setImagePaths or after clear, counts as zero pages.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View innerView = LayoutInflater.from(context).inflate(R.layout.um, container, false);
        container.addView(innerView);
        final PhotoView2 photoView = innerView.findViewById(R.id.ae0);
        final View loadingView = innerView.findViewById(R.id.a8u);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setZoomable(true);
        photoView.setListener(listener);
        loadImage(photoView, position, loadingView);
        photoView.setVisibility(View.VISIBLE);
        return innerView;
    }

    public void setImagePaths(List<String> imagePaths, int currentItem) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    public void clear() {
        if (imagePaths != null) {
            // The list is cleared in place, so the list object the caller passed to setImagePaths
            // is emptied too.
            imagePaths.clear();
            imagePaths = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void loadImage(final PhotoView2 photoView, final int position, final View loadingView) {
        // Position must be within imagePaths; a null list or an out-of-range index throws here.
        String path = imagePaths.get(position);

        File imgFile = new File(path);
        // The file's modification time is the cache signature, so an edited file at the same path
        // loads fresh instead of reusing a stale memory-cached bitmap, while disk caching is off
        // entirely.
        String signature = String.valueOf(imgFile.lastModified());
        loadingView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions().signature(new ObjectKey(signature)).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgFile)
                .priority(Priority.IMMEDIATE)
                .apply(options)
                .fitCenter()
                .into(new BitmapImageViewTarget(photoView) {

                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap leaves the loading view visible.
                        if (resource == null) {
                            return;
                        }
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        photoView.displayBitmap(resource);
                        photoView.setTag(position);
                        photoView.setTag(R.id.ae0, position);
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }
}
