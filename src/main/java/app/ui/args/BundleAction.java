package app.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.info2.EventClientFactory;
import app.tracking.lifecycle.event.EventSender;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BundleAction implements Action {
    public static final EventSender.EventBuilder EVENT_BUILDER;
    @NonNull
    public final Bundle bundle;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        EVENT_BUILDER = EventClientFactory.create(StringDecoder.decode(""));
    }

    public BundleAction(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void send() {
        String actionName = getActionName();
        int result = getId();
        EVENT_BUILDER.log(result, bundle);
    }

    public abstract int getId();

    @NonNull
    public abstract String getActionName();
}
