package app.ad.mediation.sdk;

import com.normetra.cameraorpcts.R;

/**
 * View ids of the GroMore small picture ad layout, one constant per name.
 */
public final class ViewIds {
    public static final int ad_contentPanel = R.id.ad_contentPanel;
    public static final int ad_title_creative_btn_layout = R.id.ad_title_creative_btn_layout;
    public static final int iv_listitem_dislike = R.id.iv_listitem_dislike;
    public static final int iv_listitem_icon = R.id.iv_listitem_icon;
    public static final int iv_listitem_image = R.id.iv_listitem_image;
    public static final int tv_listitem_ad_desc = R.id.tv_listitem_ad_desc;
    public static final int tv_listitem_ad_source = R.id.tv_listitem_ad_source;
}
