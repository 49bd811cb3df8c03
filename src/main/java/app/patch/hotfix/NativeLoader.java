package app.patch.hotfix;

import com.tencent.tinker.lib.library.TinkerLoadLibrary;

import app.context.core.AppContextHolder;

/**
 * Loads a native library by its short name through Tinker: the copy an installed patch carries
 * when there is one, else the app's own.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    public static void loadLibrary(String libName) {
        TinkerLoadLibrary.loadArmLibrary(AppContextHolder.getContext(), libName);
    }
}
