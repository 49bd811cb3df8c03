package org.lorvaria.ssplib.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.lorvaria.ssplib.SspLocation;
import org.lorvaria.ssplib.SspProp;
import org.lorvaria.ssplib.SspSdk;
import org.lorvaria.ssplib.SspSharePref;

import app.common.util.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocationUtils {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final int REMOVE_LOCATION_LISTENER = 0x01;

    // Stops listening for location updates once the registration timeout has passed.
    public static Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REMOVE_LOCATION_LISTENER:
                    try {
                        LocationManager manager = LocationUtils.mManager;
                        if (manager != null) {
                            manager.removeUpdates(LocationUtils.mLocationListener);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        }
                    } catch (Exception e) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecoder.decode(""), e);
                        }
                    }
                default:
                    return true;
            }
        }
    });

    public static LocationManager mManager;
    public static SspLocation mLocation;
    public static final LocationListener mLocationListener = (LocationListener)(new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LocationUtils.mLocation = new SspLocation(location != null ? Double.valueOf(location.getLatitude()) : null, location != null ? Double.valueOf(location.getLongitude()) : null);
            LocationUtils.Companion.setLocationSP(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease(), LocationUtils.mLocation);
            LocationUtils.mHandler.removeMessages(1);

            // A single fix is enough, so the listener unregisters itself.
            try {
                LocationManager manager = LocationUtils.mManager;
                if (manager != null) {
                    manager.removeUpdates((LocationListener)this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                if (LocationUtils.DEBUG) {
                    Log.d(LocationUtils.TAG, StringDecoder.decode(""), e);
                }
            }

            if (LocationUtils.DEBUG) {
                Log.d(LocationUtils.TAG, StringDecoder.decode(""));
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (LocationUtils.DEBUG) {
                Log.d(LocationUtils.TAG, StringDecoder.decode(""));
            }

        }

        @Override
        public void onProviderEnabled(String provider) {
            if (LocationUtils.DEBUG) {
                Log.d(LocationUtils.TAG, StringDecoder.decode(""));
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (LocationUtils.DEBUG) {
                Log.d(LocationUtils.TAG, StringDecoder.decode(""));
            }

        }
    });

    public static final class Companion {
        public final SspLocation checkAndGetLocation(Context context) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
                    if (LocationUtils.DEBUG) {
                        Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                    }

                    return null;
                }
            }

            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService != null) {
                LocationManager manager = (LocationManager)systemService;
                LocationUtils.mManager = manager;

                LocationManager currentManager = LocationUtils.mManager;
                if (currentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                }

                List<String> providers = currentManager.getProviders(true);
                if (providers.contains(StringDecoder.decode(""))) {
                    currentManager = LocationUtils.mManager;
                    if (currentManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    }

                    Location location = currentManager.getLastKnownLocation(StringDecoder.decode(""));
                    if (location != null) {
                        LocationUtils.mLocation = new SspLocation(location.getLatitude(), location.getLongitude());
                        if (LocationUtils.DEBUG) {
                            Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                        }

                        setLocationSP(context, LocationUtils.mLocation);
                        return LocationUtils.mLocation;
                    }
                }

                if (LocationUtils.mLocation != null) {
                    if (LocationUtils.DEBUG) {
                        Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                    }

                    return LocationUtils.mLocation;
                }

                // Fall back to the last location saved in preferences.
                float lat = SspSharePref.Companion.getFloat(context, StringDecoder.decode(""), 0.0F);
                float lon = SspSharePref.Companion.getFloat(context, StringDecoder.decode(""), 0.0F);
                if (lat != 0.0F && lon != 0.0F) {
                    LocationUtils.mLocation = new SspLocation((double)lat, (double)lon);
                    if (LocationUtils.DEBUG) {
                        Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                    }

                    return LocationUtils.mLocation;
                }

                // The configured provider type decides which provider is preferred.
                String locationProvider;
                if (TextUtils.equals(SspProp.INSTANCE.getGetLocationProviderType(), StringDecoder.decode(""))) {
                    if (providers.contains(StringDecoder.decode(""))) {
                        locationProvider = StringDecoder.decode("");
                        if (LocationUtils.DEBUG) {
                            Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                        }
                    } else if (providers.contains(StringDecoder.decode(""))) {
                        locationProvider = StringDecoder.decode("");
                        if (LocationUtils.DEBUG) {
                            Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                        }
                    } else {
                        locationProvider = "";
                    }
                } else {
                    if (providers.contains(StringDecoder.decode(""))) {
                        locationProvider = StringDecoder.decode("");
                        if (LocationUtils.DEBUG) {
                            Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                        }
                    } else if (providers.contains(StringDecoder.decode(""))) {
                        locationProvider = StringDecoder.decode("");
                        if (LocationUtils.DEBUG) {
                            Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                        }
                    } else {
                        locationProvider = "";
                    }
                }

                if (StringsKt.isBlank(locationProvider)) {
                    if (LocationUtils.DEBUG) {
                        Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                    }

                    return null;
                }

                try {
                    if (LocationUtils.Companion.isOverInterval()) {
                        LocationManager requestManager = LocationUtils.mManager;
                        if (requestManager != null) {
                            requestManager.requestLocationUpdates(locationProvider, 0L, 0.0F, LocationUtils.mLocationListener);
                            SspSharePref.Companion.putLong(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease(), StringDecoder.decode(""), System.currentTimeMillis());
                            LocationUtils.mHandler.sendEmptyMessageDelayed(1, SspProp.INSTANCE.getGetRegisterLocationTimeOut());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        }
                    }
                } catch (Exception e) {
                    return null;
                }

                return null;
            } else {
                throw new TypeCastException(StringDecoder.decode(""));
            }
        }

        // True when enough time has passed since the last registration, or the clock went back.
        private final boolean isOverInterval() {
            long getRegisterLocationInterval = SspProp.INSTANCE.getGetRegisterLocationInterval();
            long lastRecordTime = SspSharePref.Companion.getLong(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease(), StringDecoder.decode(""), 0L);
            long interval = System.currentTimeMillis() - lastRecordTime;
            if (1L <= interval && getRegisterLocationInterval > interval) {
                if (LocationUtils.DEBUG) {
                    Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                }

                return false;
            } else {
                if (LocationUtils.DEBUG) {
                    Log.d(LocationUtils.TAG, StringDecoder.decode(""));
                }

                return true;
            }
        }

        public final void setLocationSP(Context context, SspLocation location) {
            Double value;
            if (location != null) {
                value = location.getLatitude();
                if (value != null) {
                    float latitude = (float)value.doubleValue();
                    SspSharePref.Companion.putFloat(context, StringDecoder.decode(""), latitude);
                }
            }

            if (location != null) {
                value = location.getLongitude();
                if (value != null) {
                    float longitude = (float)value.doubleValue();
                    SspSharePref.Companion.putFloat(context, StringDecoder.decode(""), longitude);
                }
            }

        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
