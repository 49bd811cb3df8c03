package app.feed.holder;

import android.app.Activity;
import android.content.Context;

import com.bramerel.edit.free.CameraApp;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.camera.util.CameraPrefs;
import app.common.core.user.VipStatus;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.menu.home.MainMenu;
import editor.sticker.layer.StickerView;
import kotlin.jvm.functions.Function0;
import app.ui.dialog.BaseBottomDialog;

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
        return context.getString(R.string.default_font);
    }

    /** Reads the preferences on each call and keeps nothing loaded, so there is nothing to free. */
    public void release() {
    }

    /**
     * Whether a watermark is locked for this user: a VIP one (price above 0, the badge its row
     * shows) while the user is not VIP. The list does not select a locked watermark.
     */
    public static boolean check(WatermarkBean bean) {
        return bean.getPrice() > 0 && !VipStatus.instance.isVip();
    }

    /** The text the user saved for a name or social watermark key; "" when none. */
    public static String getSavedText(String key) {
        return WatermarkSharePrefs.INSTANCE.invoke().getString(TEXT_KEY_PREFIX + key, "");
    }

    /**
     * The watermark picker's tabs, keyed by tab title in DataType order (the lists place a tab by
     * its items' type ordinal): custom image ("add" a picture, "0" the reward-unlocked one), the
     * app's official logo, the two name layouts the name rows draw, and a social handle. Each
     * item's topic name is its tab's title.
     */
    public static Map<String, List<WatermarkBean>> loadWatermarkMap() {
        Context context = CameraApp.getContext();
        Map<String, List<WatermarkBean>> map = new LinkedHashMap<>();
        put(map, context.getString(R.string.watermark_tab_custom),
                bean(DataType.CUSTOM_IMAGE, "add", R.drawable.icon_watermark_add, WatermarkUnlockType.NONE),
                bean(DataType.CUSTOM_IMAGE, "0", R.drawable.icon_watermark_remove, WatermarkUnlockType.INTEREST_AD));
        put(map, context.getString(R.string.watermark_tab_official),
                bean(DataType.OFFICIAL, "logo", R.drawable.a_logo_watermark, WatermarkUnlockType.NONE));
        put(map, context.getString(R.string.watermark_tab_name),
                bean(DataType.NAME, "yourname1", 0, WatermarkUnlockType.NONE),
                bean(DataType.NAME, "yourname2", 0, WatermarkUnlockType.NONE));
        put(map, context.getString(R.string.watermark_tab_social),
                bean(DataType.SOCIAL, "social", 0, WatermarkUnlockType.NONE));
        return map;
    }

    private static void put(Map<String, List<WatermarkBean>> map, String tab, WatermarkBean... beans) {
        for (WatermarkBean bean : beans) {
            bean.topicName = tab;
        }
        map.put(tab, new ArrayList<>(Arrays.asList(beans)));
    }

    private static WatermarkBean bean(DataType type, String key, int iconRes, WatermarkUnlockType unlock) {
        WatermarkBean bean = new WatermarkBean(type, iconRes, iconRes, unlock);
        bean.id = key;
        return bean;
    }

    /**
     * The premium unlock dialog shown over a locked watermark in the cutout editor; its back action
     * (PremiumUnlockBackAction) reports and closes it. Set by whoever shows it.
     */
    public static BaseBottomDialog dialog;

    /** The cutout edit the unlock dialog reports under; null while none is open. */
    public static UnlockSession session;

    public static UnlockSession currentSession() {
        return session;
    }

    /** What the unlock events report of the open edit: its id and where the edit came from. */
    public static final class UnlockSession {
        public String editId;
        public String source;
    }

    /** The photo editor's sticker view whose watermark layer this manager edits; null until attach. */
    public StickerView stickerView;
    public Activity activity;
    /** The editor's panel menu: its watermark panel shows the list the selection is marked in. */
    public MainMenu menu;
    /** Told after each watermark change while the watermark panel is shown; null otherwise. */
    public Function0<?> callback;
    /** The file of the custom-image watermark last opened from the layer. */
    public String customPath;

    /** Ties the manager to one photo editor screen (its sticker view, activity and panel menu). */
    public void attach(StickerView stickerView, Activity activity, MainMenu menu) {
        this.stickerView = stickerView;
        this.activity = activity;
        this.menu = menu;
    }

    public void setCallback(Function0<?> callback) {
        this.callback = callback;
    }

    /** Marks the watermark (or none, for null) as the selected row of the watermark panel's list. */
    public void apply(WatermarkBean bean) {
        if (menu != null && menu.dialog != null && menu.dialog.watermarkView != null) {
            menu.dialog.watermarkView.loadData(bean == null ? null : bean.getId());
        }
    }

    /**
     * Puts the chosen watermark on the editor's watermark layer. The reward-unlocked "0" (the
     * remove icon) takes the watermark off; any other one turns the watermark on.
     */
    public void select(WatermarkBean bean) {
        CameraPrefs.getInstance().setWaterMarkEnabled(!"0".equals(bean.getId()));
        Layer layer = stickerView == null ? null : stickerView.getWatermarkLayer();
        if (layer instanceof StickerHolder) {
            ((StickerHolder) layer).setWatermark(bean, true);
            stickerView.refresh();
        }
        apply(bean);
        if (callback != null) {
            callback.invoke();
        }
    }

    /** The rewarded ad was watched: the watermark comes off, as choosing "0" does. */
    public void reward() {
        CameraPrefs.getInstance().setWaterMarkEnabled(false);
        if (stickerView != null) {
            stickerView.refresh();
        }
    }

    /** A custom-image watermark was tapped on the photo: its list opens to choose again. */
    public void openCustom(String path) {
        customPath = path;
        openDefault();
    }

    /** A watermark was tapped on the photo: the watermark panel's list opens. */
    public void openDefault() {
        if (menu != null && menu.dialog != null && menu.dialog.toggleButton != null) {
            menu.dialog.setExpanded(true);
        }
    }

    /** Folds the watermark panel's list again. */
    public void hide() {
        if (menu != null && menu.dialog != null && menu.dialog.toggleButton != null) {
            menu.dialog.setExpanded(false);
        }
    }

    /** Closes any open watermark UI (an app event asks for it). */
    public void dismiss() {
        hide();
    }

    /** Preference key prefix under which the text of each name/social watermark key is kept. */
    private static final String TEXT_KEY_PREFIX = "text_";

    /** Preference key prefix under which the font of each watermark key is kept. */
    private static final String FONT_KEY_PREFIX = "font_";
}
