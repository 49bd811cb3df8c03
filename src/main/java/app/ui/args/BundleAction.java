package app.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.info2.EventClientFactory;
import app.cache.base.request.EventBuilder;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BundleAction implements Action {
    public static final EventBuilder EVENT_BUILDER;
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
        EVENT_BUILDER.sendBundle(result, bundle);
    }

    public abstract int getId();

    @NonNull
    public abstract String getActionName();
}
