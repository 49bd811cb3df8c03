/*
 * Renders camera preview frames from an external OES texture onto a GLSurfaceView through a
 * FilterPipeline, optionally passing them through a FilterRenderer, and can capture the drawn
 * frame as a saved photo. onSurfaceCreated builds the pipeline, the texture and a SurfaceTexture
 * and hands that SurfaceTexture to the FrameListener. Each camera frame triggers requestRender,
 * and onDrawFrame then latches the frame, applies its transform and draws it. Filter changes
 * create the FilterRenderer on the calling thread but post their GL work through queueEvent so it
 * runs on the GL thread. Setting screenshotPending makes the next onDrawFrame read the pixels,
 * post-process the bitmap, write it to a file or outputUri and report through CameraCallback.
 */
package app.camera.preview.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.media.CameraPreviewSize;
import app.imaging.bitmap.BitmapUtil;
import app.callback2.CameraCallback;
import app.callback2.FrameListener;
import app.promo.ui.tab.model.CropType;
import app.camera.core.preview.effect.filter.renderer.FilterRenderer;
import app.camera.core.preview.effect.watermark.WatermarkHelper;
import app.photo.editor.camera.exif.ExifReader;
import app.camera.util.CameraPrefs;
import app.camera.util.CameraUtil;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.MediaSaver;
import app.camera.util.NoOpLogger;
import app.feature.page.LoadRequest;
import app.feature.page.ProgressCallback;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter.engine.gles.core.model.pipeline.FilterPipeline;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.filter.engine.gles.core.util.OesTextureFactory;
import photo.editor.gl.GpuImageRenderer.ScaleType;

import static android.opengl.GLES20.GL_COLOR_BUFFER_BIT;
import static android.opengl.GLES20.GL_CULL_FACE;
import static android.opengl.GLES20.GL_DEPTH_BUFFER_BIT;
import static android.opengl.GLES20.GL_DEPTH_TEST;
import static android.opengl.GLES20.GL_DITHER;
import static android.opengl.GLES20.glClear;
import static android.opengl.GLES20.glClearColor;
import static android.opengl.GLES20.glDisable;
import static android.opengl.GLES20.glEnable;
import static android.opengl.GLES20.glViewport;
import static app.camera.core.preview.gl.GlConstants.DEGREE_MAP;
import static app.camera.core.preview.gl.GlConstants.TEXTURE_COORDS;
import static app.camera.core.preview.gl.GlConstants.VERTEX_COORDS;

/**
 * 相机预览OpenGL ES渲染器
 * 实现了GLSurfaceView.Renderer和SurfaceTexture.OnFrameAvailableListener接口
 * 负责相机预览画面的渲染和处理，包括滤镜效果、图像缩放和方向调整
 */
public class PreviewRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    // 上下文对象
    public Context context;

    // 顶点坐标缓冲区
    public final FloatBuffer vertexBuffer;

    // 纹理坐标缓冲区
    public final FloatBuffer textureBuffer;

    // OpenGL对应的外部纹理ID
    public int textureId = -1;

    // surface texture with OES texture
    public SurfaceTexture surfaceTexture;

    // 图像变换矩阵
    public float[] transformMatrix;

    // 图像方向
    public int orientation;

    // 当前屏幕宽度
    public int viewWidth;

    // 当前屏幕高度
    public int viewHeight;

    // 图像渲染管线
    public FilterPipeline pipeline = null;

    // 是否请求截屏
    public boolean screenshotPending = false;

    // 图像旋转方向
    public Rotation rotation;

    // 图像处理：是否镜像
    public boolean mirror;

    /**
     * Set to true in onSurfaceChanged and passed to CameraUtil.getRotatedPoints when texture
     * coordinates are built; nothing in this class sets it back to false.
     */
    public boolean sizeChanged;

    // 外部传递的预览图像尺寸
    public CameraPreviewSize previewSize;

    // 滤镜相关：是否启用滤镜
    public boolean hasFilter = false;

    /**
     * Not read here except to be forwarded unchanged into the LoadRequest built after a capture is
     * saved.
     */
    public ProgressCallback filterLevel;

    // 图片剪裁类型
    public CropType cropType = null;

    // 拍摄输出图片地址
    public Uri outputUri = null;

    /**
     * Receives onImageSaved with the file path or onUriSaved after a capture, so it must be
     * non-null whenever a screenshot is requested.
     */
    public CameraCallback cameraCallback = null;

    /**
     * Gets the SurfaceTexture from onSurfaceCreated and an onFrameAvailable call at the start of
     * every capture.
     */
    public FrameListener listener;

    /**
     * Used to post GL-thread work with queueEvent and to schedule redraws with requestRender.
     */
    public GLSurfaceView glView;

    /**
     * Only CENTER_CROP changes the texture coordinates in updateGeometry; any other value keeps
     * the rotated coordinates unchanged, so the whole image is mapped onto the quad.
     */
    public ScaleType scaleType = ScaleType.CENTER_INSIDE;

    /**
     * While null, onDrawFrame draws the camera texture directly; it is created on the caller's
     * thread but released and nulled on the GL thread.
     */
    public FilterRenderer filterRenderer = null;

    /**
     * When true, the capture skips both the rotation and the bitmap watermark step.
     */
    public boolean filterDirty = false;

    /**
     * Together with saveToCache, decides whether MediaSaver.saveJpeg is run on a file written by
     * the capture.
     */
    public boolean watermarkEnabled = true;

    /**
     * True makes the capture write to FileUtils.createTempFile; false makes it write to a
     * timestamp-named .jpg in the cache directory.
     */
    public boolean saveToCache = true;

    /**
     * Only stores collaborators and fills the coordinate buffers; GL objects are created later in
     * onSurfaceCreated, once the GL thread has a context.
     */
    public PreviewRenderer(GLSurfaceView glView, FrameListener listener, CameraCallback cameraCallback, Context context) {

        this.glView = glView;
        this.listener = listener;
        this.context = context;
        this.cameraCallback = cameraCallback;

        // 初始化顶点坐标缓冲区
        vertexBuffer = ByteBuffer.allocateDirect(
                VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // A direct, native-order buffer is used because GL reads it as client memory, at 4 bytes
        // per float; put leaves the position at the end, so it is reset to 0 for drawing.
        vertexBuffer.put(VERTEX_COORDS).position(0);

        // 初始化纹理坐标缓冲区
        textureBuffer = ByteBuffer.allocateDirect(
                TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TEXTURE_COORDS).position(0);

        // 初始化图像变换矩阵
        transformMatrix = new float[16];
    }

    /**
     * 绘制帧
     */
    @Override
    public void onDrawFrame(GL10 gl10) {
        // 清除颜色缓冲区（GL_COLOR_BUFFER_BIT）和深度缓冲区（GL_DEPTH_BUFFER_BIT）
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        // 获取新图像帧
        surfaceTexture.updateTexImage();

        // 获取图像变换矩阵
        surfaceTexture.getTransformMatrix(transformMatrix);

        // 更新变换矩阵
        pipeline.updateTransform(transformMatrix);

        // 无滤镜时直接绘制相机纹理
        if (filterRenderer == null) {
            // Without a filter renderer, the pipeline draws the OES camera texture straight to the
            // screen.
            pipeline.draw(textureId, vertexBuffer, textureBuffer);
        } else {
            // Otherwise the pipeline renders the camera frame into a texture of its own and
            // returns its id, which the filter renderer draws using the same quad geometry.
            int filterTextureId = pipeline.process(textureId);
            filterRenderer.bindTexture(filterTextureId);
            filterRenderer.draw(filterTextureId, vertexBuffer, textureBuffer);
        }
        // 请求截屏
        if (this.screenshotPending) {
            // The capture runs synchronously on the GL thread right after drawing, so glReadPixels
            // sees this frame; the flag is cleared afterwards so one request captures exactly one
            // frame.
            new ScreenshotTask(gl10).run();
            screenshotPending = false;
        }
    }

    /**
     * Called by SurfaceTexture when the camera has a new frame; requestRender schedules
     * onDrawFrame, whose updateTexImage call then latches that frame.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // 监听新图像ready
        glView.requestRender();
    }

    /**
     * Resets rotation to NORMAL on every size change and recomputes the geometry before resizing
     * the pipeline, which therefore must already exist from onSurfaceCreated.
     */
    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {

        // The viewport covers the whole surface, which matches the viewWidth and viewHeight used
        // for screenshots.
        glViewport(0, 0, width, height);

        this.viewWidth = width;
        this.viewHeight = height;

        // 默认竖屏
        rotation = Rotation.NORMAL;
        sizeChanged = true;

        // 图像旋转
        updateGeometry();

        // 更新pipeline尺寸
        pipeline.setSize(viewWidth, viewHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // switch off GL dither, help to get precise color
        glDisable(GL_DITHER);
        // clear background color
        glClearColor(255f, 255f, 255f, 0f);
        // 启用面剔除
        glEnable(GL_CULL_FACE);
        // 启用深度测试
        glEnable(GL_DEPTH_TEST);

        // An existing pipeline is reused, but init runs on every surface creation.
        if (pipeline == null) {
            pipeline = new FilterPipeline(context);
        }
        pipeline.init();

        // creates a new texture name
        if (textureId == -1) {

            // A texture is only made while textureId is -1, so a texture kept from an earlier
            // surface keeps its SurfaceTexture; releaseTexture resets the id to force a new one.
            textureId = OesTextureFactory.createTexture();

            if (textureId != -1) {
                if (surfaceTexture != null) {
                    // Any previous SurfaceTexture is released before a new one is bound to the new
                    // texture id.
                    surfaceTexture.release();
                }
                // create surface texture attached to the GL texture
                surfaceTexture = new SurfaceTexture(textureId);
                // Registering this renderer links camera frames to requestRender through
                // onFrameAvailable.
                surfaceTexture.setOnFrameAvailableListener(this);
            }
        }
        // Called on every surface creation, even when no new texture was made; if createTexture
        // returned -1, the listener gets the previous SurfaceTexture, which may be null.
        listener.onTextureUpdated(surfaceTexture);
    }

    /**
     * Calls into GL renderers, so callers post it to the GL thread; with no filter renderer the
     * pipeline's filters are disabled, otherwise the pipeline is told to apply them at the view
     * size.
     */
    public void updateFilterSize() {

        if (pipeline == null) {
            return;
        }

        pipeline.setSize(viewWidth, viewHeight);

        if (filterRenderer != null) {
            filterRenderer.setSize(viewWidth, viewHeight);

            filterRenderer.setOrientation(viewWidth, viewHeight);
        }

        // 无滤镜时，禁用所有滤镜
        if (filterRenderer == null) {
            pipeline.disableFilters();
        } else {
            pipeline.applyFilter(viewWidth, viewHeight);
        }
    }

    /**
     * 加载滤镜
     */
    public void loadFilter() {
        // The renderer object exists on the calling thread at once, so later calls see it as
        // non-null, while init, which needs the GL context, is deferred to the GL thread.
        if (filterRenderer == null) {
            filterRenderer = new FilterRenderer();
        }

        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                // The queued runnable runs later, and releaseTexture or releaseIfEmpty may have
                // nulled the renderer by then.
                if (getFilterRenderer() == null) {
                    return;
                }
                getFilterRenderer().init(getContext(), 2);
                updateFilterSize();
            }
        });
        // Schedules a frame so the queued event runs and the change shows up in the next draw.
        glView.requestRender();
    }

    public void setPreviewSize(CameraPreviewSize size) {
        this.previewSize = size;
    }

    /**
     * Acts only when the renderer already holds at least one filter, and checks again on the GL
     * thread because the list may change before the event runs.
     */
    public void applyPendingFilter() {
        if (filterRenderer != null) {
            if (filterRenderer.getFilters() != null && !filterRenderer.getFilters().isEmpty()) {
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (getFilterRenderer() == null) {
                            return;
                        }
                        if (getFilterRenderer().getFilters() != null && getFilterRenderer().getFilters().size() > 0) {
                            updateFilterSize();
                        }
                    }
                });
                glView.requestRender();
            }
        }
    }

    /**
     * 重新加载滤镜
     */
    public void refreshFilter() {

        if (filterRenderer == null) {
            filterRenderer = new FilterRenderer();
        }
        // Enabled on the calling thread right away; the reload itself happens on the GL thread.
        filterRenderer.enable();

        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (getFilterRenderer() == null) {
                    return;
                }
                getFilterRenderer().reload();
                updateFilterSize();
            }
        });
        glView.requestRender();
    }

    /**
     * Does nothing while no texture exists; otherwise it deletes the filter renderer and the OES
     * texture on the GL thread and sets textureId to -1, so the next onSurfaceCreated builds a new
     * texture and SurfaceTexture.
     */
    public void releaseTexture() {
        if (textureId != -1) {
            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (getFilterRenderer() != null) {
                        getFilterRenderer().release();
                        setFilterRenderer(null);
                    }

                    int[] textures = new int[1];
                    textures[0] = getTextureId();
                    GLES20.glDeleteTextures(1, textures, 0);
                    setTextureId(-1);
                }
            });
        }
    }

    /**
     * 设置图片缩放方式
     */
    public void setScaleType(ScaleType scale) {
        // Only stored here; it takes effect when updateGeometry next runs, which happens in
        // onSurfaceChanged.
        scaleType = scale;
    }

    /**
     * 添加滤镜
     */
    public void addFilter(final FilterInfo filterInfo) {

        if (filterRenderer == null) {
            filterRenderer = new FilterRenderer();
        }

        glView.queueEvent(new Runnable() {
            @Override
            public void run() {

                if (getFilterRenderer() == null) {
                    return;
                }

                getFilterRenderer().addFilter(getContext(), filterInfo);
                updateFilterSize();
                // After the filter is added and sizes are updated, the renderer is dropped if its
                // filter list is still empty.
                releaseIfEmpty();
            }
        });

        glView.requestRender();
    }

    /**
     * Creates the renderer if it is missing but queues no GL init, unlike loadFilter; a level of 0
     * disables it without nulling it, so onDrawFrame still takes the filter path.
     */
    public void setFilterLevel(float level) {

        if (filterRenderer == null) {
            filterRenderer = new FilterRenderer();
        }

        if (filterRenderer != null) {
            filterRenderer.setLevel(level);
        }

        if (level != 0) {
            filterRenderer.enable();
        } else {
            filterRenderer.disable();
        }

        glView.requestRender();
    }

    /**
     * Reports false when no renderer exists, and the renderer's own enabled flag otherwise.
     */
    public boolean isFilterEnabled() {
        return filterRenderer != null ? filterRenderer.isEnabled() : false;
    }

    /**
     * Needs a non-null filterRenderer and runs on the GL thread from addFilter; while any filter
     * is present it returns early, otherwise it releases the renderer, nulls it and lets
     * updateFilterSize disable the pipeline filters.
     */
    public final void releaseIfEmpty() {
        if (!filterRenderer.getFilters().isEmpty() || filterRenderer.getFilters().size() != 0) {
            return;
        }

        filterRenderer.release();

        filterRenderer = null;

        updateFilterSize();
    }

    /**
     * 更新几何信息
     */
    public void updateGeometry() {

        // rotation和previewSize结合：裁切图片
        float outputWidth = viewWidth;
        float outputHeight = viewHeight;

        // At 90 or 270 degrees the image is drawn turned sideways, so the output width and height
        // swap.
        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
            outputWidth = viewHeight;
            outputHeight = viewWidth;
        }

        float imageWidth;
        float imageHeight;

        if (previewSize != null) {
            imageWidth = previewSize.getWidth();
            imageHeight = previewSize.getHeight();
        } else {
            // Without a preview size, the image dimensions are taken from the output with width
            // and height swapped.
            imageHeight = outputWidth;
            imageWidth = outputHeight;
        }

        // Swaps the image dimensions only when the output is not taller than it is wide, that is,
        // landscape or square.
        if (!(outputHeight > outputWidth)) {
            float temp = imageHeight;
            imageHeight = imageWidth;
            imageWidth = temp;
        }

        // The larger ratio scales the image so it covers the output on both axes. Example:
        // 1080x1920 output and a 1920x1080 preview give max(0.5625, 1.778) = 1.778, so scaledWidth
        // = 3413 and scaledHeight = 1920.
        float scale = Math.max(outputWidth / imageWidth, outputHeight / imageHeight);

        int scaledWidth = Math.round(imageWidth * scale);
        int scaledHeight = Math.round(imageHeight * scale);

        // These ratios measure how far the scaled image overflows the output; continuing the
        // example gives widthRatio ≈ 3.16 and heightRatio = 1.
        float widthRatio = scaledWidth / outputWidth;
        float heightRatio = scaledHeight / outputHeight;

        float[] vertexCoords = VERTEX_COORDS;
        // The vertex quad stays constant; rotation and mirroring are expressed only through the
        // texture coordinates.
        float[] textureCoords = CameraUtil.getRotatedPoints(rotation, mirror, sizeChanged);

        // center crop
        if (scaleType == ScaleType.CENTER_CROP) {
            // The fraction trimmed from each edge: a ratio of 3.16 gives (1 - 0.316) / 2 ≈ 0.342,
            // and a ratio of 1 gives 0, meaning no crop.
            float distHorizontal = (1 - 1 / widthRatio) / 2;
            float distVertical = (1 - 1 / heightRatio) / 2;

            // Even indices are x and odd indices are y, so each receives the horizontal or the
            // vertical trim through flipCoord.
            textureCoords = new float[]{
                    flipCoord(textureCoords[0], distHorizontal),
                    flipCoord(textureCoords[1], distVertical),
                    flipCoord(textureCoords[2], distHorizontal),
                    flipCoord(textureCoords[3], distVertical),
                    flipCoord(textureCoords[4], distHorizontal),
                    flipCoord(textureCoords[5], distVertical),
                    flipCoord(textureCoords[6], distHorizontal),
                    flipCoord(textureCoords[7], distVertical),
            };
        }

        // clear resets the position and limit before the new coordinates are written, and the
        // position is set back to 0 so GL reads from the first value.
        vertexBuffer.clear();
        vertexBuffer.put(vertexCoords).position(0);

        textureBuffer.clear();
        textureBuffer.put(textureCoords).position(0);
    }

    /**
     * A coordinate of 0 becomes distance and any other value becomes 1 - distance; with distance
     * 0.342, 0 maps to 0.342 and 1 maps to 0.658.
     */
    public final float flipCoord(float coord, float distance) {
        return coord == 0.0f ? distance : 1 - distance;
    }

    private Context getContext() {
        return this.context;
    }

    private CropType getCropType() {
        return this.cropType;
    }

    private Uri getOutputUri() {
        return this.outputUri;
    }

    int getTextureId() {
        return textureId;
    }

    private boolean isWatermarkEnabled() {
        return watermarkEnabled;
    }

    private CameraCallback getCameraCallback() {
        return cameraCallback;
    }

    private boolean isSaveToCache() {
        return this.saveToCache;
    }

    private int getViewWidth() {
        return this.viewWidth;
    }

    private int getViewHeight() {
        return this.viewHeight;
    }

    private int getOrientation() {
        return this.orientation;
    }

    private boolean isFilterDirty() {
        return filterDirty;
    }

    private boolean hasFilter() {
        return hasFilter;
    }

    private FilterRenderer getFilterRenderer() {
        return filterRenderer;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    private void setFilterRenderer(FilterRenderer filterRenderer) {
        this.filterRenderer = filterRenderer;
    }

    /**
     * Created and run inside onDrawFrame, so it executes on the GL thread, and gl is the interface
     * it reads pixels through.
     */
    public class ScreenshotTask implements Runnable {

        public GL10 gl;

        public ScreenshotTask(GL10 gl) {
            this.gl = gl;
        }

        @Override
        public void run() {

            listener.onFrameAvailable();
            // The read region is the whole view unless the crop is 1:1. Example: w = 1080 and h =
            // 1920 give y = 960 - 540 = 420 and h = 1080, a centred 1080x1080 square.
            int x = 0, y = 0, w = getViewWidth(), h = getViewHeight();
            // 1:1裁剪：读取中间的正方形区域
            if (getCropType() == CropType.CROP_TYPE_1_1) {
                if (w > h) {
                    x = w / 2 - h / 2;
                    w = h;
                } else {
                    y = h / 2 - w / 2;
                    h = w;
                }
            }

            Bitmap mirrored = null;
            Bitmap bitmap;

            try {
                NoOpLogger.log("使用滤镜拍照回调");

                // 4 bytes per RGBA pixel, so a 1080x1080 read needs 4,665,600 bytes.
                ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
                buffer.order(ByteOrder.nativeOrder());
                gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
                // glReadPixels returns rows bottom-up, so the rows are reversed before being
                // copied into the bitmap, which expects the top row first.
                flipImage(buffer, w, h);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                NoOpLogger.log("得到最新照片数据");
                buffer.clear();

                boolean isMirror = CameraPrefs.getInstance().isAutoMirror();
                // A mirrored copy is made only when a filter is active and the auto-mirror
                // preference is off; the unmirrored bitmap is recycled once it has been copied.
                if (hasFilter() && !isMirror) {
                    mirrored = mirrorBitmap(bitmap, getOrientation());
                    NoOpLogger.log("得到镜像照片数据");
                    bitmap.recycle();
                    bitmap = mirrored;
                }

            } catch (Exception e) {
                // If anything throws, bitmap falls back to the mirrored copy, which is still null
                // unless mirroring had already finished; a null bitmap then ends the task at the
                // check below.
                bitmap = mirrored;
            }

            if (bitmap == null) {
                return;
            }

            try {
                // 是否添加水印
                boolean watermark = CameraPrefs.getInstance().isWaterMarkEnabled();
                boolean isNeedWatermark = watermark
                        & true;

                setOrientation(getOrientation());
                // The returned path is kept for the LoadRequest, where null becomes an empty
                // string.
                String waterMarkPath = WatermarkHelper.addWatermark(getContext(), bitmap, false);

                // The bitmap is rotated upright and orientation is reset to 0 before the watermark
                // is drawn, so the later EXIF write and the LoadRequest see orientation 0; degree
                // is looked up before that reset.
                if (isNeedWatermark && !isFilterDirty()) {

                    int degree = DEGREE_MAP.get(getOrientation());

                    if (getOrientation() != 0) {
                        bitmap = rotateBitmap(bitmap, getOrientation());
                    }

                    setOrientation(0);

                    // w and h are still the dimensions of the region read before any rotation.
                    BitmapUtil.addWatermark(bitmap, w, h, degree, getContext());
                }

                // When saveToCache is false, the output file is placed in the cache directory.
                String cPath = !isSaveToCache()
                        ? new File(FileUtils.getCacheDir(getContext()), System.currentTimeMillis() + ".jpg").getPath()
                        : FileUtils.createTempFile(getContext().getApplicationContext(), ".jpg");

                // Without outputUri the file at cPath is written; otherwise the ContentResolver
                // stream for the Uri is used, while cPath is still computed and passed to the
                // LoadRequest.
                OutputStream os;

                if (getOutputUri() == null) {
                    os = FileUtils.openOutputStream(getContext(), cPath);
                } else {
                    os = getContext().getContentResolver().openOutputStream(getOutputUri());
                }

                try {
                    if (getOutputUri() == null) {
                        setOrientation(getOrientation());
                        // File output goes through ExifReader with the current orientation at
                        // quality 100.
                        ExifReader.writeBitmapTo(bitmap, os, getOrientation(), w, h, 100);
                        NoOpLogger.log("旋转并存储到本地成功");
                    } else {
                        // Uri output is a plain JPEG at quality 100 written through a buffered
                        // stream.
                        BufferedOutputStream bos = new BufferedOutputStream(os);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    }

                    // The bitmap is recycled in both branches once it has been written, and
                    // nothing after this point reads its pixels.
                    bitmap.recycle();

                    os.flush();
                } finally {
                    // The stream is closed in finally, so it is closed even when writing throws.
                    os.close();
                }

                if (getOutputUri() == null) {
                    File cFile = new File(cPath);
                    // MediaSaver.saveJpeg runs only for file output, and only when both
                    // saveToCache and watermarkEnabled are true.
                    if (isSaveToCache() && isWatermarkEnabled()) {
                        NoOpLogger.log("开始启动水印Service，异步执行");
                        MediaSaver.saveJpeg(cFile, getContext(), w, h,
                                0, false);
                    }
                    getCameraCallback().onImageSaved(cPath);
                } else {
                    getCameraCallback().onUriSaved();
                }

                // The arguments are passed with height before width, as shown, and the id of the
                // original filter comes from FilterCache.
                LoadRequest request = new LoadRequest(
                        3,
                        getOrientation(),
                        getViewHeight(),
                        getViewWidth(),
                        Uri.parse(cPath),
                        Uri.parse(waterMarkPath == null ? "" : waterMarkPath),
                        filterLevel,
                        hasFilter(),
                        FilterCache.INSTANCE.getOriginalFilter().id,
                        getCropType());

                request.process(null);

            } catch (Exception e) {

            }
        }

        /**
         * 将竖直颠倒
         */
        public final void flipImage(ByteBuffer buf, int w, int h) {
            // Swaps row i with row h-1-i for each i below h/2. Example: h = 3 swaps rows 0 and 2
            // and leaves row 1 in place; each row is w*4 bytes.
            int line = w * 4;
            byte[] temp = new byte[line];
            int max = buf.limit();
            for (int i = 0; i < h / 2; i++) {
                System.arraycopy(buf.array(), line * (i + 1) - line, temp, 0,
                        line);
                System.arraycopy(buf.array(), max - line * (i + 1), buf.array(),
                        line * i, line);
                System.arraycopy(temp, 0, buf.array(), max - line * (i + 1),
                        line);
            }
            // Rewinding makes copyPixelsFromBuffer read from the first byte.
            buf.rewind();
        }

        public final Bitmap mirrorBitmap(Bitmap bitmap, int orientation) {
            Bitmap result;
            Canvas canvas;
            Matrix matrix;

            try {
                // 镜像翻转
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                matrix = new Matrix();

                // At 90 or 270 degrees the image is flipped vertically about its centre; otherwise
                // it is flipped horizontally.
                if (orientation == 90 || orientation == 270) {
                    matrix.postScale(1, -1, width / 2f, height / 2f);
                } else {
                    matrix.postScale(-1, 1, width / 2f, height / 2f);
                }

                // The result is RGB_565, so alpha is dropped; the input is not recycled here,
                // since the caller does that.
                result = Bitmap.createBitmap(width, height,
                        Bitmap.Config.RGB_565);
                canvas = new Canvas(result);
                canvas.setMatrix(matrix);
                canvas.drawBitmap(bitmap, 0, 0, null);
                return result;
            } catch (OutOfMemoryError error) {
                // On OutOfMemoryError null is returned, and the caller then stores the null and
                // stops before saving.
                return null;
            }
        }

        /**
         * 旋转图片
         */
        public Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
            // A null or recycled input gives null, and an orientation of 0 returns the same
            // object.
            if ((bitmap == null) || bitmap.isRecycled()) {
                return null;
            }

            if (orientation == 0) {
                return bitmap;
            }

            Bitmap temp;
            Matrix matrix;

            matrix = new Matrix();
            matrix.postRotate(orientation);

            // Creates a filtered rotated copy, so a 1080x1440 bitmap rotated by 90 becomes
            // 1440x1080; the input is recycled only when a new object was made.
            temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            if (temp != bitmap) {
                bitmap.recycle();
            }

            return temp;
        }

    }
}
