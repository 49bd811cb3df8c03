package org.lorvaria.mediation.baidu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import app.store.sync.CloudConfigStore;
import ad.mediation.base.AdBaseParameter;
import app.ui.args.ProfileArgs;

import app.common.util.StringDecoder;

@Keep
public class CarrierForDialog extends Activity {

    public static final String ARGS_SESSION_ID = StringDecoder.decode("");
    public static final String ARGS_AD_POSITION_ID = StringDecoder.decode("");
    public static final String ARGS_AD_PLACEMENT_ID = StringDecoder.decode("");
    public static final String ARGS_AD_IDENTITY_HASH_CODE = StringDecoder.decode("");

    @NonNull
    public static final SparseArray<DialogAd> sDialogAds = new SparseArray<>();
    @NonNull
    public static final SparseArray<AdStateChangedListener> sAdStateChangedListeners = new SparseArray<>();

    /**
     * Reads the cloud switch for event logging; enabled unless configured otherwise.
     */
    @SuppressLint("LongLogTag")
    public static boolean isLogCloudEnabled() {
        final String getResponse = CloudConfigStore.getCloudValue(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                Boolean.TRUE.toString()
        );
        return Boolean.parseBoolean(getResponse);
    }

    @SuppressLint("LongLogTag")
    public static void onAdStateChanged(@Nullable final Integer adIdentity, @NonNull final Consumer<AdStateChangedListener> consumer) {
        if (null == adIdentity) {
            if (isLogCloudEnabled()) {
                ProfileArgs event = new ProfileArgs();
                event.setName(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setReason(StringDecoder.decode(""));
                event.build().send();
            }
            return;
        }

        final AdStateChangedListener adStateChangedListener = sAdStateChangedListeners.get(adIdentity);
        if (null == adStateChangedListener) {
            if (isLogCloudEnabled()) {
                ProfileArgs event = new ProfileArgs();
                event.setName(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setReason(StringDecoder.decode(""));
                event.setLevel(adIdentity);
                event.build().send();
            }
            return;
        }
        consumer.accept(adStateChangedListener);
    }

    @SuppressLint("LongLogTag")
    @CheckResult
    public static int show(@NonNull final Context context,
                           @NonNull final DialogAd dialogAd,
                           @Nullable final AdBaseParameter adBaseParameter) {
        final Intent i = new Intent(context, CarrierForDialog.class);

        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        String sessionId = null;
        String adPositionId = null;
        String adPlacementId = null;
        final Bundle args = new Bundle();
        if (adBaseParameter != null) {
            sessionId = adBaseParameter.sessionId;
            adPositionId = adBaseParameter.positionId;
            adPlacementId = adBaseParameter.placementId;
            args.putString(ARGS_SESSION_ID, sessionId);
            args.putString(ARGS_AD_POSITION_ID, adPositionId);
            args.putString(ARGS_AD_PLACEMENT_ID, adPlacementId);
        }

        final int adIdentity = System.identityHashCode(dialogAd);
        args.putInt(ARGS_AD_IDENTITY_HASH_CODE, adIdentity);
        sDialogAds.put(adIdentity, dialogAd);

        i.putExtras(args);
        context.startActivity(i);

        if (isLogCloudEnabled()) {
            ProfileArgs event = new ProfileArgs();
            event.setName(StringDecoder.decode(""));
            event.setAction(StringDecoder.decode(""));
            event.setSessionId(sessionId);
            event.setPrefix(adPositionId);
            event.setPlacementId(adPlacementId);
            event.build().send();
        }

        return adIdentity;
    }

    public int adIdentity;

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getIntent().getExtras();
        if (null != args) {
            final String sessionId = args.getString(ARGS_SESSION_ID);
            final String adPositionId = args.getString(ARGS_AD_POSITION_ID);
            final String adPlacementId = args.getString(ARGS_AD_PLACEMENT_ID);
            adIdentity = args.getInt(ARGS_AD_IDENTITY_HASH_CODE);

            if (isLogCloudEnabled()) {
                ProfileArgs event = new ProfileArgs();
                event.setName(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setSessionId(sessionId);
                event.setPrefix(adPositionId);
                event.setPlacementId(adPlacementId);
                event.build().send();
            }

            final DialogAd dialogAd = sDialogAds.get(adIdentity);
            if (null == dialogAd) {
                if (isLogCloudEnabled()) {
                    ProfileArgs event = new ProfileArgs();
                    event.setName(StringDecoder.decode(""));
                    event.setAction(StringDecoder.decode(""));
                    event.setSessionId(sessionId);
                    event.setPrefix(adPositionId);
                    event.setPlacementId(adPlacementId);
                    event.build().send();
                }
                finish();
                return;
            }

            final AdStateChangedListener adStateChangedListener = new AdStateChangedListener() {
                public long adExposedTimeMillis = -1L;

                @Override
                public void onADExposed() {
                    adExposedTimeMillis = SystemClock.elapsedRealtime();
                    if (isLogCloudEnabled()) {
                        ProfileArgs event = new ProfileArgs();
                        event.setName(StringDecoder.decode(""));
                        event.setAction(StringDecoder.decode(""));
                        event.setSessionId(sessionId);
                        event.setPrefix(adPositionId);
                        event.setPlacementId(adPlacementId);
                        event.build().send();
                    }
                }

                @Override
                public void onADExposureFailed() {
                    if (isLogCloudEnabled()) {
                        ProfileArgs event = new ProfileArgs();
                        event.setName(StringDecoder.decode(""));
                        event.setAction(StringDecoder.decode(""));
                        event.setSessionId(sessionId);
                        event.setPrefix(adPositionId);
                        event.setPlacementId(adPlacementId);
                        event.build().send();
                    }
                    finish();
                }

                @Override
                public void onAdClick() {
                    if (isLogCloudEnabled()) {
                        ProfileArgs event = new ProfileArgs();
                        event.setName(StringDecoder.decode(""));
                        event.setAction(StringDecoder.decode(""));
                        event.setSessionId(sessionId);
                        event.setPrefix(adPositionId);
                        event.setPlacementId(adPlacementId);
                        event.build().send();
                    }
                }

                @Override
                public void onAdClose() {
                    long screenTimeMillis = -1;
                    if (adExposedTimeMillis != -1) {
                        screenTimeMillis = SystemClock.elapsedRealtime() - adExposedTimeMillis;
                    }
                    if (isLogCloudEnabled()) {
                        ProfileArgs event = new ProfileArgs();
                        event.setName(StringDecoder.decode(""));
                        event.setAction(StringDecoder.decode(""));
                        event.setSessionId(sessionId);
                        event.setPrefix(adPositionId);
                        event.setPlacementId(adPlacementId);
                        event.setDuration(String.valueOf((int) screenTimeMillis));
                        event.build().send();
                    }
                    finish();
                }
            };

            sAdStateChangedListeners.put(adIdentity, adStateChangedListener);
            dialogAd.show(this);

            if (isLogCloudEnabled()) {
                ProfileArgs event = new ProfileArgs();
                event.setName(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setSessionId(sessionId);
                event.setPrefix(adPositionId);
                event.setPlacementId(adPlacementId);
                event.build().send();
            }
        } else {
            if (isLogCloudEnabled()) {
                ProfileArgs event = new ProfileArgs();
                event.setName(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.build().send();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (sAdStateChangedListeners.indexOfKey(adIdentity) >= 0) {
            sAdStateChangedListeners.remove(adIdentity);
        }
        if (sDialogAds.indexOfKey(adIdentity) >= 0) {
            sDialogAds.remove(adIdentity);
        }

        super.onDestroy();
    }

    public interface DialogAd {
        void show(CarrierForDialog activity);
    }

    public interface AdStateChangedListener {
        void onADExposed();

        void onADExposureFailed();

        void onAdClick();

        void onAdClose();
    }
}
