/*
 * Lifecycle observer that cleans up an unsubscribe-flow ad request when its owner is destroyed. On
 * ON_DESTROY it detaches itself, dismisses the loading dialog only if it is showing, and cancels
 * the ad load task; other events pass through untouched.
 */
package com.l.camera.lite.business.newcomer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.mediation.loader.core.Cancellable;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeRewardedAdLifecycleObserver implements LifecycleEventObserver {
    public final NewcomerGuideAdsManager.LoadingDialog $dialog;
    public final Cancellable $loadTask;

    public UnsubscribeRewardedAdLifecycleObserver(NewcomerGuideAdsManager.LoadingDialog loadingDialog,
            Cancellable adLoadTask) {
        this.$dialog = loadingDialog;
        this.$loadTask = adLoadTask;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaching first keeps the destroyed owner from retaining this observer along with
            // the dialog and task it holds.
            source.getLifecycle().removeObserver(this);
            if ($dialog.isShowing()) {
                $dialog.dismiss();
            }
            $loadTask.cancel();
        }
    }
}
