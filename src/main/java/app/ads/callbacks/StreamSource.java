package app.ads.callbacks;

/**
 * The camera source of the current face effect, kept on {@link FusionConfig}.
 */
public interface StreamSource {
}
