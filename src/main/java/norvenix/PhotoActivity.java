/*
 * Displays one photo: the launcher puts a Photo parcel under the "Photo" key, and initViews reads
 * it back and has Glide load its URI into the photo view.
 */
package norvenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import java.util.Objects;

import app.camerax.binding.ActivityPhotoPreviewBinding;
import app.ui2.BaseBindingActivity;

import media.model.Photo;

public final class PhotoActivity extends BaseBindingActivity<ActivityPhotoPreviewBinding> {

    /**
     * Shared launcher; callers use PhotoActivity.launcher.start(context, photo).
     */
    public static final PhotoActivity.PhotoLauncher launcher = new PhotoActivity.PhotoLauncher();

    @Override
    public ActivityPhotoPreviewBinding inflateBinding(LayoutInflater inflater) {
        ActivityPhotoPreviewBinding binding = ActivityPhotoPreviewBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initViews(ActivityPhotoPreviewBinding binding, Bundle savedInstanceState) {
        // The key must match the one the launcher writes; if the extra is missing, requireNonNull
        // throws and the screen fails to open.
        Photo photo = (Photo) this.getIntent().getParcelableExtra("Photo");
        Objects.requireNonNull(photo);
        Glide.with(this).load(photo.getUri()).into(binding.photoView);
    }

    public static final class PhotoLauncher {

        public PhotoLauncher() {
        }

        public final void start(Context context, Photo photo) {
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("Photo", photo);
            context.startActivity(intent);
        }
    }
}
