/*
 * Shows a photo with its detected faces and lets the user pick up to maxCount of them by tapping.
 * updateFaces stores the face records, preselects the widest and calls redraw, which renders a
 * dimmed copy of the photo with each face cut out and framed, rebuilding faceRects in faceData
 * order. Taps go through selectAt and toggleFaceAt, which find the rectangle under the point,
 * change selectedFaces through toggleSelection and redraw. The optional onCountChanged callback
 * gets the selection size after a change.
 */
package app.camera.list;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.FaceBounds;
import app.ads.callbacks.FaceRecord;
import app.imaging.bitmap.DensityUtils;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FaceSelectView {

    public final ImageView imageView;

    public final Bitmap photo;

    public final Paint paint;

    /**
     * Faces as last passed to updateFaces; index i here matches index i in faceRects.
     */
    public final ArrayList<FaceRecord> faceData;

    /**
     * Square hit areas in bitmap pixels, cleared and rebuilt by every redraw, one per face in
     * faceData order; toggleFaceAt relies on that alignment to map a hit back to its record.
     */
    public final ArrayList<Rect> faceRects;

    /**
     * Kept in insertion order, so index 0 is the oldest pick, which multi selection evicts first.
     */
    public final ArrayList<FaceRecord> selectedFaces;

    /**
     * Raised to 1 by the constructor when smaller; a value of 1 or less puts toggleSelection in
     * single-selection mode.
     */
    public int maxCount;

    public Function1<? super Integer, Unit> onCountChanged;

    public FaceSelectView(ImageView ivPic, Bitmap photo, int maxCount) {
        Intrinsics.checkNotNullParameter(ivPic, "ivPic");
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.imageView = ivPic;
        this.photo = photo;
        this.maxCount = maxCount;
        this.faceData = new ArrayList<>();
        this.faceRects = new ArrayList<>();
        this.selectedFaces = new ArrayList<>();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;

        if (maxCount < 1) {
            this.maxCount = 1;
        }
        // The view width becomes the value from DensityUtils.getScale and its height keeps the
        // photo's aspect ratio; a scale of 1080 with a 2000 x 1500 photo gives 1080 x 810.
        float width = DensityUtils.getScale(ivPic.getContext());
        float height = (width * ((float) this.photo.getHeight())) / ((float) this.photo.getWidth());
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        ivPic.setLayoutParams(layoutParams);

        ivPic.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN logs the event with the current face count and selects; returning
            // true for every action consumes the whole gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnalyticsEvents.logEvent(
                        "fun_face_select",
                        "face",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        String.valueOf(this.faceData.size()),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        130556,
                        null
                );
                selectAt(event.getX(), event.getY());
            }
            return true;
        });
    }

    public final void updateFaces(List<FaceRecord> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.faceData.clear();
        this.selectedFaces.clear();
        this.faceData.addAll(data);

        // Sorts ascending by face width, so the widest faces end up last; widths 30, 80, 50 with
        // maxCount 2 sort to 30, 50, 80 and preselect 80, then 50.
        List<FaceRecord> sorted = CollectionsKt.sortedWith(data,
                (o1, o2) -> faceSizeDiff(o1) - faceSizeDiff(o2));

        // Preselect the widest faces.
        int selectCount = Math.min(maxCount > 0 ? maxCount : 0, sorted.size());
        // Takes up to maxCount items from the end, never more than data holds.
        for (int i = 0; i < selectCount; i++) {
            this.selectedFaces.add(sorted.get(sorted.size() - 1 - i));
        }
        redraw(data);
    }

    /**
     * Returns the live list, so callers see later taps change it.
     */
    public final List<FaceRecord> getSelectedFaces() {
        return selectedFaces;
    }

    public final int getFaceCount() {
        return this.faceData.size();
    }

    // Maps a touch point from view coordinates to bitmap pixels.
    public final void selectAt(float x, float y) {
        float scale = DensityUtils.getScale(this.imageView.getContext());
        this.photo.getWidth();
        this.photo.getHeight();
        // Because the view height keeps the photo's aspect ratio, one factor, photo width over
        // scale, maps both axes; with scale 1080 and a 2160-pixel-wide photo, a touch at (540,
        // 300) becomes (1080, 600).
        toggleFaceAt((int) (x * ((float) this.photo.getWidth()) / scale), (int) (y * ((float) this.photo.getWidth()) / scale));
    }

    public final int faceSizeDiff(FaceRecord face) {
        return Math.abs(face.getLocation().getX2() - face.getLocation().getX1());
    }

    public final void toggleFaceAt(int x, int y) {
        int count = this.faceRects.size();
        int pos = -1;
        if (count > 0) {
            int i = 0;
            while (true) {
                int current = i;
                i++;
                Rect rect = this.faceRects.get(current);
                Intrinsics.checkNotNullExpressionValue(rect, "faceLocation[i]");
                Rect r = rect;
                // Edges count as inside, the first matching rect wins where squares overlap, and a
                // touch outside every rect changes nothing.
                if (r.left <= x && r.right >= x && r.top <= y && r.bottom >= y) {
                    pos = current;
                    break;
                }
                if (i >= count) {
                    break;
                }
            }
        }
        if (pos >= 0) {
            FaceRecord faceRecord = this.faceData.get(pos);
            Intrinsics.checkNotNullExpressionValue(faceRecord, "faceData[pos]");
            toggleSelection(this.faceData, faceRecord);
            redraw(this.faceData);
        }
    }

    // Single selection replaces the current face; multi selection toggles it and drops the oldest when full.
    public final void toggleSelection(List<FaceRecord> data, FaceRecord face) {
        // In single mode, tapping the face already selected returns early, so neither the list nor
        // the callback is touched.
        if (this.maxCount <= 1) {
            Iterator<FaceRecord> iterator = this.selectedFaces.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), face)) {
                    return;
                }
            }
            if (this.selectedFaces.size() >= 1) {
                this.selectedFaces.set(0, face);
            } else {
                this.selectedFaces.add(face);
            }
        } else {
            Iterator<FaceRecord> iterator = this.selectedFaces.iterator();
            int index = -1;
            int counter = 0;
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), face)) {
                    index = counter;
                } else {
                    counter++;
                }
            }
            if (index > -1) {
                this.selectedFaces.remove(index);
            } else if (this.selectedFaces.size() < this.maxCount && index == -1) {
                this.selectedFaces.add(face);
            } else if (this.selectedFaces.size() == this.maxCount && index == -1) {
                this.selectedFaces.remove(0);
                this.selectedFaces.add(face);
            }
        }
        Function1<? super Integer, Unit> callback = this.onCountChanged;
        if (callback != null) {
            callback.invoke(this.selectedFaces.size());
        }
    }

    // Scales the face rect to the bitmap and expands it to a centred square.
    public final Triple<Drawable, Integer, Drawable> drawFace(Canvas canvas, FaceRecord bean, boolean selected) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(bean, "bean");
        FaceBounds rect = bean.getLocation();
        int left = rect.getX1();
        int right = rect.getX2();
        int top = rect.getY1();
        int bottom = rect.getY2();
        // Coordinates are scaled by photo width over bean.getLeft() when the two differ and
        // getLeft is nonzero; a 1000-pixel-wide photo with getLeft 500 turns x1 of 100 into 200.
        if (this.photo.getWidth() != bean.getLeft()) {
            if (bean.getLeft() != 0) {
                int i = this.photo.getWidth();
                left = (left * i) / bean.getLeft();
                right = (right * i) / bean.getLeft();
                top = (top * i) / bean.getLeft();
                bottom = (bottom * i) / bean.getLeft();
            }
        }
        android.graphics.Rect rectLeft = new android.graphics.Rect(0, 0, right - left, bottom - top);
        rectLeft.offset(left, top);
        // The square's side is the box's longer side and it keeps the box's centre; box (100,
        // 100)-(200, 160) is 100 x 60 with centre (150, 130), giving the square (100, 80)-(200,
        // 180).
        int width = rectLeft.width() > rectLeft.height() ? rectLeft.width() : rectLeft.height();
        android.graphics.Rect rectLeft2 = new android.graphics.Rect(0, 0, width, width);
        int xDiff = rectLeft.centerX() - (width / 2);
        int yDiff = rectLeft.centerY() - (width / 2);
        rectLeft2.offset(xDiff, yDiff);
        this.faceRects.add(rectLeft2);

        Drawable leftSlot = ContextCompat.getDrawable(CameraApp.Companion.getAppContext(), R.drawable.asr);
        if (leftSlot != null) {
            leftSlot.setBounds(rectLeft2);
        }
        // The first drawable is the same for every face; only this one depends on selected.
        Drawable rightSlot = ContextCompat.getDrawable(CameraApp.Companion.getAppContext(), selected ? R.drawable.ass : R.drawable.av7);
        if (rightSlot != null) {
            rightSlot.setBounds(rectLeft2);
        }
        // Opens a full-canvas layer for this face and returns the save count from before it, which
        // redraw restores to later.
        int pos = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), this.paint);
        return new Triple<>(leftSlot, pos, rightSlot);
    }

    // Dims the photo, cuts the face masks out of the dim layer, then draws the frames on top.
    public final void redraw(List<FaceRecord> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.faceRects.clear();
        // Each redraw draws on a fresh mutable copy, so photo itself is never drawn on and earlier
        // frames do not carry over.
        Bitmap mutable = this.photo.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(mutable, "photo.copy(Bitmap.Config.ARGB_8888, true)");
        Canvas canvas = new Canvas(mutable);
        ArrayList<Triple<Drawable, Integer, Drawable>> slots = new ArrayList<>();
        for (FaceRecord faceRecord : data) {
            slots.add(drawFace(canvas, faceRecord, this.selectedFaces.contains(faceRecord)));
        }
        // When there are faces, drawFace has left its layers open, so this clear and the dim below
        // go into the topmost of them.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#4d000000"));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Drawing in this DST_OUT layer erases the layers beneath wherever it has alpha once
        // restored, so each face's first drawable punches its shape out of the dim.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int saved = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
        Iterator<Triple<Drawable, Integer, Drawable>> left = slots.iterator();
        while (left.hasNext()) {
            Drawable drawable = left.next().getFirst();
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        canvas.save();
        canvas.restoreToCount(saved);
        Iterator<Triple<Drawable, Integer, Drawable>> restore = slots.iterator();
        while (restore.hasNext()) {
            Triple<Drawable, Integer, Drawable> t = restore.next();
            canvas.save();
            // Restoring to the counts drawFace returned pops its layers onto the bitmap; the first
            // face's count is the lowest, so that first restore already pops every later one.
            canvas.restoreToCount(t.getSecond());
        }
        Iterator<Triple<Drawable, Integer, Drawable>> right = slots.iterator();
        while (right.hasNext()) {
            Drawable drawable2 = right.next().getThird();
            if (drawable2 != null) {
                // These frames land after the dim layers are merged, so they are not dimmed.
                drawable2.draw(canvas);
            }
        }
        this.imageView.setImageBitmap(mutable);
    }

    public final void setOnCountChangedListener(Function1<? super Integer, Unit> onCountChanged) {
        this.onCountChanged = onCountChanged;
    }
}
