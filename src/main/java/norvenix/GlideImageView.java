package norvenix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import app.resource.ids.DrawableIds;

public class GlideImageView extends AppCompatImageView {
    // Flag that will be set to true when the glide image is ready
    public boolean imageLoaded = false;

    /**
     * Constructor of the view.
     *  @param context  - the application environment.
     * @param attributeSet - holds a collection of attributes.
     *
     */
    public GlideImageView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    /**
     * Reports whether any load through glideListener has succeeded; it is never reset to false by
     * a later load or failure.
     */
    public boolean getImageLoadingStatus(){return imageLoaded; }
    /**
     * Draws the view using the default image view drawing.
     *
     * @param canvas - the wrapper for our drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {

         super.onDraw(canvas);
    }

    /**
     * Measures the view as a square sized from the width spec.
     *  @param widthMeasureSpec - the measurements of the width.
     * @param heightMeasureSpec - the measurements of the height.
     *
     */
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        // Height is ignored; the view is always a square of the width resolved from the spec.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        // Will change the view to be square.
        setMeasuredDimension(width, width);
    }

    /**
     * Loads the image at the given path into this view.
     *
     * @param imagePath - the path to the image.
     */
    public void setImage(String imagePath){
        // Use the file's last-modified time as the cache signature
        String modified = String.valueOf(new File(imagePath).lastModified());
        // Build the request options for the load
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(DrawableIds.image_background)
                .signature(new ObjectKey(modified))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

       // The application context ties the request to the app lifecycle rather than to an Activity.
       Glide.with(getContext().getApplicationContext())
                .load(imagePath)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .apply(requestOptions)
                .dontAnimate().override(200, 200)
                .listener(glideListener)
                .into(this);
    }

    public RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            imageLoaded = true;
            // Returning false lets Glide still set the drawable on the view itself.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false keeps Glide's own failure handling; imageLoaded stays unchanged.
            return false;
        }
    };

}
