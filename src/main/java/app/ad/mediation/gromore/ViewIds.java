package app.ad.mediation.gromore;

import com.normetra.cameraorpcts.R;

/**
 * View ids of the GroMore native ad layouts, one constant per name.
 */
public final class ViewIds {
    public static final int ad_title_creative_btn_layout = R.id.ad_title_creative_btn_layout;
    public static final int icon_source_layout = R.id.icon_source_layout;
    public static final int iv_listitem_express = R.id.iv_listitem_express;
    public static final int iv_listitem_image1 = R.id.iv_listitem_image1;
    public static final int iv_listitem_image2 = R.id.iv_listitem_image2;
    public static final int iv_listitem_image3 = R.id.iv_listitem_image3;
    public static final int layout_image_group = R.id.layout_image_group;
    public static final int tv_listitem_ad_desc = R.id.tv_listitem_ad_desc;
}
