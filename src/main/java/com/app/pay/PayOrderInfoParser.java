package com.app.pay;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the signed order string handed to the payment SDK ("key=value&key=value", values URL
 * encoded) into its parameters.
 */
public final class PayOrderInfoParser {

    private PayOrderInfoParser() {
    }

    public static Map<String, String> getPayInfo(String orderInfo) throws UnsupportedEncodingException {
        Map<String, String> parameters = new HashMap<>();
        if (orderInfo == null) {
            return parameters;
        }
        for (String pair : orderInfo.split("&")) {
            int separator = pair.indexOf('=');
            if (separator > 0) {
                parameters.put(pair.substring(0, separator), URLDecoder.decode(pair.substring(separator + 1), "UTF-8"));
            }
        }
        return parameters;
    }
}
