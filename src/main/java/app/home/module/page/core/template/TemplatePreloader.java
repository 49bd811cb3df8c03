package app.home.module.page.core.template;

/**
 * Gets the home page's templates ready ahead of time: the cutout templates, the template list,
 * their update and the preparation of the preloaded ones. The template feed (its server requests
 * and models) is not part of this build, so nothing is fetched.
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

    public static void updateTemplates() {
    }

    public static void prepare() {
    }
}
