package app.adid.helper;

import android.content.Context;

/**
 * Loads the native libraries that the device identifier and patch code need.
 */
public final class NativeLibraryLoader {

    /**
     * Loads one native library by its short name (without "lib" and ".so").
     */
    public interface LibraryLoader {
        void loadLibrary(String libName);
    }

    private NativeLibraryLoader() {
    }

    /**
     * @return true when the library is loaded, false when the device does not hold it
     */
    public static boolean loadNativeLibrary(Context context, String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (UnsatisfiedLinkError error) {
            return false;
        }
    }
}
