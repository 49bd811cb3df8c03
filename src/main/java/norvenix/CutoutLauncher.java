package norvenix;

import android.content.Context;

import app.ads.core.recycler.edit.EditSession;

/** Starts the cutout editor for app.common.util.ShareUtils. */
public final class CutoutLauncher {

    /** The cutout editor on the picture with the asking page's session; a set flag is from 1 (guess). */
    public static void startCutout(Context context, EditSession session, String path, boolean flag) {
        CutoutEditActivity.start(context, session, path, flag ? 1 : 0);
    }
}
