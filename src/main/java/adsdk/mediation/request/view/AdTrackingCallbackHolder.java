package adsdk.mediation.request.view;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

public class AdTrackingCallbackHolder {


    public static class InstanceHolder {


        public static final AdTrackingCallbackHolder INSTANCE = new AdTrackingCallbackHolder();

        public static AdTrackingCallbackHolder getInstance() {
            return INSTANCE;
        }
    }

    public AdTrackingCallbackHolder() {
    }

    public static AdTrackingCallbackHolder getInstance() {
        return InstanceHolder.getInstance();
    }



    public AdTrackingCallback callback;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    @CheckResult
    public Optional<AdTrackingCallback> getCallback() {
        return Optional.fromNullable(callback);
    }
}
