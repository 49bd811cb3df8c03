/*
 * Sets up cropping for a task. process writes the request's density and height into ProcessStep's
 * shared static fields, squares them for a 1:1 crop, installs a CropCallback on the task's runner
 * and reports progress with those sizes. The callback decodes only when its caller invokes
 * decodeBitmap, reading the static sizes at that time. setResult runs the base handling, then
 * hands any held bitmap to the task and drops it.
 */
package app.belvanix.steps;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bramerel.edit.free.CameraApp;

import app.feature.page.ImageTask;
import app.filter2.base.BaseGlFilter;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.photo.editor.camera.exif.ExifReader;
import app.promo.ui.tab.model.CropType;
import app.promo.ui.tab.model.loading.aspect.AspectFilter;
import app.promo.ui.tab.model.loading.camera.CameraFilter;

public class CropStep extends ProcessStep {

    /**
     * Bitmap given to the task in setResult, then cleared so the step keeps no reference.
     */
    public Bitmap result;

    @Override
    public void setResult() {
        // Runs first: on the last step the base sets a null result, which a held bitmap then
        // overwrites.
        super.setResult();
        if (null != result) {
            getTask().setResult(result);
            result = null;
        }
    }

    @Override
    public ImageTask process(ImageTask task) {
        density = task.getRequest().getDensity();
        height = task.getRequest().getHeight();
        // A 1:1 crop gives both sides the smaller value, e.g. 1080 and 1920 become 1080 and 1080.
        if (task.getRequest().getCropType() == CropType.CROP_TYPE_1_1) {
            if (density > height) {
                density = height;
            } else {
                height = density;
            }
        }
        if (task.getData() != null) {
            getTask().setData(task.getData());
        }
        task.getRunner().setProcessor(new CropCallback() {
            @Override
            public boolean canSkipCrop() {
                // decodeBitmap decodes only when this holds: an angle near zero, equal sides, or
                // camera input.
                return isStraight() || density == height || task.getRequest().isCamera();
            }

            @Override
            public BaseGlFilter getFilter() {
                // Camera input gets a CameraFilter; other input gets no filter.
                if (task.getRequest().isCamera()) {
                    return new CameraFilter(CameraApp.getGlobalContext());
                }
                return null;
            }

            @Override
            public BaseGlFilter getFallback() {
                return null;
            }

            @Override
            public Bitmap decodeBitmap(byte[] data) {
                if (canSkipCrop()) {
                    Bitmap originBitmap;
                    Point screenSize = DensityUtils.getScreenSize();
                    int screenWidth = screenSize.x;
                    int screenHeight = screenSize.y;
                    try {
                        // Equal sides are clamped to the screen's shorter side, e.g. 1080 on a
                        // 720x1280 screen becomes 720, then Glide loads a center-cropped bitmap of
                        // that size with both caches skipped.
                        if (density == height) {
                            density = height = Math.min(Math.min(screenHeight, screenWidth), density);
                            FutureTarget<Bitmap> futureTarget = Glide.with(CameraApp.getGlobalContext()).asBitmap()
                                    .load(data).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).into(density, height);
                            try {
                                // get blocks until Glide has finished loading.
                                Bitmap loaded = futureTarget.get();
                                // Copied so the returned bitmap stays valid after the request is cleared.
                                originBitmap = loaded.copy(loaded.getConfig() != null
                                        ? loaded.getConfig() : Bitmap.Config.ARGB_8888, loaded.isMutable());
                            } finally {
                                // In finally, so the request is cleared even when get or copy
                                // throws.
                                Glide.with(CameraApp.getGlobalContext()).clear(futureTarget);
                            }
                        } else {
                            // If rotation plus the EXIF orientation is not a multiple of 180, the
                            // sides swap, e.g. a sum of 90 turns 1080 and 1920 into 1920 and 1080.
                            int draftAngle = task.getRequest().getRotation()
                                    + ExifReader.getOrientation(data);
                            if (draftAngle % 180 != 0) {
                                int temp = height;
                                height = density;
                                density = temp;
                            }
                            // This decode is bounded by the screen size, not by density and
                            // height.
                            originBitmap = BitmapUtil.decodeBytes(data, screenWidth, screenHeight, false);
                        }
                        // Near zero angle, the bitmap goes through an AspectFilter on the GPU,
                        // with task.getDensity() passed as its angle.
                        if (isStraight()) {
                            AspectFilter filter = new AspectFilter();
                            filter.setAngle(task.getDensity());
                            originBitmap = applyFilter(filter, originBitmap);
                        }
                        return originBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });

        // Progress gets empty paths and the sizes as set above.
        task.getRequest().getProcessor().onProgress("",
                "", task.getTag(), task.getRequest().getQuality(), density, height);
        // Returning null leaves a following step with a null task, since run assigns this value to
        // next.task.
        return null;
    }

}
