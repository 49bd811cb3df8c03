package app.cutout.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.abc.camera.text.TextEditorActivity;
import com.bramerel.edit.free.data.model.StatusItem;

import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.font.ui.picker.TextEditResultHolder;
import editor.sticker.layer.EditListener;

/**
 * The cutout editor's layer listener: the selection on the canvas sets the menu in the panel strip
 * (CutoutEditFragment.showLayerMenu), and a text layer selected opens the text editor on
 * its text (request 1001, as the photo edit panel opens it), and the saved text comes back onto
 * that layer, as the text editor drew it.
 */
public class TextLayerListener implements EditListener {
    public static final int REQUEST_TEXT = 1001;

    public final CutoutEditFragment fragment;
    /** The text layer the open text editor edits. */
    public CutoutSticker editing;

    public TextLayerListener(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectModeChanged(int mode, @Nullable Layer layer) {
        fragment.showLayerMenu();
        if (mode == 1 && layer != null) {
            onLayerSelected(layer);
        }
    }

    @Override
    public void onLayerSelected(@NonNull Layer layer) {
        Activity activity = fragment.getActivity();
        if (activity != null && layer instanceof CutoutSticker && layer.getItem().ctaConfig != null) {
            editing = (CutoutSticker) layer;
            TextEditorActivity.Companion.start(activity, "cutout_edit_page", REQUEST_TEXT, layer.getItem().ctaConfig);
        }
    }

    /** The text editor's answer; true when the request was this listener's. */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_TEXT) {
            return false;
        }
        StatusItem text = TextEditResultHolder.INSTANCE.getStatusItem();
        Bitmap drawn = TextEditResultHolder.INSTANCE.getBitmap();
        if (resultCode == Activity.RESULT_OK && editing != null && text != null && drawn != null) {
            editing.getItem().ctaConfig = text;
            editing.setBitmap(drawn);
            fragment.editor.refreshLayers();
        }
        editing = null;
        return true;
    }

    @Override
    public void onLayerChanged(@NonNull Layer layer) {
    }

    @Override
    public void onLayerShown(@NonNull Layer layer) {
    }

    @Override
    public void onLayerHidden(@NonNull Layer layer) {
    }

    @Override
    public void onLayerRemoved(@NonNull Layer layer) {
    }

    @Override
    public void onLayerDisabled(@NonNull Layer layer) {
    }

    @Override
    public void onLayerEnabled(@NonNull Layer layer) {
    }

    @Override
    public void onLayerAction(int action, @Nullable Layer layer) {
    }

    @Override
    public void onLayerPressed(@NonNull Layer layer) {
    }

    @Override
    public void onLayerRotate(@NonNull Layer layer) {
    }
}
