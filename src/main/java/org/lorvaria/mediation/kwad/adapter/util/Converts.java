/*
 * Maps the SDK's numeric error codes to framework AdResultType values and wraps the result in an
 * AdError2. The error keeps the raw code, formatted as a string, and the SDK message.
 */
package org.lorvaria.mediation.kwad.adapter.util;

import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;

import app.common.util.StringDecoder;

public class Converts {

    public static AdError2 convertErrorCode(int code, String str) {
        AdResultType errorType;
        // For example, 40004 gives TIMEOUT_ERROR; any unlisted code, such as 0 or a negative
        // value, falls to UNKNOWN_ERROR.
        switch (code) {
            case 40001:
                errorType = AdResultType.PARAM_ERROR;
                break;
            case 40002:
                errorType = AdResultType.AUTH_ERROR;
                break;
            case 40003:
                errorType = AdResultType.REQUEST_ERROR;
                break;
            case 40004:
                errorType = AdResultType.TIMEOUT_ERROR;
                break;
            case 50001:
                errorType = AdResultType.SDK_ERROR;
                break;
            default:
                errorType = AdResultType.UNKNOWN_ERROR;
                break;
        }
        // The raw code is formatted with a decoded pattern, so it stays available next to the
        // mapped type.
        return new AdError2(
                errorType.code, errorType.message, String.format(StringDecoder.decode("Ch1YMVdBT0o="), code), str);
    }
}
