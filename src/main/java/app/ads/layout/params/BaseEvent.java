package app.ads.layout.params;

import android.os.Bundle;

import ads.bidding.bundle.EventDispatcher;
import app.sdk.core.bundle.TrackedEvent;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEvent {

    public final TrackedEvent tracker;

    public BaseEvent(int i) {
        this.tracker = new TrackedEvent(i) {
            @Override
            public void fillAndSend() {

                BaseEvent baseEvent = BaseEvent.this;
                Bundle data = this.data;
                Intrinsics.checkNotNullExpressionValue(data, StringDecoder.decode("Ax9XMQEE"));

                baseEvent.fillBundle(data);
                super.fillAndSend();
            }
        };
    }

    public abstract void fillBundle(Bundle bundle);

    public final void track() {
        EventDispatcher.dispatch(this.tracker);
    }
}
