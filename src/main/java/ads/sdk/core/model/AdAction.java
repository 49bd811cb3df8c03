package ads.sdk.core.model;

/** What tapping a native ad leads to: an app download or a page to view. */
public enum AdAction {
    DOWNLOAD,
    VIEW
}
