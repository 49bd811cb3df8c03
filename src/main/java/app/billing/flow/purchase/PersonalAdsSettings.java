package app.billing.flow.purchase;

import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

public class PersonalAdsSettings {

    public static void setPersonalAdsStatus(boolean isEnable) {
        TTAdManagerHolder.setPersonalAdsStatus(isEnable);
    }

    public static boolean getPersonalAdsStatus() {
        return TTAdManagerHolder.getPersonalAdsStatus();
    }

    public static boolean defaultPersonalAdsStatus() {
        return false;
    }
}
