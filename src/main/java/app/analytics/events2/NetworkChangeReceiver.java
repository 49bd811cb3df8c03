package app.analytics.events2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import app.common.util.StringDecoder;
import app.data.NetworkEvent;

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
        List<NetworkListener> listenerSet = wrapper.getListenersMap().get(data.pageId);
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
                l.onStart(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onResume(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onPause(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onStop(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onError(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onComplete(data);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onPageLoaded(data.pageId);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onPageFailed(data.pageId);
            } else if (action.equals(StringDecoder.decode(""))) {
                l.onFinish(data.pageId);
            }
        }
    }
}
