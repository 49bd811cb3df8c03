package app.common.ui.core.ads;

/**
 * The picker engine's compress-to-file slot (no compression is set up).
 */
public interface PickerCompressEngine {
}
