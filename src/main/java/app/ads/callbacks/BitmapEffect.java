package app.ads.callbacks;

/**
 * The bitmap effect that a face function page registers on {@link FusionConfig} for its result
 * pages to read back.
 */
public interface BitmapEffect {
}
