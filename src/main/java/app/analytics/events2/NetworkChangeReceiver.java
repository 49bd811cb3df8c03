package app.analytics.events2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import app.common.util.StringDecoder;
import app.event.NetworkEvent;

import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null || "".equals(action)) {
            return;
        }

        if (action.equals(StringDecoder.decode(""))) {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    DownloadManagerWrapper wrapper = DownloadManagerWrapper.getInstance(context);
                    wrapper.refresh(true, true);
                }
            });
            thread.start();
            return;
        }

        if (action.equals(StringDecoder.decode(""))) {
            NetworkInfo networkInfo = intent.getParcelableExtra(StringDecoder.decode(""));
            if (networkInfo == null) {
                return;
            }
            if (networkInfo.isConnected()) {
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        DownloadManagerWrapper wrapper = DownloadManagerWrapper.getInstance(context);
                        wrapper.refresh(true, true);
                    }
                });
                thread.start();
            }
            return;
        }

        NetworkEvent data = intent.getParcelableExtra(StringDecoder.decode(""));
        if (data == null) {
            return;
        }

        DownloadManagerWrapper wrapper = DownloadManagerWrapper.getInstance(context);

        // 全局监听
        List<NetworkListener> allListenerSet = wrapper.getAllListeners();
        dispatch(action, data, allListenerSet);

        // listeners registered for this event's page
        List<NetworkListener> listenerSet = wrapper.getListenersMap().get(data.downloadId);
        if (listenerSet != null) {
            dispatch(action, data, listenerSet);
        }

    }

    public IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        return filter;
    }

    public final void dispatch(String action, NetworkEvent data, List<NetworkListener> listenerSet) {
        for (NetworkListener l : listenerSet) {
            if (l == null) {
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                l.onWait(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onProgress(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onPaused(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onCanceled(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onFailed(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onSuccess(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onCreate(data.downloadId);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onRetry(data.downloadId);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onStart(data.downloadId);
            }
        }
    }
}
