package app.device2;

import android.content.Context;
import android.os.Build;

/** The user agent the app's requests carry. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The system's HTTP agent, else one made from the OS release and model. */
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            agent = "Dalvik (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return agent;
    }
}
