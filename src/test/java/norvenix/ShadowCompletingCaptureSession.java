package norvenix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.impl.PhysicalCaptureResultInfo;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Robolectric's camera2 session, answering what it is asked as a camera would: each request
 * is started and completed (a repeating one once a frame while the main looper runs), and an
 * ImageReader that a request targets gets a JPEG frame stamped with the result's timestamp.
 * With {@link JpegImage} (the frame's bytes) and {@link PreviewSurface} (a surface for the
 * preview's SurfaceView) CameraX takes pictures on Robolectric's camera.
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class ShadowCompletingCaptureSession extends ShadowCameraCaptureSessionImpl {
    static final long FRAME_NANOS = 33_000_000L;
    static final AtomicLong clock = new AtomicLong();
    /** The timestamps of the frames posted to each reader, in the order it acquires them. */
    static final Map<ImageReader, Queue<Long>> stamps = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject CameraCaptureSessionImpl session;
    final Handler frames = new Handler(Looper.getMainLooper());
    int sequence;
    long frameNumber;
    Runnable repeating;

    @Implementation
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return submit(Collections.singletonList(request), handler::post, callback, false);
    }

    @Implementation
    protected int captureSingleRequest(CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback callback) {
        return submit(Collections.singletonList(request), executor, callback, false);
    }

    @Implementation
    protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback,
            Handler handler) {
        return submit(requests, handler::post, callback, false);
    }

    @Implementation
    protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback callback) {
        return submit(requests, executor, callback, false);
    }

    @Implementation
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
            Handler handler) {
        return submit(Collections.singletonList(request), handler::post, callback, true);
    }

    @Implementation
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback callback) {
        return submit(Collections.singletonList(request), executor, callback, true);
    }

    @Implementation
    protected int setRepeatingBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback,
            Handler handler) {
        return submit(requests, handler::post, callback, true);
    }

    @Implementation
    protected int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback callback) {
        return submit(requests, executor, callback, true);
    }

    @Implementation
    protected synchronized void stopRepeating() {
        if (repeating != null) {
            frames.removeCallbacks(repeating);
            repeating = null;
        }
    }

    @Implementation
    protected void abortCaptures() {
        stopRepeating();
    }

    @Override
    @Implementation
    protected void close() {
        stopRepeating();
        super.close();
    }

    synchronized int submit(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback callback, boolean repeat) {
        int id = ++sequence;
        Runnable shot = () -> {
            long last = 0;
            for (CaptureRequest request : requests) {
                last = complete(request, id, executor, callback);
            }
            long lastFrame = last;
            executor.execute(() -> callback.onCaptureSequenceCompleted(session, id, lastFrame));
        };
        if (repeat) {
            stopRepeating();
            repeating = new Runnable() {
                @Override
                public void run() {
                    for (CaptureRequest request : requests) {
                        complete(request, id, executor, callback);
                    }
                    frames.postDelayed(this, FRAME_NANOS / 1_000_000L);
                }
            };
            frames.post(repeating);
        } else {
            frames.post(shot);
        }
        return id;
    }

    /** One frame of the request: its readers get an image, then the callback its start and result. */
    synchronized long complete(CaptureRequest request, int id, Executor executor,
            CameraCaptureSession.CaptureCallback callback) {
        long frame = ++frameNumber;
        long stamp = clock.addAndGet(FRAME_NANOS);
        for (Surface target : request.getTargets()) {
            if (target.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                ShadowImageReader shadowReader = ReflectionHelpers.getField(target, "this$0");
                ImageReader reader = ReflectionHelpers.getField(shadowReader, "imageReader");
                stamps.computeIfAbsent(reader, r -> new ArrayDeque<>()).add(stamp);
                target.unlockCanvasAndPost(target.lockCanvas(null));
            }
        }
        TotalCaptureResult result = new TotalCaptureResult(session.getDevice().getId(), new CameraMetadataNative(),
                request, id, frame, Collections.emptyList(), 0, new PhysicalCaptureResultInfo[0]);
        // the result holds a copy of the metadata given: its entries go in afterwards
        CameraMetadataNative metadata = ReflectionHelpers.getField(result, "mResults");
        metadata.set(CaptureResult.SENSOR_TIMESTAMP, stamp);
        metadata.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
        metadata.set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        metadata.set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        executor.execute(() -> {
            callback.onCaptureStarted(session, request, stamp, frame);
            callback.onCaptureCompleted(session, request, result);
        });
        return frame;
    }

    /** A reader's image: stamped with its capture's timestamp, one plane holding a JPEG of its size. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject Image image;

        @Override
        public void setTimeStamp(long count) {
            Queue<Long> posted = stamps.get((ImageReader) ReflectionHelpers.getField(image, "this$0"));
            Long stamp = posted == null ? null : posted.poll();
            super.setTimeStamp(stamp == null ? count : stamp);
        }

        @Implementation
        protected Image.Plane[] nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(30, 120, 200));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Image.Plane[] planes = (Image.Plane[]) Array.newInstance(planeClass, 1);
            planes[0] = (Image.Plane) ReflectionHelpers.callConstructor(planeClass,
                    ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, 0),
                    ClassParameter.from(int.class, 0), ClassParameter.from(ByteBuffer.class,
                            ByteBuffer.wrap(jpeg.toByteArray())));
            return planes;
        }
    }

    /** A SurfaceView whose holder has a surface and takes the size asked of it, as after a layout. */
    @Implements(SurfaceView.class)
    public static class PreviewSurface extends ShadowSurfaceView {
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                new Handler(Looper.getMainLooper()).post(() -> emitSurfaceChanged(PixelFormat.RGBA_8888, width, height));
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }
}
