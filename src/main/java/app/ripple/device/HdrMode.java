/*
 * Maps integer codes to HDR modes: NONE is 0 and HDR is 1, and fromValue returns NONE for any
 * unmatched code.
 */
package app.ripple.device;

public enum HdrMode {
    NONE(0),
    HDR(1);

    public int value;

    HdrMode(int value) {
        this.value = value;
    }

    public static HdrMode fromValue(int value) {
        for (HdrMode mode : HdrMode.values()) {
            if (mode.value == value) return mode;
        }

        return NONE;
    }
}
