package norvenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.camerax.binding.PhotoEditorBinding;
import app.crop.CroppedBitmapProvider;
import app.crop.ui.edit.CropFragment;
import app.photo.sticker.editor.StickerEditorFragment;
import app.ui2.BaseBindingActivity;
import media.model.Photo;

/**
 * The photo editor: the photo handed in under "Photo" is shown in the sticker editor, or in the
 * crop editor when "editor" says {@link #EDITOR_CROP}; the generate button writes the edited picture to a PNG in the app's pictures folder and opens it in the photo
 * viewer.
 */
public final class PhotoEditActivity3 extends BaseBindingActivity<PhotoEditorBinding> {
    public static final String EXTRA_PHOTO = "Photo";
    public static final String FRAGMENT_TAG = "editor";
    public static final String EXTRA_EDITOR = "editor";
    public static final String EDITOR_CROP = "crop";

    public static void launch(Context context, Photo photo) {
        launch(context, photo, null);
    }

    public static void launch(Context context, Photo photo, String editor) {
        Intent intent = new Intent(context, PhotoEditActivity3.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_EDITOR, editor);
        context.startActivity(intent);
    }

    @Override
    public PhotoEditorBinding inflateBinding(LayoutInflater inflater) {
        return PhotoEditorBinding.inflate(inflater);
    }

    @Override
    public void initViews(PhotoEditorBinding binding, Bundle savedInstanceState) {
        Photo photo = Objects.requireNonNull((Photo) getIntent().getParcelableExtra(EXTRA_PHOTO));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), EDITOR_CROP.equals(getIntent().getStringExtra(EXTRA_EDITOR))
                            ? CropFragment.Companion.newInstance(photo)
                            : StickerEditorFragment.Companion.newInstance(photo), FRAGMENT_TAG)
                    .commitNow();
        }
        binding.generateButton.setOnClickListener(v -> generate());
    }

    /** Saves the edited picture and shows it; returns the saved file, or null when nothing was made. */
    public File generate() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (!(fragment instanceof CroppedBitmapProvider)) {
            return null;
        }
        Bitmap bitmap = ((CroppedBitmapProvider) fragment).getCroppedBitmap();
        if (bitmap == null) {
            return null;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "edit_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        Photo result = new Photo(0, 0, dir.getName(), file.lastModified(), file.lastModified(), Uri.fromFile(file), file.length());
        PhotoActivity.launcher.start(this, result);
        finish();
        return file;
    }
}
