// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): what the app lets the SDK read of the device.
package com.jd.ad.sdk.widget;

import com.jd.ad.sdk.JadLocation;

public abstract class JadCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseIP();

    public abstract String getIp();

    public abstract JadLocation getJadLocation();

    public abstract String getOaid();
}
