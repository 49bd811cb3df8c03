package app.guide.cutout;

import app.sticker.model.module.loader.layout.page.StickerLoader;

/**
 * Reads a downloaded template archive: unpacks it beside itself and reads its config.json into a
 * {@link TemplateWrapper}, as {@link StickerLoader} does.
 */
public final class TemplateUtils {

    private TemplateUtils() {
    }

    /** Null when the archive cannot be unpacked or its config is missing or of another mode/version. */
    public static TemplateWrapper parse(String zipPath) {
        try {
            return StickerLoader.read(StickerLoader.unzip(zipPath), null);
        } catch (Exception e) {
            return null;
        }
    }
}
