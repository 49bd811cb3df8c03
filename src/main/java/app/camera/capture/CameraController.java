/*
 * Drives a CameraX session for one lifecycle owner. startCamera clears the previous use cases,
 * then asynchronously binds a preview plus either a still-image or a video use case, chosen by
 * Mode, to the front or back camera. The bound Camera is kept in a field, given to the preview
 * view, and passed to an optional ready callback as a CameraExposure. takePicture and
 * toggleRecording then write JPEG or MP4 output into MediaStore. Each of them returns at once
 * unless the matching use case was bound, and their callbacks run on the context's main executor.
 */
package app.camera.capture;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Range;

import androidx.annotation.FloatRange;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;

import norvenix.FocusCameraView;

import com.google.common.util.concurrent.ListenableFuture;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.camera.capture.options.Facing;
import app.camera.capture.options.FlashMode;
import app.camera.capture.options.Mode;

import common.media.store.album.AlbumNames;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraController {
    /**
     * Set only after a successful bind and cleared at the start of each startCamera, so null means
     * no usable camera yet; setExposureFraction checks for that.
     */
    public Camera camera;
    public final Context context;
    /**
     * After a bind only one of imageCapture and videoCapture is non-null, matching the Mode; the
     * other keeps the null from startCamera's reset, which makes takePicture or toggleRecording
     * return early.
     */
    public ImageCapture imageCapture;
    /**
     * Resolved on the first getPreviewView call, and the same view is returned afterwards.
     */
    public final Lazy<FocusCameraView> previewView$delegate;
    /**
     * The active recording; while it is non-null, toggleRecording stops it instead of starting a
     * new one.
     */
    public Recording recording;
    public VideoCapture<Recorder> videoCapture;
    public final LifecycleOwner owner;

    /**
     * The preview view is not created here; the provider is wrapped and deferred until the view is
     * first needed, and null arguments throw at once.
     */
    public CameraController(Context context, LifecycleOwner owner, Function0<FocusCameraView> previewViewProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(previewViewProvider, "previewViewProvider");
        this.context = context;
        this.owner = owner;
        this.previewView$delegate = LazyKt.lazy(new PreviewViewProvider(previewViewProvider));
    }

    public final FocusCameraView getPreviewView() {
        return this.previewView$delegate.getValue();
    }

    /**
     * Resets all session state synchronously, then waits for the process-wide camera provider and
     * binds on the main thread. Until that listener runs, capture calls return early because their
     * use-case fields are null. flashMode is read only in PICTURE mode, and onCameraReady may be
     * null.
     */
    public final void startCamera(Mode mode, Facing facing, FlashMode flashMode,
            Function1<? super CameraExposure, Unit> onCameraReady) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(facing, "facing");
        this.imageCapture = null;
        this.videoCapture = null;
        this.recording = null;
        this.camera = null;
        // Detaches the previous camera from the preview view before the rebind; it is attached
        // again once binding succeeds.
        getPreviewView().setCamera$camera_matrix_wp_common_camerax_release(null);
        ListenableFuture<ProcessCameraProvider> instance = ProcessCameraProvider.getInstance(this.context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        // The listener runs after the future completes, so the get() inside bindCamera returns
        // without waiting.
        instance.addListener(() -> bindCamera(instance, mode, this, flashMode, facing, onCameraReady),
                ContextCompat.getMainExecutor(this.context));
    }

    /**
     * Builds the use cases and binds them. Anything thrown by get() or the builders is rethrown
     * unchanged through sneakyThrow, while a failure inside the bind block leaves camera null and
     * skips onCameraReady.
     */
    public static final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, Mode mode,
            CameraController controller, FlashMode flashMode, Facing facing,
            Function1<? super CameraExposure, Unit> onCameraReady) {
        try {
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(mode, "$mode");
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(facing, "$facing");
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(cameraProvider, "cameraProviderFuture.get()");
            Preview.Builder builder = new Preview.Builder();
            Preview build = builder.build();
            // Preview frames go to the surface supplied by the preview view.
            build.setSurfaceProvider(controller.getPreviewView().getSurfaceProvider$camera_matrix_wp_common_camerax_release());
            Preview preview = build;
            Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n                .build()\n                .also {\n                    it.setSurfaceProvider(previewView.getSurfaceProvider())\n                }");
            // Mode decides which single capture use case is built; the field for the other one
            // stays null.
            switch (mode) {
                case PICTURE:
                    ImageCapture.Builder builder2 = new ImageCapture.Builder();
                    // A missing flash mode is treated like OFF
                    int flashModeValue;
                    if (flashMode == null) {
                        flashModeValue = 2;
                    } else {
                        switch (flashMode) {
                            case ON:
                                flashModeValue = 1;
                                break;
                            case OFF:
                                flashModeValue = 2;
                                break;
                            case AUTO:
                                flashModeValue = 0;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // Within this class flash mode is set only here, so a different FlashMode
                    // takes effect only after startCamera rebinds.
                    controller.imageCapture = builder2.setFlashMode(flashModeValue).build();
                    break;
                case VIDEO:
                    // The recorder asks the quality selector for Quality.HIGHEST.
                    Recorder build2 = new Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.HIGHEST)).build();
                    Intrinsics.checkNotNullExpressionValue(build2, "Builder()\n                        .setQualitySelector(QualitySelector.from(Quality.HIGHEST))\n                        .build()");
                    controller.videoCapture = VideoCapture.withOutput(build2);
                    break;
            }
            CameraSelector cameraSelector;
            // Only the platform's default back or default front camera can be selected.
            switch (facing) {
                case BACK:
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    break;
                case FRONT:
                    cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            CameraSelector cameraSelector2 = cameraSelector;
            Intrinsics.checkNotNullExpressionValue(cameraSelector2, "when (facing) {\n                Facing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA // Select back camera as a default\n                Facing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA // Select front camera as a default\n            }");
            try {
                // Unbinds every use case held by the process-wide provider before the new set is
                // bound, so the old session's preview and capture are released first.
                cameraProvider.unbindAll();
                Camera camera;
                switch (mode) {
                    case PICTURE:
                        // Binding to owner ties the camera's open and close to that lifecycle, and
                        // the preview and capture use cases share the one returned Camera.
                        camera = cameraProvider.bindToLifecycle(controller.owner, cameraSelector2, preview, controller.imageCapture);
                        break;
                    case VIDEO:
                        camera = cameraProvider.bindToLifecycle(controller.owner, cameraSelector2, preview, controller.videoCapture);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkNotNullExpressionValue(camera, "when (mode) {\n                    Mode.PICTURE -> {\n                        cameraProvider.bindToLifecycle(\n                            owner, cameraSelector, preview, imageCapture\n                        )\n                    }\n                    Mode.VIDEO -> {\n                        cameraProvider.bindToLifecycle(\n                            owner, cameraSelector, preview, videoCapture\n                        )\n                    }\n                }");
                controller.camera = camera;
                // The new camera goes to the preview view first, then is wrapped for the caller so
                // that exposure can be read and set.
                controller.getPreviewView().setCamera$camera_matrix_wp_common_camerax_release(camera);
                if (onCameraReady != null) {
                    onCameraReady.invoke(new CameraExposure(camera));
                }
            } catch (Throwable unused) {
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets this branch end the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rejects values outside 0..1 with IllegalStateException; NaN fails both comparisons and is
     * rejected too. Having no camera, or a camera without compensation support, makes the call a
     * no-op.
     */
    public final void setExposureFraction(@FloatRange(from = 0.0, to = 1.0) float fraction) {
        boolean z = true;
        if (!(0.0f <= fraction && fraction <= 1.0f)) {
            z = false;
        }
        if (!z) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (this.camera == null) {
            return;
        }
        ExposureState state = camera.getCameraInfo().getExposureState();
        Intrinsics.checkNotNullExpressionValue(state, "camera.cameraInfo.exposureState");
        if (!state.isExposureCompensationSupported()) {
            return;
        }

        Range<Integer> range = state.getExposureCompensationRange();
        Intrinsics.checkNotNullExpressionValue(range, "exposureState.exposureCompensationRange");
        Integer lower = range.getLower();
        int upper = range.getUpper();
        Intrinsics.checkNotNullExpressionValue(lower, "min");
        // Linear map onto the integer range, truncated before the lower bound is added. For a
        // range of -12..12 and fraction 0.3: (int)(24 * 0.3) = 7, and 7 + (-12) gives index -5.
        // Fraction 1.0 gives exactly the upper bound.
        int index = (int) (((float) (upper - lower.intValue())) * fraction) + lower.intValue();
        camera.getCameraControl().setExposureCompensationIndex(index);
    }

    public final void takePicture(Function0<Unit> onError, Function1<? super Uri, Unit> onImageSaved) {
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onImageSaved, "onImageSaved");
        ImageCapture capture = imageCapture;
        if (capture == null) {
            return;
        }
        // The millisecond timestamp becomes the display name; Locale.US keeps the digits ASCII
        // whatever the device locale is.
        String currentTimestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", currentTimestamp);
        contentValues.put("mime_type", "image/jpeg");
        // relative_path is added only above Android P; on P and below the column is left out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            String str = AlbumNames.getAlbumName();
            contentValues.put("relative_path", "Pictures/" + str + "-Image");
        }
        // The image is saved through the content resolver into the external images collection, so
        // success reports a content Uri rather than a file path.
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(this.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();
        Intrinsics.checkNotNullExpressionValue(outputFileOptions, "Builder(\n                context.contentResolver,\n                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,\n                contentValues\n            )\n            .build()");
        capture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this.context), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onError(ImageCaptureException exc) {
                Intrinsics.checkNotNullParameter(exc, "exc");
                // The exception is not passed on; onError only learns that the capture failed.
                onError.invoke();
            }

            @Override
            public void onImageSaved(ImageCapture.OutputFileResults output) {
                Intrinsics.checkNotNullParameter(output, "output");
                Uri savedUri = output.getSavedUri();
                // A null saved Uri becomes an IllegalStateException thrown from inside the
                // callback, and onImageSaved is not called.
                if (savedUri == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                onImageSaved.invoke(savedUri);
            }
        });
    }

    /**
     * Start/stop toggle keyed on the recording field. An active recording is stopped and cleared;
     * otherwise a new MP4 recording into MediaStore starts. onRecordingPrepared runs in both cases
     * before the branch, and nothing at all happens when no video use case is bound.
     */
    public final void toggleRecording(Function0<Unit> onRecordingPrepared, Function0<Unit> onRecordingStarted,
            Function1<? super Uri, Unit> onRecordingFinalized) {
        Intrinsics.checkNotNullParameter(onRecordingPrepared, "onRecordingPrepared");
        Intrinsics.checkNotNullParameter(onRecordingStarted, "onRecordingStarted");
        Intrinsics.checkNotNullParameter(onRecordingFinalized, "onRecordingFinalized");
        VideoCapture<Recorder> videoCapture = this.videoCapture;
        if (videoCapture == null) {
            return;
        }
        VideoCapture<Recorder> capture = videoCapture;
        onRecordingPrepared.invoke();
        Recording recording = this.recording;
        if (recording != null) {
            // Stopping is asynchronous: the Finalize event arrives later through the listener,
            // after this field has already been set to null.
            recording.stop();
            this.recording = null;
            return;
        }
        String currentTimestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", currentTimestamp);
        contentValues.put("mime_type", "video/mp4");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            String str = AlbumNames.getAlbumName();
            contentValues.put("relative_path", "Movies/" + str + "-Video");
        }
        MediaStoreOutputOptions options = new MediaStoreOutputOptions.Builder(this.context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setContentValues(contentValues).build();
        Intrinsics.checkNotNullExpressionValue(options, "Builder(context.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)\n            .setContentValues(contentValues)\n            .build()");
        // prepareRecording only sets up the output; nothing is recorded until start is called.
        PendingRecording pendingRecording = capture.getOutput().prepareRecording(this.context, options);
        Context context = this.context;
        String permission = "android.permission.RECORD_AUDIO";
        // Audio is enabled only when RECORD_AUDIO is granted, since 0 is
        // PermissionChecker.PERMISSION_GRANTED; without it the video is recorded with no sound.
        if (PermissionChecker.checkSelfPermission(context, permission) == 0) {
            pendingRecording.withAudioEnabled();
        }
        // The one-element array lets the listener compare against the Recording that start
        // returns, because the lambda is created before that value exists.
        final Recording[] started = new Recording[1];
        started[0] = pendingRecording.start(ContextCompat.getMainExecutor(this.context), event -> {
            if (event instanceof VideoRecordEvent.Finalize && this.recording != started[0]) {
                // This recording is no longer the active one, so its Finalize only reaches the
                // callback and leaves the active recording untouched.
                onRecordingFinalized.invoke(((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri());
                return;
            }
            // Every other event, including the Finalize of the active recording, is handled by
            // handleRecordEvent.
            handleRecordEvent(onRecordingStarted, this, onRecordingFinalized, event);
        });
        // Stored once start returns; while it stays set, the next toggle stops this recording.
        this.recording = started[0];
    }

    /**
     * A Start event fires onRecordingStarted. A Finalize event always reports the output Uri, and
     * on error it also closes and clears the controller's active recording. Other event types,
     * such as status updates, are ignored.
     */
    public static final void handleRecordEvent(Function0<Unit> onRecordingStarted, CameraController controller,
            Function1<? super Uri, Unit> onRecordingFinalized, VideoRecordEvent event) {
        Intrinsics.checkNotNullParameter(onRecordingStarted, "$onRecordingStarted");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(onRecordingFinalized, "$onRecordingFinalized");
        if (event instanceof VideoRecordEvent.Start) {
            onRecordingStarted.invoke();
        } else if (event instanceof VideoRecordEvent.Finalize) {
            // Without an error the recording field is left alone, since toggleRecording already
            // cleared it when it stopped the recording.
            if (((VideoRecordEvent.Finalize) event).hasError()) {
                Recording recording2 = controller.recording;
                if (recording2 != null) {
                    recording2.close();
                }
                controller.recording = null;
            }
            Function1<? super Uri, Unit> callback = onRecordingFinalized;
            Uri outputUri = ((VideoRecordEvent.Finalize) event).getOutputResults().getOutputUri();
            callback.invoke(outputUri);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original object is thrown as
        // it is, and a checked exception can leave a method that declares no throws clause for it.
        throw (T) thrown;
    }
}
