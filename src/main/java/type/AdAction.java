/*
 * Names the ad stage that an AdEvent's action field reports.
 */
package type;

public enum AdAction {
  ad_request,
  ad_fill,
  ad_show,
  ad_click
}
