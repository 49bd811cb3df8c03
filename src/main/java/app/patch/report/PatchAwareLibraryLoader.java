package app.patch.report;

import app.adid.helper.NativeLibraryLoader;

import app.patch.hotfix.NativeLoader;

public final class PatchAwareLibraryLoader implements NativeLibraryLoader.LibraryLoader {

    public PatchAwareLibraryLoader(PatchManager manager) {
    }

    @Override
    public final void loadLibrary(String libName) {
        NativeLoader.loadLibrary(libName);
    }
}
