package app.feed.holder;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;
import com.normetra.cameraorpcts.R;

import app.camera.util.CameraPrefs;
import app.font.ui.picker.StringIds;

/**
 * Watermark state the editor's watermark layer asks for: the layer has something to show only while
 * the user's watermark switch is on. The watermark font rows read here which font each watermark key
 * is shown in.
 */
public final class FontUtils {
    public static final FontUtils INSTANCE = new FontUtils();

    private FontUtils() {
    }

    public boolean isReady() {
        return CameraPrefs.getInstance().isWaterMarkEnabled();
    }

    /**
     * The name of the font saved for a watermark key in the watermark preferences; "" when none
     * was saved, which the font rows show as the default font's name.
     */
    public String getFontName(String key) {
        return WatermarkSharePrefs.INSTANCE.invoke().getString(FONT_KEY_PREFIX + key, "");
    }

    /**
     * Position of the key's saved font in the font name array the rows load typefaces from; the
     * first entry, the default font, when none is saved or the name is not in the array.
     */
    public int getFontId(String key) {
        String fontName = getFontName(key);
        String[] fontNames = CameraApp.getContext().getResources().getStringArray(R.array.e);
        for (int i = 0; i < fontNames.length; i++) {
            if (fontNames[i].equals(fontName)) {
                return i;
            }
        }
        return 0;
    }

    /** The label of the default font, the same one the text editor's font list shows. */
    public String getDefaultFontName() {
        Context context = CameraApp.getContext();
        return context.getString(StringIds.default_font);
    }

    /** Reads the preferences on each call and keeps nothing loaded, so there is nothing to free. */
    public void release() {
    }

    /** Preference key prefix under which the font of each watermark key is kept. */
    private static final String FONT_KEY_PREFIX = "font_";
}
