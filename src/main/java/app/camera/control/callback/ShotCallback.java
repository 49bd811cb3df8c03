/*
 * Callback interface for shot start, finish and a resulting Item.
 */
package app.camera.control.callback;

import app.model.Item;

public interface ShotCallback
{
    public void onResult(Item item);
    
    public void onStart();
    
    public void onFinished();
}
