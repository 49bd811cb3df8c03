package ads.nativead.loader;

/**
 * What a view of a native ad layout shows.
 */
public enum NativeViewRole {
    TITLE,
    DESCRIPTION,
    CALL_TO_ACTION,
    ICON,
    MEDIA
}
