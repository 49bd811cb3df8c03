package app.common.ui.core.ads;

/**
 * The picker engine's compress slot (no compression is set up).
 */
public interface ServiceHolder {
}
