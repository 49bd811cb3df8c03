/*
 * Shows a banner item's image in a RecyclerView row and handles taps on it, with the item field as
 * the state shared between binding and clicking. bind records the item and loads its image: WebP
 * URLs go through Glide with a WebP transformation, other URLs through the shared ImageLoader, and
 * a missing URL shows a placeholder. A tap that passes the elapsed-time check opens the deep link
 * if the navigator accepts it, forwards the click, records the item id, logs an analytics event
 * and finally runs the callback.
 */
package app.ui.dialog3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.common.util.ImageLoader;
import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.camera.util.BannerItem;
import app.camera.util.ElapsedTimeChecker;
import app.camera.util.GamelyPlayManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until the first bind. A tap before then uses an empty deep link and a null or empty
     * item id.
     */
    public BannerItem item;


    public final ImageView imageView;

    public TemplateViewHolder(View view, Function0<Unit> listenerIn,
        final View.OnClickListener listener) {
        super(view);
        // Null when the row layout lacks this id. Every later use checks for that, and no tap
        // handler is attached in that case.
        this.imageView = view.findViewById(R.id.a14);

           if (imageView != null) {
            imageView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
               public final void onClick(View it) {
                   TemplateViewHolder.onItemClick(TemplateViewHolder.this, listener, listenerIn, it);
               }
           }));
        }
    }

    public static final void onItemClick(TemplateViewHolder this$0, View.OnClickListener listener, Function0<Unit> listenerIn, View it) {
        // When the check reports false, the whole tap is dropped: no navigation, callbacks,
        // recording or logging.
        if (!ElapsedTimeChecker.isShortIntervalElapsed()) {
            return;
        }
        BannerItem item = this$0.item;
        String target = item == null ? null : item.getDeepLink();
        if (target == null) {
            // An item without a deep link is tested as an empty target, and navigation happens
            // only when canNavigate accepts it.
            target = "";
        }

        if (DeepLinkNavigator.INSTANCE.canNavigate(target)) {
            DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
            Context ctx = it.getContext();
            navigator.navigate(target, ctx, null);
        }
              if (listener != null) {
            listener.onClick(it);
        }

         String itemId;
        GamelyPlayManager config = GamelyPlayManager.INSTANCE;
        Context appContext = CameraApp.Companion.getAppContext();
        item = this$0.item;
        if (item == null) {
            itemId = null;
        } else {
            itemId = item.getItemId();
        }

        // Receives null when no item is bound, whereas the logged id below falls back to an empty
        // string.
        config.addRecommendId(appContext, itemId);
        String logEvent = "func_rec_guide";
        String logPlacement = "startup";
        String logType = "picture";
        String channelName = null;

        item = this$0.item;
        if (item == null) {
            itemId = null;
        } else {
            itemId = item.getItemId();
        }
        if (itemId == null) {
            itemId = "";
        }

        String iconName = null;
        String eventName = null;
        String pageName = null;
        String adOriginName = null;
        String paramsName = null;
        Integer errorType = null;
        String errorCode = null;
        String errorMsg = null;
        String scene = this$0.resolveScene(itemId);
        String position = "home_page";
        String sceneName = null;
        String subIndex = null;
        // Arguments are positional, so the named null locals must stay in the order of the
        // logItemEventDefaults parameters.
        AnalyticsEvents.logItemEventDefaults(logEvent, logPlacement, logType, channelName, itemId, iconName, eventName, pageName, adOriginName, scene, position, paramsName, errorType, errorCode, errorMsg,
                sceneName, subIndex, 129512, null);
        if (listenerIn != null) {
            listenerIn.invoke();
        }
    }

    public final String resolveScene(String origin) {
        String scene = null;
        String sceneName = GamelyPlayManager.INSTANCE.getCurrentUserTag();
        // areEqual compares with equals and tolerates a null tag. It gives "scene_store" only on a
        // match, and null otherwise.
        if (Intrinsics.areEqual(origin, sceneName)) {
            scene = "scene_store";
        }
        return scene;
    }

    /**
     * A model without an image URL is still bound; its image shows the placeholder.
     */
    public final void bind(BannerItem model) {
        String urlIn = model.getImgUrl();
        // The item is stored before the URL check, so taps still work on rows that show only the
        // placeholder.
        item = model;
        if (urlIn == null) {
            if (imageView != null) {
                // Clearing cancels any load still pending from the row's previous binding, which
                // could otherwise replace the placeholder.
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageResource(R.drawable.a4j);
            }
            return;
        }

        if (imageView != null) {
            // Animated and static WebP images go through Glide directly with the WebP transformation.
            if (StringsKt.endsWith(urlIn, ".gif?format=webp", true) || StringsKt.endsWith(urlIn, ".webp", true)) {

                        // Matching ignores case, so a URL ending in ".WEBP" takes this path while
                        // one ending in ".gif" does not.
                        RequestBuilder<Drawable> requestBuilder1 = Glide.with(imageView.getContext()).load(urlIn);

                        // Source bytes are cached on disk but decoded images are not kept in
                        // memory. optionalTransform applies the center crop to animated WebP
                        // drawables as well.
                        RequestBuilder<Drawable> requestBuilder2 = requestBuilder1
                            .skipMemoryCache(true);

                        requestBuilder2.diskCacheStrategy(DiskCacheStrategy.DATA)
                                .optionalTransform(WebpDrawable.class,
                                    new WebpDrawableTransformation(new CenterCrop()))
                                .placeholder(R.drawable.a4j)
                                .error(R.drawable.a4j)
                                .into(this.imageView);

                    } else {

                // Other URLs use disk strategy ALL, which keeps both the source and the
                // transformed results.
                ImageLoader.loadImage(
                        imageView, urlIn, R.drawable.a4j, R.drawable.a4j,
                            DiskCacheStrategy.ALL, false, false, 96, null);
                }
        }
    }
}
