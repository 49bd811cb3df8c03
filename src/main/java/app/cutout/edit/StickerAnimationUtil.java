package app.cutout.edit;

import android.text.TextUtils;

import java.io.File;

/**
 * Whether a layer can take an effect filter (the cut list's cartoon filters), which is run over the
 * layer's source picture: a layer whose source file is gone is locked against them.
 */
public final class StickerAnimationUtil {
    private StickerAnimationUtil() {
    }

    public static boolean isLocked(String path) {
        return TextUtils.isEmpty(path) || !new File(path).isFile();
    }
}
