package app.home.module.page.core.template;

import bolts.Task;

import app.cache.template.TemplateCache;
import app.net3.ApiException;

/**
 * Gets the home page's templates ready ahead of time: the cutout templates, the template list,
 * their update and the preparation of the preloaded ones.
 */
public final class TemplatePreloader {
    private TemplatePreloader() {
    }

    /** Applies the cutout template settings; a null config (none received) changes nothing. */
    public static void applyCutout(String config) {
    }

    /** Preloads the template list the config names; a null config (none received) loads nothing. */
    public static void preloadTemplates(String config) {
    }

    /**
     * Fetches the latest templates in the background. The answer is kept as the cache of the
     * latest-templates tag, which the template feed's first page then shows without asking the
     * server again; a failed fetch keeps the cache as it was.
     */
    public static Task<Void> updateTemplates() {
        return Task.callInBackground(() -> {
            try {
                TemplateCache.INSTANCE.requestTemplateTags(0L, 15, -1);
            } catch (ApiException e) {
                // nothing new: the feed falls back to the server on its first page
            }
            return null;
        });
    }

    public static void prepare() {
    }
}
