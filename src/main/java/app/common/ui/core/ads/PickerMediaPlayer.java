package app.common.ui.core.ads;

/**
 * The media player the picker's video preview plays with (the picker engine's player slot).
 */
public interface PickerMediaPlayer {
}
