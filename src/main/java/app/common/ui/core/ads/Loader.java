package app.common.ui.core.ads;

/**
 * The picker engine's extra media-loader slot (the picker's own loader is used).
 */
public interface Loader {
}
