package org.lorvaria.ssplib;

/**
 * When a video ad starts playing by itself: always, or only on Wi-Fi.
 */
public enum DisplayType {
    AUTO_DISPLAY,
    WIFI_AUTO_DISPLAY
}
