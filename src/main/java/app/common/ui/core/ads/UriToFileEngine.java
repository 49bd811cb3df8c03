package app.common.ui.core.ads;

/**
 * The picker engine's uri-to-file slot (files are read where they are).
 */
public interface UriToFileEngine {
}
