package ad.mediation.base;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import app.context.core.AppContextHolder;
import app.mediation.ad.core.crawl.AdCrawler;
import app.ads.config.BlockReporter;
import app.data.config.ConfigInfo;
import app.common.util.StringDecoder;

public abstract class Ad<Parmeter extends AdBaseParameter> {

    public Parmeter mBaseAdParameter;
    public ConfigInfo mResolveAdData;
    public Long mTimestamp;
    public String sourceTag;
    public String sourceTypeTag;
    public String sampleClassName;
    public String SessionId;
    public Long mExpireTime;
    public Set<String> mImpressionTrackers = new HashSet<>();
    public Set<String> mClickTrackers = new HashSet<>();


    abstract public long getExpiredTime();


    public String getPlacementId() {
        return "";
    }

    @NonNull
    public Optional<Integer> eCPM() {
        if (mBaseAdParameter != null) {
            return Optional.of(mBaseAdParameter.ecpm);
        }
        return Optional.absent();
    }


    @NonNull
    public Optional<String> getAdPositionId() {
        if (mBaseAdParameter != null) {
            return Optional.fromNullable(mBaseAdParameter.positionId);
        }
        return Optional.absent();
    }

    public int getInteractionType() {
        return -1;
    }

    @NonNull
    public Optional<String> getAdTitle() {
        Optional<ConfigInfo> resolveAdDataOptional = getResolveAdDataOptional();
        if (resolveAdDataOptional.isPresent()) {
            ConfigInfo data = resolveAdDataOptional.get();
            return Optional.fromNullable(data.title);
        }
        return Optional.absent();
    }

    @Nullable
    @Deprecated
    public ConfigInfo getResolveAdData() {
        return getResolveAdDataOptional().orNull();
    }

    public String getSampleClassName() {
        return "";
    }

    public abstract boolean isValidAd();

    @CallSuper
    public boolean isExpired() {
        return AdStrategyVerifier.getInstance().shouldInterceptAdRequest(sourceTag)
                || BlockReporter.getInstance(AppContextHolder.getContext())
                .reportBlock(sourceTag, StringDecoder.decode(""));
    }


    @NonNull
    public AdCrawler<?> getAdvertiserCrawler() {
        return AdCrawler.EMPTY;
    }

    @NonNull
    public Optional<String> getAppName() {
        return Optional.absent();
    }

    @NonNull
    public Optional<String> getAppIconUrl() {
        return Optional.absent();
    }

    @NonNull
    public Optional<String> getAppPackageName() {
        return Optional.absent();
    }



    @NonNull
    public Optional<ConfigInfo> getResolveAdDataOptional() {
        if (mResolveAdData == null) {
            Optional<ConfigInfo> adResolveDataOptional = getAdvertiserCrawler().safeCrawl(this);
            if (adResolveDataOptional.isPresent()) {
                ConfigInfo parseData = adResolveDataOptional.get();
                if (mBaseAdParameter != null) {
                    mBaseAdParameter.adTitle = parseData.title;
                    mBaseAdParameter.iconUrl = parseData.iconUrl;
                    mBaseAdParameter.adSourceName = parseData.adSourceName;
                }
                mResolveAdData = parseData;
            }
        }
        return Optional.fromNullable(mResolveAdData);
    }

    public int getCost() {
        return 0;
    }
}
