/*
 * Passes each known device orientation angle, in degrees, from the sensor callbacks to an optional
 * IntListener.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.callback2.IntListener;

public class OrientationListener extends OrientationEventListener {
    public IntListener listener = null;

    public OrientationListener(Context context,IntListener l) {
        super(context);
        listener = l;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings, such as when the device lies flat, are dropped rather than forwarded.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        if (listener != null) {
            listener.onValueChanged(orientation);
        }
    }
}
