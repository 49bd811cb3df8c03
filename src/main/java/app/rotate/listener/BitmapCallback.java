/*
 * Callback contract for a bitmap load: start, percent progress and end signals, the ready and
 * updated bitmap, a presenter to attach, and the bitmap it holds.
 */
package app.rotate.listener;

import android.graphics.Bitmap;

import app.editor.image.module.filter.FilterContract;
import app.ui.widget.marker.PanelControl;

public interface BitmapCallback extends PanelControl {

    void onLoadStart();


    void onLoadEnd();

    void onProgress(int percent);


    void onBitmapReady(Bitmap bitmap);


    void onBitmapUpdated(Bitmap bitmap);


    void attach(FilterContract.Presenter presenter);


    Bitmap getBitmap();
}
