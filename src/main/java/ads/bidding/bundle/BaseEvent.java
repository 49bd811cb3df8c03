package ads.bidding.bundle;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import app.common.util.StringDecoder;

public class BaseEvent implements Serializable {

    public int eventType;
    public Bundle bundle;

    public BaseEvent(int eventType) {
        this.eventType = eventType;

        if ( bundle == null ) {
            bundle = new Bundle();
        }

        bundle.putString(StringDecoder.decode(""), Build.BRAND);
    }

    public void dispatch() {

        if (eventType == 84029557 || eventType == 84029813) {
            this.onBeforeSend();
        }

        send();
    }

    public void onBeforeSend() { }

    public void send() {
        BiddingEventRelay.dispatch(eventType, bundle);
        onSent();
    }

    /** Called once the event has been handed on. */
    public void onSent() { }

    public void clear() {
        bundle = null;
    }

}
