package app.image.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Optional;

import app.common.util.StringDecoder;

public class ImageLoader {

    static {
        StringDecoder.decode("");
    }

    public static void loadImage(Context c, String url, ImageView v){
        try {
            Optional<RequestManager> requestManager = getRequestManager(v.getContext());
            if (requestManager.isPresent())
                ((RequestBuilder) requestManager.get()
                        .load(url)
                        .fitCenter())
                        .into(v);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void preloadImage(Context c, String url){
        Optional<RequestManager> requestManager = getRequestManager(c.getApplicationContext());

        if (requestManager.isPresent())
            ((RequestBuilder) requestManager.get()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .preload();
    }

    public static void loadCachedImage(Context c, String url, ImageView v){
        try {
            Optional<RequestManager> requestManager = getRequestManager(v.getContext());
            if (requestManager.isPresent())
                ((RequestBuilder) requestManager.get()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(v);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void clearImage(Context c, View v){
        try {
            Optional<RequestManager> requestManager = getRequestManager(v.getContext());
            if (requestManager.isPresent())
                requestManager.get()
                        .clear(v);
        }catch(Exception e){
        }
    }

    @NonNull
    public static Optional<RequestManager> getRequestManager(@Nullable Context context) {
        // unwrap context wrappers until an application, activity or plain context is reached
        for(;context != null; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof  Application){
                return Optional.of(Glide.with(context));
            } else if (context instanceof FragmentActivity) {
                FragmentActivity fa = (FragmentActivity) context;
                if (fa.isDestroyed())
                    return Optional.absent();
                else
                    return Optional.of(Glide.with(fa));
            } else if (context instanceof Activity) {
                Activity fa = (Activity) context;
                if (fa.isDestroyed())
                    return Optional.absent();
                else
                    return Optional.of(Glide.with(fa));
            } else if (!(context instanceof ContextWrapper)) {
                return Optional.of(Glide.with(context.getApplicationContext()));
            }
        }

        return Optional.absent();
    }

}
