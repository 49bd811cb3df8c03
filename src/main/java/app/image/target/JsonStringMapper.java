/*
 * A Glide target that shows the loaded drawable in a captured ImageView. On the first successful
 * load for a ProfileHeaderHolder, it logs a show event carrying the text and, when
 * DeepLinkNavigator can navigate it, its path with query.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.feature.core.module.profile.ProfileHeaderHolder;

public final class JsonStringMapper extends CustomTarget<Drawable> {
    public final ProfileHeaderHolder val$decoder;
    public final String val$text;
    public final ImageView val$view;


    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide calls this when it releases the resource, so the view switches to the placeholder
        // and stops using the released drawable.
        this.val$view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.val$view.setImageDrawable(errorDrawable);
    }

    /**
     * Left empty, so the view keeps its current image while loading.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }


    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.val$view.setImageDrawable(resource);
        // The holder's flag is set after every ready call, so only the load seen while the flag is
        // false logs. For example, a second ready on the same holder skips the event.
        if (!ProfileHeaderHolder.isReloadPending(this.val$decoder)) {
            String code = DeepLinkNavigator.INSTANCE.canNavigate(this.val$text) ? DeepLinkNavigator.INSTANCE.getPathWithQuery(this.val$text) : "";
            AnalyticsEvents.logShow(StringDecoder.decode("FgVdMDIRC14w"), null, StringDecoder.decode("FQVXMgEABAg="), code, null, this.val$text, null, null, null, null, null, 2002, null);
        }
        ProfileHeaderHolder.setReloadPending(this.val$decoder, true);
    }

    public JsonStringMapper(ImageView imageView, ProfileHeaderHolder decoder, String text) {
        this.val$view = imageView;
        this.val$decoder = decoder;
        this.val$text = text;
    }

}
