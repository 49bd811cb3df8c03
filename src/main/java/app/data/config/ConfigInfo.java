/*
 * Plain holder of string fields describing a device, an app, an ad slot and an advertiser, with
 * toString putting a fixed subset of the device and app fields into one formatted text.
 */
package app.data.config;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;

public class ConfigInfo {
    /** Advertiser details the Kuaishou crawler reads from an ad's template. */
    public String infoText, infoDetail, infoNote, infoLabel, infoTag, infoExtra, infoAttribute;
    public String entryText, entryPair, entryDetail, entryLabel, entryNote, entryExtra;
    public String detailText, detailLabel;
    /** Advertiser and device details the Pangolin crawler reads from an ad's meta. */
    public String appDescription, companyName, virtualMemoryBytes, certName, certSignature, extraInfo;
    public String deviceCarrier, deviceIp, deviceLanguage, deviceOsVersion, deviceUa, platform, sdkName, sdkType;
    /** Advertiser and slot details the GDT crawler reads from an ad's data. */
    public String deviceModel, slotId, posId, sceneId, uid;
    /**
     * All fields are public and mutable and start as null; nothing in this class fills or checks
     * them.
     */
    public String deviceType;
    public String deviceId;
    public String hardwareId;
    public String appKey;
    public String brand;
    public String modelName;
    public String manufacturer;
    public String carrier;
    public String osName;
    public String locale;
    public String language;
    public String regionCode;
    public String countryCode;
    public String screenSize;
    public String screenDensity;
    public String appVersion;
    public String sdkVersion;
    public String buildNumber;
    public String timezone;
    public String networkType;
    public String userAgent;
    public String channelId;
    public String packageName;
    public String appId;
    public String osVersion;
    public String osInfo;
    public String adSlotId;
    public String adSlotKey;
    public String adPosId;
    public String deviceBrand;
    public String deviceOs;
    public String ip;
    public String userId;
    public String id;
    public String title;
    public String iconUrl;
    public String adSourceName;
    public String appName;
    public String sourceType;
    public String adUnitId;
    public String placementId;
    /**
     * Price and the width and height sizes are kept as strings, so whoever reads them has to parse
     * them.
     */
    public String price;
    public String width;
    public String height;
    public String subtitle;
    public String extra;
    public String country;
    public String bidFloor;



    /**
     * Only the twenty-two fields passed to String.format appear in the result; the ad, slot and
     * advertiser fields are never included.
     */
    @NonNull
    @Override
    public String toString() {
        // The arguments must stay in this order, because the decoded format string consumes its
        // placeholders in sequence, and a mismatch in count makes String.format throw.
        return String.format(StringDecoder.decode("Mw9KOgEXD3gxKQAeWHVQQTFYMTkIZpAjHYsHWIVOTZezAXpQURq8QBIOLihYWTrfFeJHO67HZJSPVXSpELeFxGpKOsk9SWGmuLTILW7JhA6VRVL3VBLoCRlAOKudHUbMPxLlSFXSLBBXOV5JqU5FNkQ0Js75UVJJRXCqWPsZTxipWFMDJQNQXWayRz7JUhR1FRRYSKXRXuRXUBaVLfppRYAJYOQmNKdMMTuVKmv9AuDSRGVBJkDMUMksRzdzYNtKWDiDTUdRzQmSLqWwUi0GZLO6TfQVxK2FNIS0XGS9WaPbVn9AxE4XYGQ4LQN2OLMEBelMTtsGM5x4RXuNOSHTOPegDQISBBh5DNUWPJFhFXiXZWeDQyb2BjHDIudADDDGZ89lImufKBTGERTPJN1DNAnOZ024Uo7LULVPUrZZZEs7D84gSlXCHUMVVQ1FtG0MCo3xPFZuFDsVTLiTgEJPM7d5LDSCtV8UUz64RVOEXyasTq3YAEA7VW7kEv2FDCanPekATS4lYOMkHWpQWxtyDs5YCDG1MqZbQG3kDmatXISPCYyMVqArTgLQBbcqIng="), brand, carrier, hardwareId, channelId, deviceId, sdkVersion, language, networkType, countryCode, userAgent, appKey, packageName, timezone, appVersion, buildNumber, manufacturer, locale, modelName, deviceType,
                screenDensity, screenSize, osName);
    }
}
