/*
 * Wraps the android.hardware.Camera API to open and release a camera, run the preview, set flash
 * and display orientation, focus on a tap and take still pictures. For tap focus, focusAt stores
 * the touch point and preview rectangle, updateTransform builds a matrix from preview pixels into
 * the camera's -1000..1000 area space, calculateTapArea maps a 144-pixel square around the touch,
 * and applyFocusAndMetering plus startAutoFocus apply it. For capture, takePicture sets
 * pendingShot, starts autofocus and queues a delayed message 0; a successful focus or that timeout
 * calls doTakePicture. openCamera must run first, since methods that use the camera return quietly
 * or yield null when none is open.
 */
package app.camera.camera2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.camera.util.CameraUtil;
import app.camera.util.CameraUtils;

public class LegacyCameraApi
{
    /**
     * Bound to the looper of the HandlerThread given to the constructor; message 0 is the capture
     * timeout, and openCamera posts its listener calls here.
     */
    public Handler                      handler;
    public Camera                       camera;
    /**
     * Read by applyFlashMode each time it runs, so the value survives reopening the camera once a
     * preview texture is set.
     */
    public boolean                      flashOn;
    /**
     * Last value given to setDisplayOrientation in degrees; it is also the rotation used when
     * mapping taps into camera coordinates.
     */
    public int                          displayOrientation;
    public Matrix                       transformMatrix;
    public Matrix                       inverseMatrix;
    public RectF                        cameraBounds;
    public int                          touchX;
    public int                          touchY;
    public Rect                         previewRect;
    /**
     * Set by takePicture and cleared by doTakePicture, so an autofocus result that arrives after
     * the shot has been taken does not trigger a second one.
     */
    public boolean                      pendingShot = false;
    public CameraController.PictureCallback     shotCallback;
    public CameraController.CameraStateListener stateListener;
    
    public Camera.AutoFocusCallback     autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera)
        {
            // A failed focus does not shoot; the pending timeout message then takes the picture
            // after 1300 ms.
            if(pendingShot && success){
                // start capture
                handler.removeMessages(0);
                doTakePicture(pictureCallback);
            }
        }
    };
    public Camera.PictureCallback       pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera)
        {
            // The preview stays stopped after a shot until startPreview is called again.
            stopPreview();
            if(shotCallback != null && data != null){
                shotCallback.onPictureTaken(data);
            }
        }
    };
    public Camera.ErrorCallback         errorCallback   = new Camera.ErrorCallback() {
        @Override
        public void onError(int error, Camera camera)
        {
        }
    };
    public boolean                      frontFacing = false;
    
    public LegacyCameraApi(HandlerThread thread) {
        Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera)
            {
            
            }
        };
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg)
            {
                super.handleMessage(msg);
                if(msg.what == 0){
                    doTakePicture(pictureCallback);
                }
            }
        };
    }
    
    /**
     * Returns the instance's own JPEG callback, the same object doTakePicture receives from both
     * the autofocus and timeout paths.
     */
    public static Camera.PictureCallback getPictureCallback(LegacyCameraApi controller)
    {
        return controller.pictureCallback;
    }
    
    /**
     * The camera argument hides the field of the same name; its right and bottom edges are used
     * only as the view size for updateInverseMatrix.
     */
    public void focusAt(int x, int y, Rect preview, Rect camera)
    {
        if(camera == null){
            return;
        }
        
        // touch event
        this.touchX = x;
        this.touchY = y;
        this.previewRect = preview;
        
        // calculate the camera transform matrix
        RectF rectView = new RectF(preview);
        // A new RectF is passed because buildTransformMatrix maps the rectangle in place, leaving
        // the caller's preview Rect unchanged.
        updateTransform(rectView);
        
        int screenWidth  = camera.right;
        int screenHeight = camera.bottom;
        
        Rect focusArea = calculateTapArea(screenWidth, screenHeight);
        
        // The same tap area is used for both focus and exposure metering.
        applyFocusAndMetering(focusArea, focusArea);
        
        // auto focus
        startAutoFocus();
    }
    
    public void openCamera(int id)
    {
        // Releases any camera this object already holds before opening the new id; a failure in
        // Camera.open is not caught and reaches the caller.
        releaseCamera();
        camera = Camera.open(id);
        camera.setErrorCallback(errorCallback);
    
        // Posting runs onOpened and onReady on the handler thread after this method has returned.
        handler.post(() -> {
            // callback
            if(stateListener != null){
                stateListener.onOpened();
                stateListener.onReady();
            }
        });
    }
    
    public final void applyFocusAndMetering(Rect focusArea, Rect meteringArea)
    {
        if(camera == null){
            return;
        }
        try{
            Camera.Parameters p = camera.getParameters();
            final String      f = p.getFocusMode();
            
            // auto focus
            if(p.getMaxNumFocusAreas() != 0 && f != null){
                if(CameraUtils.isSupported("auto",
                        p.getSupportedFocusModes())){
                    p.setFocusMode("auto");
                }
                
                List<Camera.Area> focusList = new ArrayList<>();
                // 1000 is the highest weight a Camera.Area accepts; each list holds a single area,
                // so the weight has no other area to compete with.
                focusList.add(new Camera.Area(focusArea, 1000));
                p.setFocusAreas(focusList);
            }
            
            // metering
            if(p.getMaxNumMeteringAreas() > 0){
                List<Camera.Area> meteringList = new ArrayList<>();
                meteringList.add(new Camera.Area(meteringArea, 1000));
                p.setMeteringAreas(meteringList);
            }
            
            // Any exception is swallowed; because setParameters is the last step, a failure before
            // it leaves the camera's settings unchanged.
            camera.setParameters(p);
        }catch(Exception e){
        }
    }
    
    public final Rect calculateTapArea(int viewWidth, int viewHeight)
    {
        updateInverseMatrix(viewWidth, viewHeight);
        if(inverseMatrix == null){
            return null;
        }
        
        // The square is 144 preview pixels on a side. For a touch at x=540 the left edge passed to
        // CameraUtil.clamp is 540-72=468, bounded by previewRect.left and previewRect.right-144.
        int size = 144;
        int left = CameraUtil.clamp(touchX - size / 2, previewRect.left,
                previewRect.right - size);
        int top  = CameraUtil.clamp(touchY - size / 2, previewRect.top,
                previewRect.bottom - size);
        
        RectF rect = new RectF(left, top, left + size, top + size);
        // Uses transformMatrix, so updateTransform must have run first, as focusAt ensures.
        rect = transformRect(rect);
        
        return toRect(rect);
    }
    
    public void updateInverseMatrix(int viewWidth, int viewHeight)
    {
        inverseMatrix = new Matrix();
        Matrix tmpMatrix = new Matrix();
        // The inverse is stored in inverseMatrix, but calculateTapArea only checks it for null and
        // maps the tap with transformMatrix.
        CameraUtils.prepareMatrix(tmpMatrix, frontFacing, displayOrientation, viewWidth,
                viewHeight);
        tmpMatrix.invert(inverseMatrix);
    }
    
    public final Rect toRect(RectF rect)
    {
        Rect r = new Rect();
        // Each edge is rounded on its own, so width and height may differ by one pixel from the
        // float rectangle.
        r.left = Math.round(rect.left);
        r.top = Math.round(rect.top);
        r.right = Math.round(rect.right);
        r.bottom = Math.round(rect.bottom);
        
        return r;
    }
    
    public RectF transformRect(RectF rect)
    {
        RectF r = new RectF();
        // Throws NullPointerException if updateTransform has not yet set transformMatrix.
        transformMatrix.mapRect(r, rect);
        return r;
    }
    
    public void updateTransform(RectF rectPreview)
    {
        // the camera bounds: DO NOT change
        Rect rect = new Rect(-1000, -1000, 1000, 1000);
        
        Integer orientationValue = displayOrientation;
        // displayOrientation is a primitive int, so its value is always used here.
        int    orientation        = orientationValue == null ? 90 : orientationValue.intValue();
        RectF  bounds = new RectF(rect);
    
        this.cameraBounds = bounds;
        Matrix transformMatrix = buildTransformMatrix(frontFacing, orientation,
                rectPreview);
        this.transformMatrix = transformMatrix;
    }
    
    public final Matrix buildTransformMatrix(boolean frontFacing, int orientation,
            RectF rect)
    {
        Matrix fineMatrix = new Matrix();
        
        // Now undo the camera driver's mirroring
        fineMatrix.setScale(frontFacing ? -1 : 1, 1);
        
        // Undo the camera rotation.
        fineMatrix.postRotate(-(orientation));
        // Rotates the passed rectangle in place into sensor orientation. With a back camera,
        // orientation 90 and preview 0,0,1080,1920, the rotation maps (x,y) to (y,-x), giving
        // 0,-1080,1920,0.
        fineMatrix.mapRect(rect);
        
        Matrix gcToPreview = new Matrix();
        gcToPreview.setRectToRect(rect, cameraBounds, Matrix.ScaleToFit.FILL);
        // The result first mirrors and rotates, then scales the rotated rectangle onto -1000..1000
        // with FILL. In the example above, the preview centre (540,960) maps to (960,-540), then
        // to (0,0).
        fineMatrix.setConcat(gcToPreview, fineMatrix);
        
        return fineMatrix;
    }
    
    public void takePicture(CameraController.PictureCallback callback)
    {
        this.shotCallback = callback;
        pendingShot = true;
        startAutoFocus();
        // Shoot anyway if focusing has not finished after 1.3 s
        handler.sendEmptyMessageDelayed(0, 1300L);
    }
    
    public void doTakePicture(Camera.PictureCallback pictureCallback)
    {
        if(camera != null){
            try{
                // No shutter or raw callback is given, so only the JPEG result reaches
                // pictureCallback.
                camera.takePicture(null, null, pictureCallback);
            }catch (RuntimeException e){
                Log.e("Camera1Api", "takePicture", e);
                pendingShot = false;
                return;
            }
            // The pending flag is cleared whether or not takePicture throws; onCaptureStarted is
            // reported only when it succeeds.
            pendingShot = false;
            if(shotCallback != null){
                shotCallback.onCaptureStarted();
            }
        }
    }
    
    public void setFrontFacing(boolean front)
    {
        this.frontFacing = front;
    }
    
    public void setPreviewTexture(SurfaceTexture texture)
    {
        if(this.camera != null){
            try{
                this.camera.setPreviewTexture(texture);
            }catch (Exception e){
                Log.e("Camera1Api", "setPreviewTexture", e);
            }
            // Reapplies the stored flash setting each time a texture is attached.
            applyFlashMode();
        }
    }
    
    public final void applyFlashMode()
    {
        if(this.camera != null){
            try{
                Camera.Parameters p = this.camera.getParameters();
                if(this.flashOn){
                    p.setFlashMode("on");
                }else{
                    p.setFlashMode("off");
                }
                this.camera.setParameters(p);
            }catch (RuntimeException e){
            }
        }
    }
    
    public void setFlashOn(boolean flashOn)
    {
        this.flashOn = flashOn;
        applyFlashMode();
    }
    
    public void setDisplayOrientation(int degrees)
    {
        // Stored even when no camera is open, so the tap transform still uses the requested
        // rotation.
        this.displayOrientation = degrees;
        if(this.camera != null){
            try{
                this.camera.setDisplayOrientation(degrees);
            }catch (Exception e){
                Log.e("Camera1Api", "setDisplayOrientation", e);
            }
        }
    }
    
    /**
     * displayRotation is in degrees, since it is added straight to the sensor orientation.
     */
    public int calculateDisplayRotation(int displayRotation, int cameraId)
    {
        int                   degrees     = 0;
        Camera.CameraInfo     cameraInfo  = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
    
        if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            // Front example: sensor orientation 270 and display rotation 90 give (90+270)%360=0,
            // then (360-0)%360=0.
            degrees = (displayRotation + cameraInfo.orientation) % 360;
            degrees = (360 - degrees) % 360; // compensate the mirror
        }else{ // back-facing
            // Back example: sensor orientation 90 and display rotation 0 give (90-0+360)%360=90;
            // adding 360 keeps the result from going negative.
            degrees = (cameraInfo.orientation - displayRotation + 360) % 360;
        }
        
        return degrees;
    }
    
    public Size[] getPictureSizes()
    {
        // With no open camera the NullPointerException is caught, so the method returns null, the
        // same result as any other failure.
        try{
            Camera.Parameters    p          = this.camera.getParameters();
            List<Camera.Size>    sizes      = p.getSupportedPictureSizes();
            Size[]               slist      = new Size[sizes.size()];
            
            for(int i = 0; i < sizes.size(); i++){
                Camera.Size size = sizes.get(i);
                // Sizes keep the order in which the camera parameters list them.
                slist[i] = new Size(size.width, size.height);
            }
            return slist;
        }catch (Exception e){
        
        }
        return null;
    }
    
    public Size[] getPreviewSizes()
    {
        if(this.camera != null){
            try{
                Camera.Parameters    p          = this.camera.getParameters();
                List<Camera.Size>    sizes      = p.getSupportedPreviewSizes();
                Size[]               slist      = new Size[sizes.size()];
                
                for(int i = 0; i < sizes.size(); i++){
                    Camera.Size size = sizes.get(i);
                    slist[i] = new Size(size.width, size.height);
                }
                return slist;
            }catch (Exception e){
        
            }
        }
        
        return null;
    }

    /*
     * Camera1 API
     */
    
    public void stopPreview()
    {
        if(this.camera != null){
            // Unlike startPreview, exceptions here are not caught.
            this.camera.stopPreview();
        }
    }
    
    public void startPreview()
    {
        if(this.camera != null){
            try{
                this.camera.startPreview();
            }catch (Exception e){
            }
        }
    }
    
    public Camera.Parameters getParameters2()
    {
        if(this.camera != null){
            try{
                return this.camera.getParameters();
            } catch(RuntimeException e){
            }
        }
        // Null means no open camera or a failed parameter read.
        return null;
    }
    
    public void applyParameters(Camera.Parameters params)
    {
        if(this.camera != null){
            try{
                this.camera.setParameters(params);
            }catch (RuntimeException e){
            }
        }
    }
    
    public void releaseCamera()
    {
        if(this.camera != null){
            this.camera.release();
            // Clearing the field makes later calls see no camera rather than a released one.
            this.camera = null;
        }
    }
    
    public void startAutoFocus()
    {
        if(camera != null){
            try{
                // Cancels any focus run still in progress so the new autofocus starts from
                // scratch.
                camera.cancelAutoFocus();
                
                Camera.Parameters params = camera.getParameters();
                // The mode is forced to "auto" without checking support; if this or autoFocus
                // throws, the error is ignored, no focus callback follows, and takePicture then
                // shoots only when its 1300 ms timeout fires.
                params.setFocusMode("auto");
                camera.setParameters(params);
                
                camera.autoFocus(autoFocusCallback);
            }catch (Exception e){
                
            }
        }
    }
    
    public void setStateListener(CameraController.CameraStateListener stateListener)
    {
        this.stateListener = stateListener;
    }
}
