/*
 * Callback interface reporting a new width and height, and resets.
 */
package app.camera.control.callback;

public interface CaptureListener
{
    public void onSizeChanged(int width, int height);
    
    public void onReset();
}
