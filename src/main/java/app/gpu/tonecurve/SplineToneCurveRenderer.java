/*
 * Turns control points for red, green, blue and a shared rgb curve into a 256x1 ARGB lookup
 * bitmap, then hands that bitmap to the ToneCurveFilter shader. The constructor and each setter
 * sample their points through SplineSampler.signedDistances and then rebuild the bitmap. Each
 * setter stores its points but rebuilds only when sampling returns a list. buildBitmap reads all
 * four sampled lists, so the filter gets null until every list holds at least 256 entries.
 */
package app.gpu.tonecurve;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.graphics.curve.geom.PointF2;
import app.graphics.curve.geom.SplineSampler;
import kotlin.collections.CollectionsKt;

public final class SplineToneCurveRenderer extends ToneCurveRenderer {
    public PointF2[] bluePoints;
    /**
     * Sampled curves hold offsets indexed by input level 0 to 255; buildBitmap adds entry i to
     * level i itself.
     */
    public ArrayList<Float> blueCurve;
    public PointF2[] greenPoints;
    public ArrayList<Float> greenCurve;
    public PointF2[] redPoints;
    public ArrayList<Float> redCurve;
    public PointF2[] rgbPoints;
    public ArrayList<Float> rgbCurve;

    public SplineToneCurveRenderer(PointF2[] rPoints, PointF2[] gPoints, PointF2[] bPoints) {
        super(new ToneCurveFilter(), null, 2, null);
        // Each curve starts as an identity through (0,0), (128,128) and (255,255). The arguments
        // below replace the three channel arrays, so only the rgb default stays in effect.
        this.rgbPoints = new PointF2[]{new PointF2(0.0f, 0.0f), new PointF2(128.0f, 128.0f), new PointF2(255.0f, 255.0f)};
        this.redPoints = new PointF2[]{new PointF2(0.0f, 0.0f), new PointF2(128.0f, 128.0f), new PointF2(255.0f, 255.0f)};
        this.greenPoints = new PointF2[]{new PointF2(0.0f, 0.0f), new PointF2(128.0f, 128.0f), new PointF2(255.0f, 255.0f)};
        this.bluePoints = new PointF2[]{new PointF2(0.0f, 0.0f), new PointF2(128.0f, 128.0f), new PointF2(255.0f, 255.0f)};
        this.redPoints = rPoints;
        this.greenPoints = gPoints;
        this.bluePoints = bPoints;
        // A null sample becomes an empty list, which is shorter than 256 entries, so buildBitmap
        // returns null until that channel's setter succeeds.
        ArrayList<Float> list = SplineSampler.signedDistances(rPoints);
        this.redCurve = list != null ? list : new ArrayList<>();
        ArrayList<Float> list2 = SplineSampler.signedDistances(this.greenPoints);
        this.greenCurve = list2 != null ? list2 : new ArrayList<>();
        ArrayList<Float> list3 = SplineSampler.signedDistances(this.bluePoints);
        this.blueCurve = list3 != null ? list3 : new ArrayList<>();
        ArrayList<Float> list4 = SplineSampler.signedDistances(this.rgbPoints);
        this.rgbCurve = list4;
        ToneCurveFilter toneCurveFilter = getToneCurveFilter();
        SplineToneCurveRenderer splineToneCurveRenderer = this;
        // The bitmap is built only after all four curves are assigned, because buildBitmap reads
        // every one of them.
        toneCurveFilter.setBitmap(splineToneCurveRenderer.buildBitmap());
    }

    public final void setRgbPoints(PointF2[] points) {
        this.rgbPoints = points;
        ArrayList<Float> sample = SplineSampler.signedDistances(points);
        // On a null sample, rgbPoints already holds the new points, but rgbCurve and the filter
        // bitmap keep their earlier values.
        if (sample != null) {
            this.rgbCurve = sample;
            ToneCurveFilter toneCurveFilter = getToneCurveFilter();
            SplineToneCurveRenderer splineToneCurveRenderer = this;
            toneCurveFilter.setBitmap(splineToneCurveRenderer.buildBitmap());
        }
    }

    // Builds a 256x1 lookup strip: each channel is offset by its own curve plus the shared rgb curve.
    public final Bitmap buildBitmap() {
        // Only entries 0 to 255 are read, so longer lists are accepted as they are.
        if (this.redCurve.size() < 256 || this.greenCurve.size() < 256 || this.blueCurve.size() < 256 || this.rgbCurve.size() < 256) {
            return null;
        }
        List<Integer> destination = new ArrayList<>();
        int i = 0;
        while (true) {
            int i2 = i + 1;
            // Each channel is i plus its own offset plus the rgb offset, clamped to 0 to 255,
            // truncated to int, and packed with opaque alpha. For i=100 with red 20.5 and rgb -5,
            // red is 115.5, which becomes 115 in bits 16 to 23. For i=250 with blue 10 and rgb 0,
            // blue is 260, which clamps to 255.
            int r = (((int) Math.min(Math.max(((float) i) + ((Number) this.redCurve.get(i)).floatValue() + ((Number) this.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f)) << 16) | 0xff000000 | (((int) Math.min(Math.max(((float) i) + ((Number) this.greenCurve.get(i)).floatValue() + ((Number) this.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f)) << 8) | ((int) Math.min(Math.max(((float) i) + ((Number) this.blueCurve.get(i)).floatValue() + ((Number) this.rgbCurve.get(i)).floatValue(), 0.0f), 255.0f));
            destination.add(Integer.valueOf(r));
            // The loop covers i from 0 through 255, which gives exactly 256 pixels before the
            // strip is created.
            if (i2 <= 255) {
                i = i2;
            } else {
                return Bitmap.createBitmap(CollectionsKt.toIntArray(destination), 256, 1, Bitmap.Config.ARGB_8888);
            }
        }
    }

    /**
     * Follows the same flow as setRgbPoints, for the red curve only.
     */
    public final void setRedPoints(PointF2[] points) {
        this.redPoints = points;
        ArrayList<Float> sample = SplineSampler.signedDistances(points);
        if (sample != null) {
            this.redCurve = sample;
            ToneCurveFilter toneCurveFilter = getToneCurveFilter();
            SplineToneCurveRenderer splineToneCurveRenderer = this;
            toneCurveFilter.setBitmap(splineToneCurveRenderer.buildBitmap());
        }
    }

    /**
     * Follows the same flow as setRgbPoints, for the green curve only.
     */
    public final void setGreenPoints(PointF2[] points) {
        this.greenPoints = points;
        ArrayList<Float> sample = SplineSampler.signedDistances(points);
        if (sample != null) {
            this.greenCurve = sample;
            ToneCurveFilter toneCurveFilter = getToneCurveFilter();
            SplineToneCurveRenderer splineToneCurveRenderer = this;
            toneCurveFilter.setBitmap(splineToneCurveRenderer.buildBitmap());
        }
    }

    /**
     * Follows the same flow as setRgbPoints, for the blue curve only.
     */
    public final void setBluePoints(PointF2[] points) {
        this.bluePoints = points;
        ArrayList<Float> sample = SplineSampler.signedDistances(points);
        if (sample != null) {
            this.blueCurve = sample;
            ToneCurveFilter toneCurveFilter = getToneCurveFilter();
            SplineToneCurveRenderer splineToneCurveRenderer = this;
            toneCurveFilter.setBitmap(splineToneCurveRenderer.buildBitmap());
        }
    }

    /**
     * The cast relies on getShader returning the ToneCurveFilter that the constructor passed to
     * the superclass.
     */
    public final ToneCurveFilter getToneCurveFilter() {
        return (ToneCurveFilter) getShader();
    }
}
