package ad.nativeloader;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ViewHolderBase {
    public LinearLayout adLayout;
    public Button actionButton;
    public TextView actionTextView;
    public TextView adTagView;
    public TextView appNameView;
    public RelativeLayout containerLayout;
    public TextView descriptionView;
    public TextView dislikeView;
    public ImageView iconView;
    public ImageView imageView;
    public TextView privacyView;
    public TextView ratingView;
    public TextView sourceView;
    public TextView subtitleView;
    public TextView titleView;

    public ViewHolderBase() {
    }

    public ViewHolderBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final void bind(GMViewBinder gMViewBinder) {
    }

    public final void setAdTagView(TextView textView) {
        this.adTagView = textView;
    }

    public final void setActionButton(Button button) {
        this.actionButton = button;
    }

    public final void setAppNameView(TextView textView) {
        this.appNameView = textView;
    }

    public final TextView getRatingView() {
        return this.ratingView;
    }

    public final void setDescriptionView(TextView textView) {
        this.descriptionView = textView;
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final TextView getAdTagView() {
        return this.adTagView;
    }

    public final TextView getDislikeView() {
        return this.dislikeView;
    }

    public final void setPrivacyView(TextView textView) {
        this.privacyView = textView;
    }

    public final TextView getSourceView() {
        return this.sourceView;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final void setDislikeView(TextView textView) {
        this.dislikeView = textView;
    }

    public final LinearLayout getAdLayout() {
        return this.adLayout;
    }

    public final TextView getActionTextView() {
        return this.actionTextView;
    }

    public final void setTitleView(TextView textView) {
        this.titleView = textView;
    }

    public final void setActionTextView(TextView textView) {
        this.actionTextView = textView;
    }

    public final TextView getPrivacyView() {
        return this.privacyView;
    }

    public final void setRatingView(TextView textView) {
        this.ratingView = textView;
    }

    public final void setSubtitleView(TextView textView) {
        this.subtitleView = textView;
    }

    public final void setAdLayout(LinearLayout linearLayout) {
        this.adLayout = linearLayout;
    }

    public final TextView getAppNameView() {
        return this.appNameView;
    }

    public final void setIconView(ImageView imageView) {
        this.iconView = imageView;
    }

    public final void setContainerLayout(RelativeLayout relativeLayout) {
        this.containerLayout = relativeLayout;
    }

    public final TextView getDescriptionView() {
        return this.descriptionView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setSourceView(TextView textView) {
        this.sourceView = textView;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final Button getActionButton() {
        return this.actionButton;
    }
}
