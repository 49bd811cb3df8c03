/*
 * Logs home-page show and click analytics for promotion banners, tagging each event with the
 * banner's link type and link value. A null banner logs nothing, and the caller supplies the type
 * string.
 */
package app.home.router;

import android.text.TextUtils;
import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.promotion.PromotionBanner;

import app.core.util.Preconditions2;

public final class HomePageRouter {

  public static final HomePageRouter INSTANCE = new HomePageRouter();

  public void trackShow(PromotionBanner linkData, Integer position, String type) {
    Preconditions2.checkNotNullParameter(type, "type");
    if (linkData != null) {
      String linkType = getLinkType(linkData);

      // Position is sent as its decimal string, or as null when absent.
      AnalyticsEvents.logShow(
          "home_page",
          null,
          type,
          getLinkValue(linkData),
          null,
          linkType,
          null,
          position == null ? null : position.toString(),
          null,
          null,
          null,
          1874,
          null);
    }
  }

  public void trackClick(PromotionBanner linkData, Integer position, String type) {
    Preconditions2.checkNotNullParameter(type, "type");

    if (linkData != null) {
      String linkType = getLinkType(linkData);

      AnalyticsEvents.logItemEventDefaults(
          "home_page",
          null,
          null,
          type,
          getLinkValue(linkData),
          null,
          linkType,
          null,
          null,
          null,
          position == null ? null : position.toString(),
          null,
          null,
          null,
          null,
          null,
          null,
          129958,
          null);
    }
  }

  public final String getLinkType(PromotionBanner linkData) {
    // Operation type zero marks a plain web link; every other operation type is reported as a deep
    // link.
    return linkData.isOperationTypeZero() ? "url" : "deeplink";
  }

  public final String getLinkValue(PromotionBanner linkData) {
    // Only a present, non-empty link is reduced to its path and query by the deep-link navigator.
    if (linkData.hasLink()) {
      String str = linkData.getLink();
      if (!(str == null || TextUtils.isEmpty(str))) {
        DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
        String link = linkData.getLink();
        Preconditions2.checkNotNull(link);
        return navigator.getPathWithQuery(link);
      }
    }
    // A missing or empty link is returned as it is, so the logged value can be null or empty.
    return linkData.getLink();
  }
}
