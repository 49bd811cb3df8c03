package org.lorvaria.mediation.gdtunion.uitls;

import androidx.annotation.NonNull;

import com.qq.e.comm.util.AdError;

import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;

/**
 * Helpers of the GDT adapters.
 */
public final class GDTHelper {

    /** GDT's error code for a request that found no ad. */
    private static final int NO_FILL = 5004;

    private GDTHelper() {
    }

    /**
     * The mediation's error for an error of the GDT SDK: no fill stays no fill, anything else is a
     * load failure; the SDK's code and message travel along.
     */
    @NonNull
    public static AdError2 getErrorCode(@NonNull AdError error) {
        AdResultType type = error.getErrorCode() == NO_FILL ? AdResultType.NO_FILL : AdResultType.LOAD_FAILED;
        return new AdError2(type.code, type.message, String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
