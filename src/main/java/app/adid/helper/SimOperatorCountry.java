package app.adid.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM operator of the device.
 */
public final class SimOperatorCountry {

    private SimOperatorCountry() {
    }

    /** The SIM operator code (MCC+MNC), empty when there is no SIM or it cannot be read. */
    public static String getSimOperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }
}
