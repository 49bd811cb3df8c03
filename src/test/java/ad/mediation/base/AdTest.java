package ad.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.config.ConfigInfo;
import app.mediation.ad.core.crawl.AdCrawler;
import app.mediation.ad.core.crawl.CrawlException;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void theCrawledTitleIsCopiedIntoTheParametersAndKept() {
        ConfigInfo info = new ConfigInfo();
        info.id = "7";
        info.title = "Title";
        info.iconUrl = "icon";
        info.adSourceName = "source";
        CountingCrawler crawler = new CountingCrawler(info);
        TestAd ad = new TestAd(crawler);

        assertEquals("Title", ad.getAdTitle().get());
        assertEquals("Title", ad.mBaseAdParameter.adTitle);
        assertEquals("icon", ad.mBaseAdParameter.iconUrl);
        assertEquals("source", ad.mBaseAdParameter.adSourceName);
        ad.getAdTitle();
        assertEquals(1, crawler.crawls);
    }

    @Test
    public void aFailedCrawlLeavesNoDataAndIsTriedAgain() {
        CountingCrawler crawler = new CountingCrawler(null);
        TestAd ad = new TestAd(crawler);

        assertFalse(ad.getAdTitle().isPresent());
        assertNull(ad.getResolveAdData());
        assertNull(ad.mBaseAdParameter.adTitle);
        assertEquals(2, crawler.crawls);
    }

    static final class CountingCrawler extends AdCrawler<String> {
        final ConfigInfo info;
        int crawls;

        CountingCrawler(ConfigInfo info) {
            super(() -> Optional.of("ad"));
            this.info = info;
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull String ad) throws CrawlException {
            crawls++;
            if (info == null) {
                throw new CrawlException("nothing to read");
            }
            return Optional.of(info);
        }
    }

    static final class TestAd extends Ad<AdBaseParameter> {
        final AdCrawler<?> crawler;

        TestAd(AdCrawler<?> crawler) {
            this.crawler = crawler;
            this.mBaseAdParameter = new AdBaseParameter();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return crawler;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public boolean isValidAd() {
            return true;
        }
    }
}
