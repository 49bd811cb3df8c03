package app.camera.common.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.camera.common.ui.menu.preset.common.EditConfig;
import app.font.ui.picker.TextEditResultHolder;
import com.abc.camera.text.TextEditorActivity;
import com.bramerel.edit.free.data.model.StatusItem;

import java.util.ArrayList;
import java.util.List;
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
public class SnapPhotoEditor {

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
    /** The picture as it was when the open tool began; null while no tool edits. */
    public Bitmap base;
    /** The texts laid on the picture with the text tool, in order. */
    public final List<String> texts = new ArrayList<>();

    /** Request code of the text editor opened by the text tool (its panel id). */
    public static final int REQUEST_TEXT = 10003;

    public SnapPhotoEditor(Activity activity, MenuController menu) {
        this.activity = activity;
        this.menu = menu;
        // The operations the menu's panels work on, by panel id.
        menu.putMarker(10001, new PhotoPick(this));
        menu.putMarker(10004, new FilterEdit(this));
        menu.putMarker(10002, new AdjustEdit(this));
        menu.putMarker(10013, new BlurEdit(this));
        menu.putMarker(10009, new DoodleEdit(this));
        menu.putMarker(10014, new FrameEdit(this));
        menu.putMarker(10010, new CropEdit(this));
        menu.putMarker(10003, new TextEdit(this));
        menu.putMarker(10006, new StickerEdit(this));
        menu.putMarker(10011, new RotateEdit(this));
        menu.putMarker(10008, new SwatchEdit(this));
        menu.putMarker(10015, new SpiralEdit(this));
    }

    /** A tool begins (or goes on) editing: the picture it started from, null with no picture. */
    public Bitmap startEdit() {
        if (base == null) {
            base = bitmap;
        }
        return base;
    }

    /** Shows what the open tool made of its starting picture. */
    public void preview(Bitmap result) {
        bitmap = result;
        showBitmap();
    }

    /** The open tool's result stays the picture. */
    public void keepEdit() {
        base = null;
    }

    /** The open tool's result is dropped: the picture is what it was when the tool began. */
    public void dropEdit() {
        if (base != null) {
            bitmap = base;
            base = null;
            showBitmap();
        }
    }

    /** Opens the text editor for a new text. */
    public void openTextEditor() {
        TextEditorActivity.Companion.start(activity, "edit", REQUEST_TEXT, null);
    }

    /**
     * The text editor's answer: a saved text is laid, as the editor drew it, over the picture's
     * centre. True when the request was the text tool's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TEXT) {
            return false;
        }
        StatusItem text = TextEditResultHolder.INSTANCE.getStatusItem();
        Bitmap drawn = TextEditResultHolder.INSTANCE.getBitmap();
        if (resultCode == Activity.RESULT_OK && text != null && bitmap != null) {
            texts.add(text.getLabel());
            if (drawn != null) {
                preview(PicturePixels.paste(bitmap, drawn));
            }
        }
        return true;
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
            base = null;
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
