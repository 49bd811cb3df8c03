/*
 * Obtains one location fix from the platform LocationManager and delivers it to a
 * LocationCallback. The caller sets the callback, then calls startListening. That method checks
 * permission and, if the provider named by a decoded string is enabled, registers a
 * LocationUpdateListener, keeping both manager and listener in fields. The listener passes the
 * first fix to the callback, then calls stopListening, which unregisters and clears those fields.
 * The callback gets null when permission is missing or startup throws.
 */
package app.weather.service.manager.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.common.util.StringDecoder;

public class LocationHelper {
    
    /**
     * Read when a fix is delivered, not when listening starts, so a callback set after
     * startListening still receives later results.
     */
    public LocationCallback callback;
    public LocationUpdateListener locationListener;
    public LocationManager locationManager = null;

    public interface LocationCallback {
        void onLocation(Location location);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * A null context counts as no permission. From API 23 the check calls
     * Context.checkSelfPermission directly; older releases go through ContextCompat, since that
     * Context method is absent there.
     */
    public final boolean hasLocationPermission(Context context) {
        if (context == null)
            return false;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(StringDecoder.decode("AARdJwIIDhclCBMHUCYeCAVXeywiKXwGPj4scBsoPiZ2Fiw1I3Yb")) == PackageManager.PERMISSION_GRANTED
                    ;
        } else {
            return ContextCompat.checkSelfPermission(context, StringDecoder.decode("AARdJwIIDhclCBMHUCYeCAVXeywiKXwGPj4scBsoPiZ2Fiw1I3Yb"))
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    @SuppressLint("MissingPermission")
    public void startListening(Context context) {
        try {
            // Without permission the callback gets null and no provider request is made.
            if (!hasLocationPermission(context)) {
                if (callback!=null){
                    callback.onLocation(null);
                }
                return;
            }
            // Both fields are set here and cleared only by stopListening. If the provider is
            // disabled, the method returns without registering a listener and without calling the
            // callback.
            locationManager = (LocationManager) context.getSystemService(StringDecoder.decode("DQVaNBkIBVc="));
            boolean isGPSEnabled = locationManager.isProviderEnabled(StringDecoder.decode("Dw9NIgITAQ=="));
            if (isGPSEnabled) {
                locationListener = new LocationUpdateListener();
                // Asks for updates at most every 1000 ms with a 0 m distance threshold. This
                // overload delivers on the calling thread's Looper, and on a thread without one
                // the platform throws, which the catch below turns into a null callback.
                locationManager.requestLocationUpdates(StringDecoder.decode("Dw9NIgITAQ=="), 1000, 0, locationListener);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onLocation(null);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void stopListening() {
        try {
            // Cleanup runs only when both fields are set, so a second call, or one after a
            // disabled provider, does nothing. Any exception from the platform is swallowed.
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
                locationListener = null;
                locationManager = null;
            }
        } catch (Throwable e) {
        }
    }

    public class LocationUpdateListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (callback != null) {
                callback.onLocation(location);
            }
            // Only a single fix is needed
            stopListening();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // Losing the provider ends listening without notifying the callback.
            stopListening();
        }
    }

}
