package app.ad.core.main.view.core.core;

import android.content.Context;

import app.banner.view.BannerLayoutUtils;
import app.feature.main.home.header.view.base.BaseHomeHeaderView;
import app.photo.edit.template.home.main.page.view.PartnerHomeHeaderView;
import app.photo.edit.template.home.ui.widget.view.TemplateHomeView;

/**
 * Makes the header of the home tab (AdFragment): the partner-app style (2, as for the home banner
 * of {@link BannerLayoutUtils#create}) gets the header that builds its banner through that factory,
 * any other style the template home header.
 */
public final class TabViewFactory {

    private TabViewFactory() {
    }

    public static BaseHomeHeaderView create(Context context) {
        if (BannerLayoutUtils.getStyle() == 2) {
            return new PartnerHomeHeaderView(context, null, 0);
        }
        return new TemplateHomeView(context, null, 0);
    }
}
