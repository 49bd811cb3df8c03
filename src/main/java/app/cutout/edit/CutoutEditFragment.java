package app.cutout.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.util.editor.layer.item.CutoutSticker;
import app.sticker.edit.StickerSaver;
import norvenix.CutoutEditActivity;
import norvenix.StickerEditor;

/**
 * The cutout editor shown by CutoutEditActivity: the picked image in a StickerEditor, held in a
 * container inside the fragment's root. Saving the cut sticker reports through ToastCallback.
 */
public class CutoutEditFragment extends Fragment {

    public FrameLayout rootView;
    public FrameLayout containerView;
    public StickerEditor editor;

    public static View getRootView(CutoutEditFragment fragment) {
        return fragment.rootView;
    }

    public static View getContainerView(CutoutEditFragment fragment) {
        return fragment.containerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        containerView = new FrameLayout(inflater.getContext());
        editor = new StickerEditor(inflater.getContext(), null);
        containerView.addView(editor);
        rootView.addView(containerView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof CutoutEditActivity) {
            String path = ((CutoutEditActivity) getActivity()).imagePath;
            Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
            if (bitmap != null) {
                editor.setBitmap(bitmap);
            }
        }
    }

    /** Saves the main cut sticker to the sticker folder; the result is shown as a toast. */
    public void saveSticker() {
        CutoutSticker sticker = editor.getMainCutoutSticker();
        if (sticker != null && sticker.getBitmap() != null) {
            StickerSaver.saveBitmap(requireContext(), sticker.getBitmap(), new ToastCallback(this));
        }
    }
}
