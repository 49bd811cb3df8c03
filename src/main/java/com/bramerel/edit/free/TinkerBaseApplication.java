package com.bramerel.edit.free;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.tencent.tinker.entry.ApplicationLike;

import ads.splash.AttributionInfo;
import ads.splash.AttributionBus;
import ads.splash.UnlockGate;

import app.common.util.StringDecoder;
import app.init.core.Launcher;
import app.process.core.base.Flags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class TinkerBaseApplication extends ApplicationLike {

    public static final String TAG = StringDecoder.decode("");

    public TinkerBaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @CallSuper
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgleed) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    public abstract boolean isPrivacyAgreementAgreed();

    private void observeUserAttribution() {
        AttributionBus.INSTANCE.addObserver(new AttributionBus.AttributionObserver() {
            @Override
            public void update(AttributionBus bus, AttributionInfo.Attribution attribution) {
                Intrinsics.checkNotNullParameter(bus, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(attribution, StringDecoder.decode(""));
                bus.deleteObserver(this);
                UnlockGate.INSTANCE.runOnce(attribution, new Function1<AttributionInfo.Attribution, Unit>() {
                    @Override
                    public Unit invoke(AttributionInfo.Attribution attribution) {
                        Intrinsics.checkNotNullParameter(attribution, StringDecoder.decode(""));
                        onAttributionComplete(getApplication(), attribution, Flags.getFlag());
                        return Unit.INSTANCE;
                    }
                });

            }
        });
    }

    @CallSuper

    public void onAttributionComplete(Application application, AttributionInfo.Attribution attribution, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attribution, StringDecoder.decode(""));
    }

    @CallSuper
    public void onCreate(Application application, boolean isDebug, boolean isPrivacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    @CallSuper
    public void onBaseContextAttached(Context base) {
        Intrinsics.checkNotNullParameter(base, StringDecoder.decode(""));
        Launcher.setCallback(new Launcher.Callback() {

            @Override
            public boolean isReady() {
                return isPrivacyAgreementAgreed();
            }

            @Override
            public void onLaunchDone() {
                onPrivacyAgreementAgreed(getApplication(), Flags.getFlag());
            }

            @Override
            public Class<? extends Activity>[] getExcludedActivities() {
                return activitiesAllowedStartBeforePrivacyAgreementAgreed();
            }

            @Override
            public void onRedirect(Context context) {
                Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
                startSplashActivity();
            }
        });
        onBaseContextAttached(getApplication(), Intrinsics.areEqual(base.getPackageName(), Flags.getChannel()), isPrivacyAgreementAgreed());
    }

    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        return new Class[0];
    }

    public abstract AttributionInfo.Attribution getAttribution(Context context);

    public abstract void startSplashActivity();

    @CallSuper
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @CallSuper
    public void onPrivacyAgreementAgreed(Application application, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    @CallSuper
    public void onCreate() {
        onCreate(getApplication(), Flags.getFlag(), isPrivacyAgreementAgreed());
        Launcher.start(getApplication());
        if (isPrivacyAgreementAgreed()) {
            Launcher.initDelayed(getApplication());
            AttributionInfo.Attribution attribution = getAttribution(getApplication());
            if (attribution != null) {
                UnlockGate.INSTANCE.runOnce(attribution, new Function1<AttributionInfo.Attribution, Unit>() {
                    @Override
                    public Unit invoke(AttributionInfo.Attribution attribution) {
                        Intrinsics.checkNotNullParameter(attribution, StringDecoder.decode(""));
                        onAttributionComplete(getApplication(), attribution, Flags.getFlag());
                        return Unit.INSTANCE;
                    }
                });
            } else {
                observeUserAttribution();
            }
        } else {
            observeUserAttribution();
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(getApplication(), Flags.getFlag());
        }
    }
}
