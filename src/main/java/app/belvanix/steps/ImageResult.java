/*
 * Holds one result's id, input bytes and crop callback. The constructor takes the id from the
 * current time in milliseconds and records it in LastImageResult.lastId. The bytes are held only
 * weakly, so getData can return null once they are collected.
 */
package app.belvanix.steps;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import app.feature.page.loading.session.LastImageResult;

public class ImageResult {

    public WeakReference<byte[]> dataRef;

    public String id;

    public CropCallback processor;

    public ImageResult() {
        id = System.currentTimeMillis() + "";
        LastImageResult.lastId = id;
    }

    public void setData(byte[] data) {
        this.dataRef = new WeakReference<>(data);
    }

    public void setBitmap(Bitmap bitmap) {
        WeakReference<Bitmap> bitmapRef = new WeakReference<>(bitmap);
    }

    public void setProcessor(CropCallback processor) {
        this.processor = processor;
    }

    public String getId() {
        return id;
    }

    public CropCallback getProcessor() {
        return processor;
    }

    public byte[] getData() {
        return dataRef != null ? dataRef.get() : null;
    }
}
