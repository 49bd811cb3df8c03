package app.ads.callbacks;

/**
 * The face effect handler that a face function page registers on {@link FusionConfig} for its
 * result pages to read back: the page's share bridge (its callers read it as one).
 */
public interface EffectHandler extends ShareBridge {
}
