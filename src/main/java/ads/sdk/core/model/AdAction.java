package ads.sdk.core.model;

/**
 * What tapping a native ad leads to: an app download, a page to view, a phone call, or nothing the
 * network names.
 */
public enum AdAction {
    DOWNLOAD,
    VIEW,
    DIAL,
    NONE
}
