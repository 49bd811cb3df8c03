package app.common.ui.core.ads;

/**
 * The picker engine's sandbox-file slot (files are read where they are).
 */
public interface Decoder {
}
