package org.lorvaria.mediation.ssp.init;

import android.content.Context;

import org.lorvaria.ssplib.download.DownloadManager;

import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;

/**
 * Set-up of the in-house SSP SDK (MeiShu) for its mediation adapters: the SDK takes the app's
 * context by itself, so set-up only readies its apk downloader, once. Also maps the SDK's load
 * error codes to mediation errors.
 */
public final class MeiShuInit {
    private static MeiShuInit sInstance;
    private boolean mInitialized;

    private MeiShuInit() {
    }

    public static synchronized MeiShuInit getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MeiShuInit();
        }
        return sInstance;
    }

    public synchronized void initSsp() {
        if (!mInitialized) {
            mInitialized = true;
            DownloadManager.initialization();
        }
    }

    /**
     * The SDK's codes: -1 the request failed, -2 the server answered an error status, -1003 an
     * answer without an offer (guesses from BaseAdLoader and app.http.Result); others unknown.
     */
    public static AdError2 getErrorCode(int code, String msg) {
        AdResultType type;
        switch (code) {
            case -1:
                type = AdResultType.REQUEST_FAILED;
                break;
            case -2:
                type = AdResultType.SERVER_ERROR;
                break;
            case -1003:
                type = AdResultType.NO_FILL;
                break;
            default:
                type = AdResultType.UNKNOWN;
                break;
        }
        return new AdError2(type.code, type.message);
    }
}
