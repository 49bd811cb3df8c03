package ad.mediation.base;

import androidx.annotation.CallSuper;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import app.context.core.AppContextHolder;
import app.ads.config.BlockReporter;
import app.common.util.StringDecoder;

public abstract class BaseAdView {

    @CallSuper
    public boolean shouldIntercept() {
        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(getSourceTag())) {
            return true;
        }
        return BlockReporter.getInstance(AppContextHolder.getContext())
                .reportBlock(getSourceTag(), StringDecoder.decode(""));
    }

    public abstract String getSourceTag();

    // A view holds no ad of its own: it is neither expired nor has an id until a subclass says so.
    public boolean isExpired() {
        return false;
    }

    public String getAdId() {
        return "";
    }

}
