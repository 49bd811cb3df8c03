package lib.adsdk.core.model.loader;

/** Why an ad could not be loaded or shown. */
public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
