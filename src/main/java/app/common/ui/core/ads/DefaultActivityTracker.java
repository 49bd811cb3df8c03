package app.common.ui.core.ads;

/**
 * The picker's own default media player; it adds nothing to {@link PickerMediaPlayer}.
 */
public class DefaultActivityTracker implements PickerMediaPlayer {
}
