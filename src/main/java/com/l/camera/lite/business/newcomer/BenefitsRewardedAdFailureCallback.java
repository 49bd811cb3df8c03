/*
 * Failure handler for a rewarded-ad flow: when invoked with no arguments it closes the captured
 * loading dialog and then runs the captured follow-up action, so the caller's flow resumes only
 * after the dialog is gone.
 */
package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BenefitsRewardedAdFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public final NewcomerGuideAdsManager.LoadingDialog $dialog;
    public final Function0<Unit> $onDone;

    /**
     * Same as UnsubscribeRewardedAdFailureCallback: closes the dialog first, then runs the follow-up callback.
     */
    public BenefitsRewardedAdFailureCallback(NewcomerGuideAdsManager.LoadingDialog loadingDialog,
            Function0<Unit> callback2) {
        super(0);
        this.$dialog = loadingDialog;
        this.$onDone = callback2;
    }

    @Override
    public Unit invoke() {
        dismissAndRun();
        return Unit.INSTANCE;
    }

    /**
     * Dismissal comes first, so the dialog is already closed even if the follow-up throws.
     */
    public final void dismissAndRun() {
        $dialog.dismiss();
        $onDone.invoke();
    }
}
