package app.cache4;

import java.util.ArrayList;

/**
 * Type checks for the values an event bundle may carry; null is none of them.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    /** Whole numbers as a bundle keeps them: int or long. */
    public static boolean isIntegral(Object value) {
        return value instanceof Integer || value instanceof Long;
    }

    /** Fractional numbers as a bundle keeps them: double or float. */
    public static boolean isFloatingPoint(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isArrayList(Object value) {
        return value instanceof ArrayList;
    }
}
