package ads.bidding.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class BiddingEventRelay {

    private static final String TAG =
            StringDecoder.decode("");

    public static Listener2 listener;

    public static void setListener(Listener2 newListener) {
        listener = newListener;
    }

    public static void dispatch(int eventType, Bundle bundle) {
        Listener2 current = listener;
        if (current != null) {
            current.onEvent(eventType, bundle);
        }
    }

    public interface Listener2 {
        void onEvent(int eventType, Bundle bundle);
    }

}
