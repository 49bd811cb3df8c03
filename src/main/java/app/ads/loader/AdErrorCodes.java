package app.ads.loader;

/**
 * Errors that the app's own ad loading reports, with their code and message.
 */
public enum AdErrorCodes {
    SPLASH_TIMEOUT(-1001, "splash ad not shown in time");

    public final int code;

    public final String message;

    AdErrorCodes(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
