package ads.sourcing.core.ordering;

import android.content.Context;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.bidding.BiddingPlatform;

import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import ads.sourcing.core.support.AdLoader;
import ad.mediation.base.AdBaseParameter;
import ad.mediation.base.AdStatusCode;
import app.ads.core.impl.common.AdError2;
import app.mediation.ad.core.listener.AdBase;
import app.mediation.ad.core.listener.AdEventListener;
import app.cache.data.util.MultiFetcher;

public class BiddingSource implements MultiFetcher.Source<BiddingResult.Loaded, BiddingResult.Failed> {

    @NonNull
    public final Context context;

    @NonNull
    public final ParameterFactory factory;

    @NonNull
    public final AdItem adItem;

    public final int priority;

    public BiddingSource(@NonNull Context context, @NonNull ParameterFactory factory, @NonNull AdItem adItem, int priority) {
        this.context = context;
        this.factory = factory;
        this.adItem = adItem;
        this.priority = priority;
    }

    @NonNull
    @Override
    public MultiFetcher.Source<? extends BiddingResult.Loaded, ? extends BiddingResult.Failed> copy() {
        return new BiddingSource(this.context, this.factory, this.adItem, this.priority);
    }

    @Override
    public int getCount() {
        return adItem.getCategory();
    }

    @Override
    public void fetch(@NonNull MultiFetcher.Listener2<? super BiddingResult.Loaded, ? super BiddingResult.Failed> listener, boolean run) {
        AdBaseParameter param = this.factory.create(this.adItem);
        param.autoShow = false;
        if (param.loadTime == null) {
            param.loadTime = this.adItem.getItemId();
        }
        param.status = AdStatusCode.LOADING;
        final String unitId = param.unitId;
        final String adId = this.adItem.getDecodedCode();
        final String slotId = this.adItem.getTypeKey();
        final String placement = this.adItem.getName();
        AdLoader.load(this.context, param, new AdEventListener() {
            @Override
            public void onAdSlotInfo(AdSlotInfo info) {
            }

            @Override
            public void onAdReady(AdBase adBase, boolean isCache) {
                BiddingResult.Loaded source = new BiddingResult.Loaded(adBase, isCache, BiddingPlatform.From.BIDDING_GROUP, priorityOf(BiddingSource.this));
                listener.onResponse(BiddingSource.this, source);
            }

            @Override
            public void onAdResult(AdError2 error2, AdSlotInfo info, boolean isCache) {
                BiddingResult.Failed result = new BiddingResult.Failed(error2, info, isCache, BiddingPlatform.From.BIDDING_GROUP, priorityOf(BiddingSource.this));
                result.setUnitId(unitId);
                result.setAdId(adId);
                result.setSlotId(slotId);
                result.setPlacement(placement);
                listener.onFailure(BiddingSource.this, result);
            }
        });
    }

    public static int priorityOf(BiddingSource source) {
        return source.priority;
    }


    public interface ParameterFactory {
        @NonNull
        AdBaseParameter create(@NonNull AdItem item);
    }
}
