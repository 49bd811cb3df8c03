package adsdk.mediation.request.view;

import android.content.Context;
import android.content.Intent;

import org.galmera.mediation.activity.InlandNatActivity;

import ad.callback.AdLoadCallback;
import ad.callback.AdRewardListener;
import ad.loader.base.CacheFetcher;
import ad.mediation.base.BaseAdView;
import app.common.util.StringDecoder;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.PlacementAdRegistry;
import app.mediation.ad.core.listener.activity.ActivityResolver;
import app.mediation.ad.core.listener.activity.AdFormat;

public class InlandInterstitialAd extends BaseAdView {

    static{StringDecoder.decode("");}
    public AdBase ad;
    public CacheFetcher loader;

    public InlandInterstitialAd(Context context, String adUnitId, StaticAdAdapter memberNo) {
        loader = new CacheFetcher(context.getApplicationContext(), adUnitId, memberNo);
        loader.setSettings(this);
    }

    @Deprecated
    public InlandInterstitialAd(Context context, String adUnitId, String placementId, StaticAdAdapter memberNo) {
        this(context, adUnitId, memberNo);
    }

    public void showAd(String text) {
        if (isExpired()) return;
        if(loader.isProcessing()) return;

        if(ad != null){
            ad.setExtra(text);
            if(ad.adLoader != null){

                ad.show(null);

            } else if(ad.adUnit != null){

                // These ad types show the rewarded ad directly; all others are shown through an activity
                if(ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode("")) ||
                        ad.getSourceTypeTag().equals(StringDecoder.decode(""))){

                    ad.adUnit.show();
                    return;

                } else {
                    PlacementAdRegistry.register(ad.getPlacementId(), ad);
                    Class cls = ActivityResolver.getActivity(AdFormat.REWARDED);
                    Intent intent = new Intent(loader.context, cls);
                    intent.setAction(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        loader.context.startActivity(intent);
                    } catch (Exception e) {
                        if(ad != null){
                            PlacementAdRegistry.unregister(ad.getPlacementId());
                        }
                    }
                }

            } else if(ad.nativeAd != null){
                PlacementAdRegistry.register(ad.getPlacementId(), ad);
                InlandNatActivity.releaseView();
                Class cls;
                cls = ActivityResolver.getActivity(AdFormat.NATIVE);
                Intent intent = new Intent(loader.context, cls);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    loader.context.startActivity(intent);
                } catch (Exception ignore) {}

            } else if(ad.splashAd != null){
                PlacementAdRegistry.register(ad.getPlacementId(), ad);
                Class cls;
                cls = ActivityResolver.getActivity(AdFormat.SPLASH);
                Intent intent = new Intent(loader.context, cls);
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ad.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    loader.context.startActivity(intent);
                } catch (Exception ignore) {}
            }
        }

        for(ActionListener lis : Registry.getInstance().getActionListeners()){
            lis.onDismiss(this);
        }
    }


    public void showAd() {
        showAd("");
    }

    public void destroy() {
        if (ad != null) ad.destroy();

        for(ActionListener lis : Registry.getInstance().getActionListeners()){
            lis.onClose(this, getUnitId());
        }
    }

    public String getSampleClassName() {
        if (ad != null) return ad.getSampleClassName();
        return "";
    }

    public String getUnitId() {
        if(ad != null) return ad.getUnitId();
        return "";
    }

    public String getPlacementId() {
        if(ad != null) return ad.getPlacementId();
        return "";
    }

    public String getAdType() {
        if(ad != null) return ad.getSourceTypeTag();
        return "";
    }

    public void loadAd() {
        if (loader != null) loader.loadAd();

        for(ActionListener lis : Registry.getInstance().getActionListeners()){
            lis.onFailed(this, getUnitId());
        }
    }


    public void loadAd(AdLoadCallback cb) {

        for(ActionListener lis : Registry.getInstance().getActionListeners()){
            lis.onLoadResult(this, cb, getUnitId());
        }

        loader.handleResult(cb);
    }

    public boolean isDisplayed() {
        if (ad != null) return ad.isDisplayed();
        return false;
    }

    public boolean isDestroyed() {
        if (ad != null) return ad.isDestroyed();
        return false;
    }

    public void setRewardListener(AdRewardListener listener) {
        for(ActionListener lis : Registry.getInstance().getActionListeners()){
            lis.onRewardResult(this, listener, getUnitId());
        }

        if(ad != null) ad.setRewardListener(listener);
    }

    public void setAd(AdBase ad){
        this.ad = ad;
    }


    @Override
    public boolean isExpired(){
        if(super.isExpired()) return true;
        if(ad != null) return ad.isExpired();
        return true;
    }


    @Override
    public String getSourceTag(){
        if(ad != null) return ad.getSourceTag();
        return "";
    }
}
