// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: the price information of a shown
// ad; the stand-in never shows one, so it holds empty values.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String getAdNetworkRitId() {
        return "";
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkPlatformName() {
        return "";
    }

    public String getAdNetworkPlatformId() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    public String getAdnName() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public String getCustomAdNetworkPlatformName() {
        return "";
    }
}
