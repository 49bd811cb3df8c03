// Stand-in for the weather SDK (closed): a failed weather request, with its code.
package com.weathersdk;

public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
