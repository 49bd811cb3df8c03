package norvenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import app.camerax.binding.ActivityVideoEditorBinding;
import app.crop.camera.sticker.ui.VideoEnhanceFragment;
import app.ui2.BaseBindingActivity;
import media.model.Video;

/**
 * The video editor screen: shows the video handed in under "Video" in the video enhance page.
 */
public final class VideoEditorActivity extends BaseBindingActivity<ActivityVideoEditorBinding> {
    public static final String EXTRA_VIDEO = "Video";

    public static void launch(Context context, Video video) {
        Intent intent = new Intent(context, VideoEditorActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ActivityVideoEditorBinding inflateBinding(LayoutInflater inflater) {
        return ActivityVideoEditorBinding.inflate(inflater);
    }

    @Override
    public void initViews(ActivityVideoEditorBinding binding, Bundle savedInstanceState) {
        Video video = Objects.requireNonNull((Video) getIntent().getParcelableExtra(EXTRA_VIDEO));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), VideoEnhanceFragment.Companion.newInstance(video))
                    .commitNow();
        }
    }
}
