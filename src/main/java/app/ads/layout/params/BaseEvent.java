package app.ads.layout.params;

import android.os.Bundle;

import ads.bidding.bundle.EventDispatcher;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEvent {

    public final ads.bidding.bundle.BaseEvent tracker;

    public BaseEvent(int i) {
        this.tracker = new ads.bidding.bundle.BaseEvent(i) {
            @Override
            public void send() {

                BaseEvent baseEvent = BaseEvent.this;
                Bundle data = this.bundle;
                Intrinsics.checkNotNullExpressionValue(data, StringDecoder.decode("Ax9XMQEE"));

                baseEvent.fillBundle(data);
                super.send();
            }
        };
    }

    public abstract void fillBundle(Bundle bundle);

    public final void track() {
        EventDispatcher.dispatch(this.tracker);
    }
}
