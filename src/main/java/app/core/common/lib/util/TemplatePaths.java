package app.core.common.lib.util;

import android.content.Context;

import java.io.File;

import app.context.core.AppContextHolder;

/**
 * Where a downloaded template lives: one folder per template id under the app's cut_template
 * folder, for example "<filesDir>/cut_template/template_42".
 */
public final class TemplatePaths {
    public static final TemplatePaths INSTANCE = new TemplatePaths();

    private TemplatePaths() {
    }

    /** The template's folder, or null when the app's files dir cannot be had. */
    public String resolveDir(String templateId) {
        Context context = AppContextHolder.getContext();
        File filesDir = context == null ? null : context.getFilesDir();
        if (filesDir == null) {
            return null;
        }
        return new File(new File(filesDir, "cut_template"), "template_" + templateId).getPath();
    }
}
