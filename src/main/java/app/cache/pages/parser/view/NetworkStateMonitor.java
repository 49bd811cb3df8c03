package app.cache.pages.parser.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.common.util.StringDecoder;

public class NetworkStateMonitor {

    public static final String TAG = "\u0930\u0935\u0941\u093e\u092f\u092f\u094d\u0947";
    public Context appContext;

    public boolean disconnected;

    public IntentFilter intentFilter = new IntentFilter();
    public StateListener stateListener;
    public ConnectionListener connectionListener;

    public NetworkStateMonitor(@NonNull Context context) {
        appContext = context.getApplicationContext();
        intentFilter.addAction(StringDecoder.decode(""));
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void unregister() {
        try {
            appContext.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    public void register() {
        try {
            appContext.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //可通过相应3种API判断未连接，仅供参考
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
            NetworkInfo networkInfo = null;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                networkInfo = (NetworkInfo) extras.get(StringDecoder.decode(""));
            }
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : mobile;
            NetworkInfo.State mobile2 = mobileInfo != null ? mobileInfo.getState() : mobile;
            if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
                if (connectionListener != null) {
                    connectionListener.onConnected(disconnected);
                    disconnected = false;
                }
            } else if (activeInfo == null) {
                if (connectionListener != null) {
                    disconnected = true;
                    connectionListener.onDisconnected();
                }
            }
            if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile2) {
                Log.d(TAG, StringDecoder.decode(""));
                if (stateListener != null) {
                    stateListener.onNetworkConnected();
                }
            } else if (NetworkInfo.State.CONNECTED == wifi && NetworkInfo.State.CONNECTED != mobile2) {
                if (networkInfo != null && networkInfo.getType() ==
                        ConnectivityManager.TYPE_WIFI) {
                    if (stateListener != null) {
                        stateListener.onWifiReconnected();
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile2) {
                if (stateListener != null) {
                    stateListener.onNetworkLost();
                }
            }
        }
    };

    public interface ConnectionListener {
        void onConnected(boolean wasDisconnected);

        void onDisconnected();
    }

    public interface StateListener {
        void onNetworkConnected();

        void onNetworkLost();

        void onWifiReconnected();
    }

}
