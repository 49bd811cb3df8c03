/*
 * Watermark list item kinds; each ordinal doubles as the adapter's view type.
 */
package app.feed.holder;

public enum DataType {
    CUSTOM_IMAGE,
    OFFICIAL,
    NAME,
    SOCIAL;
}
