package app.camera.common.ui.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.camera.common.ui.menu.preset.common.EditConfig;
import app.camera.overlay.MenuController;
import app.edit.core.ui.page.panel.AppMeta;
import app.filter.effect.ImageSaver;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.rotate.listener.TextListener;
import app.ui.widget.panel.PanelContract;

/**
 * The photo editor of {@code SnapEditActivity}: the picture being edited, the menu's panel strip
 * under it (the panels the menu builds; a tapped panel opens in the strip's container), a back and
 * a save button. Save writes the picture to the gallery and hands the saved path and the source
 * path to the listener; back asks the listener to leave.
 */
public class DeviceInfo {

    public Activity activity;
    public MenuController menu;
    public TextListener listener;
    public int mode;
    public String itemId;
    public String sourcePath;
    public Bitmap bitmap;
    public View rootView;
    public ImageView imageView;
    public AppMeta panelStrip;

    public DeviceInfo(Activity activity, MenuController menu) {
        this.activity = activity;
        this.menu = menu;
    }

    /** The listener told of save (saved path, source path) and of the back button. */
    public void attach(TextListener listener) {
        this.listener = listener;
    }

    /**
     * The mode the editor was opened in: the menu's page type, and the id of the panel the strip
     * opens by itself once shown (0 opens none).
     */
    public void setMode(int mode) {
        this.mode = mode;
        menu.setPageType(mode);
    }

    public View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.snap_edit_page, null);
        imageView = rootView.findViewById(R.id.snap_edit_image);
        rootView.findViewById(R.id.snap_edit_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextClear();
            }
        });
        rootView.findViewById(R.id.snap_edit_save).setOnClickListener(v -> save());

        panelStrip = new AppMeta(menu);
        panelStrip.setOperation(panel -> panelStrip.showPanel(panel));
        menu.setView(panelStrip);
        // The mode's panel is chosen and the strip's view made before the menu fills it, so the
        // strip scrolls to that panel as it is added and opens it once its cell is bound.
        panelStrip.getAdapter().setSelection(mode, mode != 0);
        View strip = panelStrip.onCreateView(inflater);
        ((FrameLayout) rootView.findViewById(R.id.snap_edit_menu)).addView(strip);
        if (menu.isShowMenu()) {
            menu.buildMenu(panelStrip);
        }
        showBitmap();
        return rootView;
    }

    public void bindItem(String itemId) {
        this.itemId = itemId;
    }

    /** Loads the picture to edit from its path, scaled to the screen. */
    public void bindSource(String path) {
        sourcePath = path;
        refresh();
    }

    /** Loads the picture again from its source path (e.g. after a screen changed the file). */
    public void refresh() {
        if (TextUtils.isEmpty(sourcePath)) {
            return;
        }
        float size = DensityUtils.getScreenWidth(activity);
        Bitmap loaded = BitmapUtil.decodeFileWithFallback(sourcePath, size, size, activity);
        if (loaded != null) {
            bitmap = loaded;
            showBitmap();
        }
    }

    /**
     * Takes the bitmap another edit screen made as the picture being edited (its settings and the
     * result's flag are not read).
     */
    public void applyEditResult(Bitmap result, EditConfig config, boolean flag) {
        if (result == null) {
            return;
        }
        bitmap = result;
        showBitmap();
    }

    public void save() {
        if (bitmap == null || listener == null) {
            return;
        }
        String savedPath = ImageSaver.saveWithOptionalWatermark(activity, bitmap);
        listener.onTextChanged(savedPath, sourcePath);
    }

    /**
     * True when the screen may close: an open panel that handles back (closing its own state)
     * keeps the editor open.
     */
    public boolean onBackPressed() {
        if (panelStrip != null) {
            PanelContract panel = panelStrip.getCurrentPanel();
            if (panel != null && panel.onBackPressed()) {
                return false;
            }
        }
        return true;
    }

    public void onResume() {
        if (panelStrip != null) {
            panelStrip.onResume();
        }
    }

    public void release() {
        if (panelStrip != null) {
            panelStrip.onPause();
        }
        listener = null;
    }

    public final void showBitmap() {
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
