/*
 * Unchecked exception carrying a numeric error code and message alongside an optional cause.
 */
package org.lorvaria.ssplib;

public final class SspHttpRequestError extends RuntimeException {
    public final int errorCode;
    public final String errorMessage;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public SspHttpRequestError(int errorCode, String errorMessage, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // Default-argument variant: bit 4 of the mask leaves the cause out.
    public SspHttpRequestError(int errorCode, String errorMessage, Throwable cause, int mask) {
        // Only that bit is tested: mask 5 gives 5 & 4 = 4, so the cause becomes null; mask 3 gives
        // 0, so the cause is kept.
        this(errorCode, errorMessage, (mask & 4) != 0 ? null : cause);
    }
}
