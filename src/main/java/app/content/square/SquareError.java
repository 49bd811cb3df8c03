/*
 * Carries an error code and message; toString prints them only when hasError is true, which the
 * constructor never sets, so it must be assigned separately.
 */
package app.content.square;

public final class SquareError {
    public int errCode;
    public boolean hasError;
    public String errMsg;

    public SquareError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return hasError
                ? "SquareError{" + "errCode=" + errCode + ", errMsg='" + errMsg + '\'' + ", hashCode='" + super.toString() + '\''+'}'
                : super.toString();
    }
}
