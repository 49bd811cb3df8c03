// Stand-in for the closed TerSearch (Tercel) search browser helper: the search browser is not part of
// this build, so no url is a search url and no search page is started.
package app.adid.core.helper;

import android.content.Context;

public final class TerSearchLauncher {
    private TerSearchLauncher() {
    }

    public static boolean isTerSearchUrl(String url) {
        return false;
    }

    public static boolean startTerSearch(Context context, String url, boolean newTask, int enterAnim, int exitAnim) {
        return false;
    }
}
