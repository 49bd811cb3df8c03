package org.lorvaria.ssplib.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import app.common.util.StringDecoder;

public class RomUtil {

    /**
     * 华为
     */
    public final static String EMUI = StringDecoder.decode("");
    /**
     * 小米
     */
    public final static String MIUI = StringDecoder.decode("");

    public final static String VIVO = StringDecoder.decode("");

    public final static String OPPO = StringDecoder.decode("");

    public final static String SAMSUNG = StringDecoder.decode("");

    public final static String SMARTISAN = StringDecoder.decode("");

    public final static String QIONEE = StringDecoder.decode("");
    /**
     * 联想
     */
    public final static String LENOVO = StringDecoder.decode("");

    public final static String ZTE = StringDecoder.decode("");

    public final static String NUBIA = StringDecoder.decode("");

    public final static String FLYME = StringDecoder.decode("");

    /*
     * 华为应用商店
     */
    public final static String HUAWEI_APPMARKET = StringDecoder.decode("");
    /**
     * 小米应用商店
     */
    public final static String XIAOMI_MARKET = StringDecoder.decode("");
    /**
     * Vivo应用市场
     */
    public final static String VIVO_MARKET = StringDecoder.decode("");
    /**
     * OPPO应用市场
     */
    public final static String OPPO_MARKET = StringDecoder.decode("");
    /**
     * SMARTISAN应用市场
     */
    public final static String SMARTISANOS_APPSTORE = StringDecoder.decode("");
    /**
     * 金立应用市场
     */
    public final static String GIONEE_MARKET = StringDecoder.decode("");
    /**
     * 联想应用市场
     */
    public final static String LENOVO_APPSTORE = StringDecoder.decode("");
    /**
     * Samsung应用市场
     */
    public final static String SAMSUNGAPPS_MARKET = StringDecoder.decode("");

    public final static String SAMSUNG_MARKET_MAIN = StringDecoder.decode("");

    /**
     * ZTE应用市场
     */
    public final static String ZTE_MARKET = StringDecoder.decode("");
    /**
     * NUBIA应用市场
     */
    public final static String NUBIA_MARKET = StringDecoder.decode("");

    public final static String MEIZU_STORE = StringDecoder.decode("");


    public static String currentRomName;
    public static String osVersionName;
    public static String marketPackageName;

    public static boolean checkRom(String anotherRomName) {
        if (currentRomName == null) {
            getRomAndMarket();
        }
        return currentRomName.equals(anotherRomName);
    }

    public static boolean isSamsung() {
        return checkRom(SAMSUNG);
    }

    public static boolean isVivo() {
        return checkRom(VIVO);
    }

    public static boolean isMiui() {
        return checkRom(MIUI);
    }

    public static boolean isEmui() {
        return checkRom(EMUI);
    }

    public static String getOsVersionName() {
        if (osVersionName == null) {
            getRomAndMarket();
        }
        return osVersionName;
    }

    public static String getMarketPackageName() {
        if (marketPackageName == null) {
            getRomAndMarket();
        }
        return marketPackageName;
    }

    public static String getRomName() {
        if (currentRomName == null) {
            getRomAndMarket();
        }
        return currentRomName;
    }

    public static String getProp(String name) {
        String line = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(StringDecoder.decode("") + name);
            try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024)) {
                line = input.readLine();
                input.close();
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    public static void getRomAndMarket() {
        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = EMUI;
            marketPackageName = HUAWEI_APPMARKET;
            return;
        }

        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = MIUI;
            marketPackageName = XIAOMI_MARKET;
            return;
        }
        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = OPPO;
            marketPackageName = OPPO_MARKET;
            return;
        }

        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = VIVO;
            marketPackageName = VIVO_MARKET;
            return;
        }

        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = SMARTISAN;
            marketPackageName = SMARTISANOS_APPSTORE;
            return;
        }

        osVersionName = getProp(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = QIONEE;
            marketPackageName = GIONEE_MARKET;
            return;
        }

        osVersionName = getProp( StringDecoder.decode(""));
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = LENOVO;
            marketPackageName = LENOVO_APPSTORE;
            return;
        }
        String manufacturer = getManufacturer().toUpperCase();

        if (manufacturer.contains(SAMSUNG)) {
            currentRomName = SAMSUNG;
            marketPackageName = SAMSUNGAPPS_MARKET;
            return;
        }

        if (manufacturer.contains(ZTE)) {
            currentRomName = ZTE;
            marketPackageName = ZTE_MARKET;
            return;
        }

        if (manufacturer.contains(NUBIA)) {
            currentRomName = NUBIA;
            marketPackageName = NUBIA_MARKET;
            return;
        }

        osVersionName = Build.DISPLAY;
        if (osVersionName.toUpperCase().contains(FLYME)) {
            currentRomName = FLYME;
            marketPackageName = MEIZU_STORE;
            return;
        }

        osVersionName = StringDecoder.decode("");
        currentRomName = Build.MANUFACTURER.toUpperCase();
        marketPackageName = StringDecoder.decode("");
    }

    /**
     * 设备厂商
     *
     * @return String
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer.trim();
    }
}
