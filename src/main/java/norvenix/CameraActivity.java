package norvenix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUISlider;

import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;
import app.camera.capture.CameraController;
import app.camera.lite.feature.tricks.TricksPreviewActivity;
import app.camera.capture.options.Facing;
import app.camera.capture.options.FlashMode;
import app.camera.capture.options.Mode;
import app.camerax.binding.CameraBinding;
import app.ui2.BaseBindingActivity;
import camera.view.grid.model.GridMode;
import kotlin.Unit;
import media.model.Photo;

/**
 * The camera screen: a CameraX preview ({@link FocusCameraView}) driven by
 * {@link CameraController}, with pickers for mode, lens, flash and grid, an exposure slider, the
 * photo and video buttons, and the gallery. The camera starts once the camera permission is held.
 * Opened for a face function (extra_type), the taken or picked picture goes to that function's
 * preview instead, as does a picture handed over with the page (image_path).
 */
public final class CameraActivity extends BaseBindingActivity<CameraBinding> {

    /** Whether the camera may detect several faces; the home page sets it back on when it is destroyed. */
    public static boolean isMultiFaceEnabled = true;

    public static final String EXTRA_FROM = "from";
    public static final int REQUEST_CAMERA = 10;
    public static final int REQUEST_FACE_PICTURE = 11;
    /** Slider steps across the exposure range. */
    public static final int EXPOSURE_STEPS = 100;

    public CameraController controller;
    public Mode mode = Mode.PICTURE;
    public Facing facing = Facing.BACK;
    public FlashMode flashMode = FlashMode.OFF;
    /** A shutter tap made before the camera was bound, taken once it is. */
    public boolean shotPending;
    /** The face function the page was opened for, or null. */
    public String faceType;

    /** Opens the camera screen; {@code from} names the entry that opened it. */
    public static void launch(Context context, String from, boolean first, boolean second) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCamera(Context context, String from, boolean first, boolean second) {
        launch(context, from, first, second);
    }

    @NonNull
    @Override
    public CameraBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return CameraBinding.inflate(inflater);
    }

    @Override
    public void initViews(@NonNull CameraBinding binding, Bundle savedInstanceState) {
        faceType = getIntent().getStringExtra("extra_type");
        if (faceType != null && getIntent().getStringExtra("image_path") != null) {
            openFace(getIntent().getStringExtra("image_path"));
            finish();
            return;
        }
        controller = new CameraController(this, this, () -> binding.preview);
        bindChoices(binding.modeSpinner, Mode.values(), mode.ordinal(), index -> {
            mode = Mode.values()[index];
            showCaptureButton();
            restartCamera();
        });
        bindChoices(binding.facingSpinner, Facing.values(), facing.ordinal(), index -> {
            facing = Facing.values()[index];
            restartCamera();
        });
        bindChoices(binding.flashSpinner, FlashMode.values(), flashMode.ordinal(), index -> {
            flashMode = FlashMode.values()[index];
            restartCamera();
        });
        bindChoices(binding.gridSpinner, GridMode.values(), binding.preview.getGrid().ordinal(),
                index -> binding.preview.setGrid(GridMode.values()[index]));
        binding.slider.setTickCount(EXPOSURE_STEPS);
        binding.slider.setVisibility(View.GONE);
        binding.slider.setCallback(new QMUISlider.DefaultCallback() {
            @Override
            public void onProgressChange(QMUISlider slider, int progress, int tickCount, boolean fromUser) {
                if (fromUser) {
                    controller.setExposureFraction(progress / (float) tickCount);
                }
            }
        });
        binding.imageCaptureButton.setOnClickListener(v -> takePicture());
        binding.videoCaptureButton.setOnClickListener(v -> controller.toggleRecording(
                () -> {
                    binding.videoCaptureButton.setEnabled(false);
                    return Unit.INSTANCE;
                },
                () -> {
                    binding.videoCaptureButton.setEnabled(true);
                    return Unit.INSTANCE;
                },
                uri -> {
                    binding.videoCaptureButton.setEnabled(true);
                    return Unit.INSTANCE;
                }));
        binding.galleryButton.setOnClickListener(v -> {
            ResultEffectProvider picker = ServiceLocator.INSTANCE.getEffectProvider();
            if (faceType != null && picker != null) {
                picker.showResult(this, REQUEST_FACE_PICTURE, !"0".equals(getIntent().getStringExtra("crop")));
            } else {
                startActivity(new Intent(this, GalleryActivity.class));
            }
        });
        showCaptureButton();
        if (hasCameraPermission()) {
            restartCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (hasCameraPermission()) {
                restartCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FACE_PICTURE && data != null && data.getDataString() != null) {
            openFace(data.getDataString());
        }
    }

    /** Hands the picture to the face function's preview, with the extras this page was opened with. */
    public void openFace(String imagePath) {
        Bundle extras = getIntent().getExtras();
        TricksPreviewActivity.open(this, extras == null ? new Bundle() : extras, imagePath);
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Only the button of the current mode is shown. */
    public void showCaptureButton() {
        CameraBinding binding = getBinding();
        binding.imageCaptureButton.setVisibility(mode == Mode.PICTURE ? View.VISIBLE : View.GONE);
        binding.videoCaptureButton.setVisibility(mode == Mode.VIDEO ? View.VISIBLE : View.GONE);
    }

    /** Rebinds the camera with the chosen options; the slider shows once the lens can change exposure. */
    public void restartCamera() {
        if (!hasCameraPermission()) {
            return;
        }
        QMUISlider slider = getBinding().slider;
        slider.setVisibility(View.GONE);
        controller.startCamera(mode, facing, flashMode, exposure -> {
            if (exposure.isExposureSupported()) {
                slider.setCurrentProgress(Math.round(exposure.getExposureFraction() * slider.getTickCount()));
                slider.setVisibility(View.VISIBLE);
            }
            if (shotPending) {
                takePicture();
            }
            return Unit.INSTANCE;
        });
    }

    /** Takes the picture, or keeps the tap until the camera is bound. */
    public void takePicture() {
        shotPending = controller.camera == null;
        if (!shotPending) {
            controller.takePicture(() -> Unit.INSTANCE, this::openPhoto);
        }
    }

    public Unit openPhoto(Uri uri) {
        if (faceType != null) {
            openFace(uri.toString());
            return Unit.INSTANCE;
        }
        long now = System.currentTimeMillis();
        PhotoActivity.launcher.start(this, new Photo(0, 0, "", now, now, uri, 0));
        return Unit.INSTANCE;
    }

    public interface ChoiceListener {
        void onChosen(int index);
    }

    /** Fills a picker with the option names; choosing another one calls the listener. */
    public void bindChoices(Spinner spinner, Enum<?>[] options, int selected, ChoiceListener listener) {
        String[] names = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            names[i] = options[i].name();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public int current = selected;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != current) {
                    current = position;
                    listener.onChosen(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
