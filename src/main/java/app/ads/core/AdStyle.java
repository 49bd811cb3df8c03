package app.ads.core;

/** The text slots of an ad whose display text the settings can give. */
public enum AdStyle {
    TITLE,
    BODY,
    FOOTER,
    SOURCE
}
