package app.mediation.ad.core.crawl;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.lang.reflect.Field;

import app.data.config.ConfigInfo;
import ad.mediation.base.Ad;
import app.ui.args.ProfileArgs;
import app.cache.data.util.ValueProvider;
import app.common.util.StringDecoder;

/**
 * 从第三方广告对象中抓取配置信息，并上报抓取结果
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AdCrawler<T> {
    public static final String TAG = StringDecoder.decode("");

    @NonNull
    public final ValueProvider<T> thirdPartyAdProvider;

    public AdCrawler(
            @NonNull ValueProvider<T> thirdPartyAdProvider) {
        this.thirdPartyAdProvider = thirdPartyAdProvider;
    }

    private void crawlingFailed(@NonNull Ad<?> mobileAd, @NonNull Throwable failure) {
        String adName = mobileAd.getClass().getName();
        String source = mobileAd.sourceTypeTag;
        String placementId = mobileAd.getPlacementId();
        String adPosId = mobileAd.getAdPositionId().orNull();
        String thirdPartyName = thirdPartyLibrary().transform(ThirdPartyLibraryInfo::toString).orNull();

        ProfileArgs args = new ProfileArgs();
        args.setModule(StringDecoder.decode(""));
        args.setAction(StringDecoder.decode(""));
        args.setAdPosition(adPosId);
        args.setPrefix(placementId);
        args.setSource(source);
        args.setClassName(adName);
        args.setThirdParty(thirdPartyName);
        args.setErrorMessage(failure.getMessage());
        args.build().send();
    }

    private void crawlingSucceed(@NonNull Ad<?> mobileAd, @NonNull ConfigInfo config) {
        String adName = mobileAd.getClass().getName();
        String source = mobileAd.sourceTypeTag;
        String placementId = mobileAd.getPlacementId();
        String adPosId = mobileAd.getAdPositionId().orNull();
        String thirdPartyName = thirdPartyLibrary().transform(ThirdPartyLibraryInfo::toString).orNull();

        if (Strings.isNullOrEmpty(config.id)) {
            ProfileArgs args = new ProfileArgs();
            args.setModule(StringDecoder.decode(""));
            args.setAction(StringDecoder.decode(""));
            args.setAdPosition(adPosId);
            args.setPrefix(placementId);
            args.setSource(source);
            args.setClassName(adName);
            args.setThirdParty(thirdPartyName);
            args.build().send();
        }
    }


    @NonNull
    public static <T> Optional<T> getDeclaredFieldInstance(
            @Nullable Class<?> sampleClass,
            @Nullable Object target,
            @NonNull String fieldName, @NonNull Class<T> type) {
        if (sampleClass == null) {
            return Optional.absent();
        }
        try {
            Field field = sampleClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            T data = type.cast(field.get(target));
            return Optional.fromNullable(data);
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException ignore) {
            // ignore
        }
        return Optional.absent();
    }

    @NonNull
    public static <T> Optional<Class<? super T>> superclassOf(@Nullable Class<T> sampleClass) {
        if (sampleClass == null) {
            return Optional.absent();
        }
        return Optional.fromNullable(sampleClass.getSuperclass());
    }

    /**
     * 第三方广告源信息
     */
    @NonNull
    public Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
        return Optional.absent();
    }

    /**
     * 抓取操作
     */
    @CheckResult
    @NonNull
    public abstract Optional<ConfigInfo> crawl(@NonNull T ad) throws CrawlException;

    @CheckResult
    @NonNull
    public final Optional<ConfigInfo> safeCrawl(@NonNull Ad<?> mobileAd) {
        try {
            Optional<T> thirdPartyAd = thirdPartyAdProvider.get();
            if (!thirdPartyAd.isPresent()) {
                throw new Exception(StringDecoder.decode(""));
            }
            Optional<ConfigInfo> config = crawl(thirdPartyAd.get());
            if (!config.isPresent()) {
                throw new Exception(StringDecoder.decode(""));
            }
            crawlingSucceed(mobileAd, config.get());
            return config;
        } catch (Throwable failure) {
            crawlingFailed(mobileAd, failure);
        }
        return Optional.absent();
    }

    /**
     * 永远抓取不到配置的空实现
     */
    public static final AdCrawler<?> EMPTY = new AdCrawler<Object>(Optional::absent) {
        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull Object ad) {
            return Optional.absent();
        }
    };

    public static class ThirdPartyLibraryInfo {
        @Nullable
        public String name;
        @Nullable
        public String version;

        @NonNull
        @Override
        public String toString() {
            MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(StringDecoder.decode(""));
            helper.add(StringDecoder.decode(""), name);
            helper.add(StringDecoder.decode(""), version);
            return helper.toString();
        }

        public void setVersion(@Nullable String version) {
            this.version = version;
        }

        public void setName(@Nullable String name) {
            this.name = name;
        }
    }
}
