package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.http.NetworkRequest;
import app.http.Result;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.Preconditions2;

public class BaseAdLoader {
    public Context mContext;
    public String mPackageName;
    public String mPlacementId;
    public SspAdConstants.AD_TYPE adType;
    public SspRequest mSspRequest;
    public SspResponse mSspResponse;
    public Result<SspResponseData> mZeusNetworkLayer;
    public Handler mHandler;
    public static final int ZEUS_UNSPECIFIED_CODE = -1002;
    public static final BaseAdLoader.Companion Companion = new BaseAdLoader.Companion((DefaultConstructorMarker)null);

    final String getZeusErrorMsg(Integer errorCode) {
        String errorMsg2 = StringDecoder.decode("");
        if (errorCode != null && errorCode == -1) {
            return StringDecoder.decode("");
        } else {
            return errorCode != null && errorCode == -2 ? StringDecoder.decode("") : (errorCode == null || errorCode != BaseAdLoader.ZEUS_UNSPECIFIED_CODE) ? errorMsg2 : StringDecoder.decode("");
        }
    }

    final void resetRequest() {
        this.mSspRequest = (SspRequest)null;
    }

    public final void loadSspAdOffer(final String placementId, final IAdLoadListener iAdLoadListener) {
        Preconditions2.checkNotNullParameter(placementId, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(iAdLoadListener, StringDecoder.decode(""));
        SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute((Runnable)(new Runnable() {
            public final void run() {
                if (BaseAdLoader.this.mSspRequest == null) {
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }

                    BaseAdLoader.this.mSspRequest = new SspRequest(BaseAdLoader.this.mContext, BaseAdLoader.this.mPackageName, BaseAdLoader.this.mPlacementId);
                    BaseAdLoader.this.mSspResponse = new SspResponse(BaseAdLoader.this.adType, BaseAdLoader.this.mPlacementId);
                    BaseAdLoader.this.mZeusNetworkLayer = new NetworkRequest(BaseAdLoader.this.mContext, BaseAdLoader.this.mSspRequest, BaseAdLoader.this.mSspResponse, false).execute();
                    Result networkResult = BaseAdLoader.this.mZeusNetworkLayer;
                    final SspResponseData mSspResponseData = networkResult != null ? (SspResponseData)networkResult.data : null;
                    final Ref.ObjectRef zeusErrorCode = new Ref.ObjectRef();
                    networkResult = BaseAdLoader.this.mZeusNetworkLayer;
                    zeusErrorCode.element = networkResult != null ? (Integer)networkResult.code : null;
                    if ((Integer)zeusErrorCode.element == null) {
                        zeusErrorCode.element = BaseAdLoader.ZEUS_UNSPECIFIED_CODE;
                    }

                    BaseAdLoader.this.mHandler.post((Runnable)(new Runnable() {
                        public final void run() {
                            if ((Integer)zeusErrorCode.element != null && ((Integer)zeusErrorCode.element).intValue() == 0) {
                                if (mSspResponseData == null) {
                                    Preconditions2.throwNpe();
                                    throw null;
                                }

                                 if (mSspResponseData.isSucceed()) {
                                     if (SspSdkKt.DEBUG) {
                                         Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                     }

                                     if (mSspResponseData.getSspAdOffer() != null) {
                                         mSspResponseData.getSspAdOffer().setMPositionId(placementId);
                                         IAdLoadListener listener = iAdLoadListener;
                                         SspAdOffer sspAdOffer = mSspResponseData.getSspAdOffer();
                                         Preconditions2.checkExpressionValueIsNotNull(sspAdOffer, StringDecoder.decode(""));
                                         listener.onSspOfferLoaded(sspAdOffer);
                                     } else {
                                         iAdLoadListener.onSspOfferFailed(StringDecoder.decode(""), -1003);
                                     }
                                 } else {
                                     if (SspSdkKt.DEBUG) {
                                         Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                     }

                                     iAdLoadListener.onSspOfferFailed(mSspResponseData.getErrorCodeMsg(), mSspResponseData.getErrorCode());
                                 }
                            } else {
                                iAdLoadListener.onSspOfferFailed(BaseAdLoader.this.getZeusErrorMsg((Integer)zeusErrorCode.element), (Integer)zeusErrorCode.element);
                            }

                            BaseAdLoader.this.resetRequest();
                        }
                    }));
                } else if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }

            }
        }));

    }

    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(placementId, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(adType, StringDecoder.decode(""));
        this.mContext = context;
        this.mPlacementId = placementId;
        this.adType = adType;
        this.mPackageName = packageName;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    // Bit 8 of defaultMask means packageName was left out.
    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName, int defaultMask, DefaultConstructorMarker marker) {
        this(context, placementId, adType, (defaultMask & 8) != 0 ? null : packageName);
    }

    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType) {
        this(context, placementId, adType, (String)null, 8, (DefaultConstructorMarker)null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
