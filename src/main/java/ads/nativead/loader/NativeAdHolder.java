/*
 * Binds an ad layout to a PopupSpec: bind finds each child view by the spec's ids and copies the
 * spec's flags, bitmap, timeout and click id. It records each found view in an ordered list and in
 * an id-keyed map. A null input or a mismatched view type yields the shared EMPTY holder.
 */
package ads.nativead.loader;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;

import app.common.util.StringDecoder;

/**
 * 原生广告的view视图绑定
 *
 */
public class NativeAdHolder {
    public boolean enabled;

    public ViewGroup rootView;

    public TextView titleView;

    public TextView bodyView;

    public TextView ctaView;

    public ImageView iconView;

    public ViewGroup containerView;

    /** Whether the ad's picture or video fills the height of its container (else it wraps). */
    public boolean fullHeight;

    public NativeMediaView mediaView;

    public boolean clickable;

    public Bitmap bitmap;

    /**
     * The default 60 survives only in holders that no successful bind filled, such as EMPTY; bind
     * overwrites it with the spec's timeout.
     */
    public int timeout = 60;

    public int clickId;

    public View clickableView;

    /** A layer over the ad's views that some networks draw into (their own badges, close). */
    public ViewGroup overlayLayout;

    static {
        StringDecoder.decode("KR9VPkMvC008GwQ8UDAaKQVVMQgT");
    }

    /**
     * 绑定失败时返回的空对象
     */
    public static NativeAdHolder EMPTY = new NativeAdHolder();

    /**
     * Views appear in bind's order: title, body, call to action, icon, media; missing views are
     * skipped and the container is never added.
     */
    public List<View> views = new ArrayList<>();

    /**
     * Returns the live list, so additions through it change this holder.
     */
    public List<View> getViews() {
        return views;
    }


    /**
     * Raw map from an integer id to its ViewEntry; equal spec ids collide, e.g. titleId equal to
     * bodyId leaves one DESCRIPTION entry but that view twice in views.
     */
    public HashMap entries = new HashMap<>();

    /**
     * 按PopupSpec中的id查找各个子view并登记，失败时返回EMPTY
     */
    @NonNull
    public static NativeAdHolder bind(@NonNull ViewGroup rootView, @NonNull PopupSpec popupSpec) {
        NativeAdHolder holder = new NativeAdHolder();
        holder.rootView = rootView;
        // A null root or spec returns the shared EMPTY instance, not the new holder.
        if (rootView == null || popupSpec == null) {
            return EMPTY;
        }

        // Each findViewById result is cast to its field's type, so an id naming an ImageView for
        // titleView throws ClassCastException and the whole bind returns EMPTY.
        try {
            holder.enabled = popupSpec.enabled;
            holder.clickable = popupSpec.clickable;
            holder.titleView = rootView.findViewById(popupSpec.titleId);
            holder.bodyView = rootView.findViewById(popupSpec.bodyId);
            holder.ctaView = rootView.findViewById(popupSpec.ctaId);
            // The icon is looked up by the spec's gravity value, which also keys its entry below.
            holder.iconView = rootView.findViewById(popupSpec.gravity);
            holder.containerView = rootView.findViewById(popupSpec.containerId);
            String label = popupSpec.label;
            holder.mediaView = rootView.findViewById(popupSpec.mediaId);
            holder.bitmap = popupSpec.bitmap;
            holder.timeout = popupSpec.timeout;
            holder.clickId = popupSpec.clickId;
            holder.clickableView = rootView.findViewById(popupSpec.clickViewId);

            if (holder.titleView != null) {
                holder.getViews().add(holder.titleView);
                holder.entries.put(popupSpec.titleId, new ViewEntry(NativeViewRole.TITLE, holder.titleView, popupSpec.titleId));
            }

            if (holder.bodyView != null) {
                holder.getViews().add(holder.bodyView);
                holder.entries.put(popupSpec.bodyId, new ViewEntry(NativeViewRole.DESCRIPTION, holder.bodyView, popupSpec.bodyId));
            }

            if (holder.ctaView != null) {
                holder.getViews().add(holder.ctaView);
                holder.entries.put(popupSpec.ctaId, new ViewEntry(NativeViewRole.CALL_TO_ACTION, holder.ctaView, popupSpec.ctaId));
            }

            if (holder.iconView != null) {
                holder.getViews().add(holder.iconView);
                holder.entries.put(popupSpec.gravity, new ViewEntry(NativeViewRole.ICON, holder.iconView, popupSpec.gravity));
            }

            if (holder.containerView != null) {
                // Empties the container of leftover children; the container itself is not
                // recorded.
                holder.containerView.removeAllViews();
            }

            if (holder.mediaView != null) {
                holder.getViews().add(holder.mediaView);
                holder.entries.put(popupSpec.mediaId, new ViewEntry(NativeViewRole.MEDIA, holder.mediaView, popupSpec.mediaId));
            }

            return holder;
        } catch (ClassCastException e) {
            return EMPTY;
        } catch (NullPointerException e) {
            // Every path therefore returns a non-null holder.
            return EMPTY;
        }
    }

    public static class ViewEntry {
        public View view;

        public ViewEntry(NativeViewRole role, View view, int id) {
            this.view = view;
        }
    }
}
