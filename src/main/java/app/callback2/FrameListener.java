/*
 * Callbacks for when a frame arrives and when a surface texture is updated.
 */
package app.callback2;

import android.graphics.SurfaceTexture;

public interface FrameListener{
    void onFrameAvailable();
    void onTextureUpdated(SurfaceTexture surfaceTexture);
}
