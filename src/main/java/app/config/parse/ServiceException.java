package app.config.parse;

import app.ads.core.impl.common.AdResultType;

import app.common.util.StringDecoder;

/** Exception carrying an error code and a message. */
public class ServiceException extends Throwable {
    public static String prefix = "";
    public String code;
    public String message;
    public static final String CODE_0 = StringDecoder.decode("");
    public static final String CODE_1 = StringDecoder.decode("");
    public static final String CODE_2 = StringDecoder.decode("");
    public static final String CODE_3 = StringDecoder.decode("");
    public static final String CODE_4 = StringDecoder.decode("");
    public static final String CODE_5 = StringDecoder.decode("");
    public static final String CODE_6 = StringDecoder.decode("");
    public static final String CODE_7 = StringDecoder.decode("");
    public static final String CODE_8 = StringDecoder.decode("");
    public static final String CODE_9 = StringDecoder.decode("");
    public static final String CODE_10 = StringDecoder.decode("");
    public static final String CODE_11 = StringDecoder.decode("");
    public static final String CODE_12 = StringDecoder.decode("");
    public static final String CODE_13 = StringDecoder.decode("");
    public static final String CODE_14 = StringDecoder.decode("");
    public static final String CODE_18 = StringDecoder.decode("");
    public static final String CODE_15 = StringDecoder.decode("");
    public static final String CODE_16 = StringDecoder.decode("");
    public static final String CODE_17 = StringDecoder.decode("");

    public ServiceException(String code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public ServiceException(String code) {
        this(code, "");
    }

    @Override
    public String toString() {
        return prefix + StringDecoder.decode("") + code
                + StringDecoder.decode("") + message + StringDecoder.decode("");
    }

    /**
     * Maps the error code to a result type.
     *
     * @return the result type for the code, or the default one for an unknown code
     */
    public AdResultType getResultType() {
        // The codes are decoded at runtime, so they are compared with equals instead of a string switch
        if (code.equals(CODE_0)) {
            return AdResultType.RESULT_0;
        } else if (code.equals(CODE_1)) {
            return AdResultType.RESULT_1;
        } else if (code.equals(CODE_2)) {
            return AdResultType.RESULT_2;
        } else if (code.equals(CODE_3)) {
            return AdResultType.RESULT_3;
        } else if (code.equals(CODE_4)) {
            return AdResultType.RESULT_4;
        } else if (code.equals(CODE_5)) {
            return AdResultType.RESULT_7;
        } else if (code.equals(CODE_6)) {
            return AdResultType.RESULT_8;
        } else if (code.equals(CODE_7)) {
            return AdResultType.RESULT_9;
        } else if (code.equals(CODE_8)) {
            return AdResultType.RESULT_10;
        } else if (code.equals(CODE_9)) {
            return AdResultType.RESULT_11;
        } else if (code.equals(CODE_10)) {
            return AdResultType.RESULT_12;
        } else if (code.equals(CODE_11)) {
            return AdResultType.RESULT_14;
        } else if (code.equals(CODE_12)) {
            return AdResultType.RESULT_15;
        } else if (code.equals(CODE_13)) {
            return AdResultType.RESULT_16;
        } else if (code.equals(CODE_14)) {
            return AdResultType.RESULT_17;
        } else if (code.equals(CODE_15)) {
            return AdResultType.RESULT_18;
        } else if (code.equals(CODE_16)) {
            return AdResultType.RESULT_13;
        } else if (code.equals(CODE_17)) {
            return AdResultType.RESULT_6;
        } else if (code.equals(CODE_18)) {
            return AdResultType.RESULT_5;
        } else {
            return AdResultType.RESULT_DEFAULT;
        }
    }
}
