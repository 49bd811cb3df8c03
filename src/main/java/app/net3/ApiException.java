/*
 * Checked exception that carries a numeric error code and a message, both kept in public fields
 * and read through final getters.
 */
package app.net3;

public final class ApiException extends Exception {
    public int errorCode;
    public String errorMessage;

    public ApiException(int errorCode, String message) {
        this(message);
        // The code is set after delegating, so the one-argument constructor leaves errorCode at 0.
        this.errorCode = errorCode;
    }


    public ApiException(String message) {
        // Calling super() leaves the inherited getMessage() null; the text lives only in
        // errorMessage.
        super();
        this.errorMessage = message;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
