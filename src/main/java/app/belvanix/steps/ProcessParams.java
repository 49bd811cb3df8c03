/*
 * Carries one image request's settings: rotation, density and height, input and output URIs,
 * progress callback, camera flag, quality and crop type. The ten-argument constructor delegates to
 * the nine-argument one, then sets an explicit type; getType falls back to a choice by the camera
 * flag when that type isn't positive.
 */
package app.belvanix.steps;

import android.net.Uri;

import app.feature.page.ProgressCallback;
import app.promo.ui.tab.model.CropType;

public class ProcessParams {

    /**
     * -1 means no explicit type; getType treats zero or any negative value the same way.
     */
    public int type = -1;

    public CropType cropType;
    public int rotation;
    public int height;
    public int density;
    public Uri inputUri = null;
    public Uri outputUri = null;
    public ProgressCallback processor;
    public boolean camera;
    /**
     * Both constructors overwrite this default with the passed value.
     */
    public int quality = -1;

    public ProcessParams(int rotation, int height, int density, Uri inputUri, Uri outputUri, ProgressCallback processor, boolean camera, int quality, CropType cropType) {
        this.rotation = rotation;
        this.height = height;
        this.density = density;
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.processor = processor;
        this.camera = camera;
        this.quality = quality;
        this.cropType = cropType;
    }

    public ProcessParams(int type, int rotation, int height, int density, Uri inputUri, Uri outputUri, ProgressCallback processor, boolean camera, int quality, CropType cropType) {
        this(rotation, height, density, inputUri, outputUri, processor, camera, quality, cropType);
        // Set after delegation, because the nine-argument constructor leaves type at -1.
        this.type = type;
    }

    public int getType() {
        if (type > 0) {
            return type;
        }
        // without an explicit type, camera input uses type 2, everything else type 1
        return isCamera() ? 2 : 1;
    }

    public int getRotation() {
        return rotation;
    }

    public int getDensity() {
        return density;
    }

    public ProgressCallback getProcessor() {
        return processor;
    }

    public Uri getInputUri() {
        return inputUri;
    }


    public boolean isCamera() {
        return camera;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public int getHeight() {
        return height;
    }

    public CropType getCropType() {
        return cropType;
    }

    public int getQuality() {
        return quality;
    }
}
