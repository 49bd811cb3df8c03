/*
 * Ties a loading dialog and an in-flight ad load to a lifecycle owner. On ON_DESTROY it
 * unregisters itself, closes the dialog if it is still showing, and cancels the load task; every
 * other lifecycle event is ignored.
 */
package com.l.camera.lite.business.newcomer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.mediation.loader.core.Cancellable;

import kotlin.jvm.internal.Intrinsics;

public final class BenefitsRewardedAdLifecycleObserver implements LifecycleEventObserver {
    public final NewcomerGuideAdsManager.LoadingDialog $dialog;
    public final Cancellable $loadTask;

    public BenefitsRewardedAdLifecycleObserver(
            NewcomerGuideAdsManager.LoadingDialog loadingDialog, Cancellable adLoadTask) {
        this.$dialog = loadingDialog;
        this.$loadTask = adLoadTask;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing itself first means the owner stops holding this observer, and with it the
            // dialog and task, once destruction is handled.
            lifecycleOwner.getLifecycle().removeObserver(this);
            if ($dialog.isShowing()) {
                this.$dialog.dismiss();
            }
            // Cancel runs whether or not the dialog was showing, so a load still pending after the
            // dialog closed is stopped too.
            this.$loadTask.cancel();
        }
    }
}
