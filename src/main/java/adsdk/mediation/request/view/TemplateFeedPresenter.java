package adsdk.mediation.request.view;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

public class TemplateFeedPresenter {


    public static class InstanceHolder {


        public static final TemplateFeedPresenter INSTANCE = new TemplateFeedPresenter();

        public static TemplateFeedPresenter getInstance() {
            return INSTANCE;
        }
    }

    public TemplateFeedPresenter() {
    }

    public static TemplateFeedPresenter getInstance() {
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
