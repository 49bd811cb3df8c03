/*
 * Helpers for the web engine. One injects a script element by URL into the current page. The other
 * wipes web data by clearing the icon database, web storage, the app cache directory and the
 * WebView's Cache folder.
 */
package app.web.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebUtils {
    // Deletes the files below the path; directories themselves are kept.
    public static void deleteRecursive(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File f = new File(path);
        if (!f.exists()) {
            return;
        }

        // Children are removed first because File.delete removes a directory only once it is
        // empty.
        if (f.isDirectory()) {
            File[] subFiles = f.listFiles();
            for (File file : subFiles) {
                deleteRecursive(file.getAbsolutePath());
            }
        }

        if (f.exists()) {
            f.delete();
        }
        if (f.isDirectory()) {
            int length = f.listFiles().length;
        }

    }

    public static void loadScript(WebView webView, String url) {
        webView.loadUrl("javascript:" + buildScriptTag(webView.getContext(), url));
    }

    public static String buildScriptTag(Context context, String url) {
        // The URL goes inside double quotes as is, and a relative name resolves against the page's
        // own address, as with any script src.
        String src = "var newscript = document.createElement(\"script\");newscript.src=\"" + url + "\";";
        src += "document.body.appendChild(newscript);";
        return src;
    }

    public static void clearWebData(Context context) {
        // Each step has its own try, so a failure in one still lets the later steps run.
        try {
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception e) {
        }

        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
        }

        try {
            File cacheDir = context.getCacheDir();
            File webview = null;
            if (cacheDir != null && cacheDir.exists()) {
                // The app's data directory is taken as the parent of the cache directory.
                // app_webview/Cache under it is cleared only when the cache directory existed.
                webview = cacheDir.getParentFile();
                deleteRecursive(cacheDir.getAbsolutePath());
            }

            if (webview != null && webview.exists()) {
                File file = new File(webview, "app_webview");
                if (file.exists()) {
                    File c = new File(file, "Cache");
                    if (c.exists()) {
                        deleteRecursive(c.getAbsolutePath());
                    }
                }
            }
        } catch (Exception ignore) {

        }
    }
}
