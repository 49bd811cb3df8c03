/*
 * Reports a bidder's eCPM to the bidding engine and checks bidding-engine results against a given
 * ad. The factory of() builds an instance whose eCPM() asks the provider for the current bidder on
 * every call, logs the value, and returns absent when no bidder is available. processBiddingResult
 * looks at the top candidate first, then searches all candidates for an entry whose fill matches
 * the ad.
 */
package org.lorvaria.mediation.ssp;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.Map;

import org.lorvaria.ssplib.Bidder;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import org.lorvaria.mediation.bidding.BiddingPlatform;
import ad.mediation.base.Ad;

import app.cache.data.util.ValueProvider;
import app.common.util.StringDecoder;

/**
 * Reports the eCPM of a bidder and checks bidding results for an ad.
 */
public abstract class MeiShuAdBidding {

  public static final String TAG = StringDecoder.decode("IwNdMQQPDWk5DBUMVicATzlqBQ==");

  @NonNull
  public abstract Optional<Integer> eCPM();

  /**
   * Processes the result from the bidding engine.
   *
   * @param adData is the result from the bidding engine.
   */
  public final void processBiddingResult(@NonNull AdEventReceiver.Candidates adData,
                                         @NonNull Ad<?> ad) {
    // Check the best fill first
    Optional<BiddingResult.Loaded> bestFill = adData.getTop();
    // When the top candidate exists and matches this ad, the method returns at once and skips the
    // full scan below.
    if (bestFill.isPresent()) {
      final BiddingResult.Loaded fill = bestFill.get();
      final int bidCeiling = fill.getEcpm().or(-1);
      if (fill.matches(ad)) {
        return;
      }
    }
    // Otherwise look for a matching entry among all fills
    final Optional<Map.Entry<BiddingResult.Loaded, BiddingPlatform.Reason>> winner =
            adData.findReason(entry -> entry.getKey().matches(ad));
    if (winner.isPresent()) {
    }
  }

  @NonNull
  public static MeiShuAdBidding of(
          @NonNull final ValueProvider<Bidder> thirdAdProvider,
          @NonNull final Logger logger) {
    // The provider is queried on each eCPM() call rather than once here, so the result follows
    // whichever bidder the provider holds at that moment.
    return new MeiShuAdBidding() {
      @NonNull
      @Override
      public final Optional<Integer> eCPM() {
        final Optional<Bidder> adProvider = thirdAdProvider.get();
        if (adProvider.isPresent()) {
          final Integer integer = adProvider.get().eCPM();
          logger.i(StringDecoder.decode("BClpGEVI"), StringDecoder.decode("BClpGFdB")
                  + String.valueOf(integer));
          // fromNullable turns a null eCPM from a present bidder into absent, the same result as
          // having no bidder.
          return Optional.fromNullable(integer);
        } else {
          logger.w(StringDecoder.decode("BClpGEVI"), StringDecoder.decode("BClpGFdBC1smCA8e"));
          return Optional.absent();
        }
      }
    };
  }

  /**
   * Keeps the class name given at construction in a public final field.
   */
  public static class Logger {
    @NonNull
    public final String className;

    public Logger(@NonNull final String className) {
      this.className = className;
    }

    public void i(@NonNull final String prefix, @NonNull final String msg) {
    }

    public void w(@NonNull final String prefix, @NonNull final String msg) {
    }
  }
}
