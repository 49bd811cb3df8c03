package adsdk.mediation.request.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The ids of the views that show one native ad inside its root layout: title, text, icon, media,
 * call to action and the ad-choice container. Built once per layout with {@link Builder}.
 */
public class PopupSpec {

    public final ViewGroup rootView;

    public int titleId;

    public int bodyId;

    public int ctaId;

    /**
     * The id of the icon view.
     */
    public int gravity;

    public int containerId;

    public int mediaId;

    public int clickViewId;

    public int clickId;

    public boolean enabled = true;

    public boolean clickable = true;

    public String label;

    public Bitmap bitmap;

    public int timeout;

    public PopupSpec(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
    }

    public static class Builder {

        private final PopupSpec spec;

        public Builder(ViewGroup rootView) {
            spec = new PopupSpec(rootView);
        }

        public Builder titleId(int id) {
            spec.titleId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            return titleId(id);
        }

        public Builder textId(int id) {
            spec.bodyId = id;
            return this;
        }

        public Builder setTextId(int id) {
            return textId(id);
        }

        public Builder setOffsetX(int id) {
            return textId(id);
        }

        public Builder iconImageId(int id) {
            spec.gravity = id;
            return this;
        }

        public Builder setGravity(int id) {
            return iconImageId(id);
        }

        public Builder mediaViewId(int id) {
            spec.mediaId = id;
            return this;
        }

        public Builder setMediaViewId(int id) {
            return mediaViewId(id);
        }

        public Builder setImageBgId(int id) {
            return mediaViewId(id);
        }

        public Builder callToActionId(int id) {
            spec.ctaId = id;
            return this;
        }

        public Builder setCallToActionId(int id) {
            return callToActionId(id);
        }

        public Builder setButtonId(int id) {
            return callToActionId(id);
        }

        public Builder adChoiceViewGroupId(int id) {
            spec.containerId = id;
            return this;
        }

        public Builder setOffsetY(int id) {
            return adChoiceViewGroupId(id);
        }

        public PopupSpec build() {
            return spec;
        }
    }
}
