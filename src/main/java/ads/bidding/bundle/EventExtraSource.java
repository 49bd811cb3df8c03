package ads.bidding.bundle;

/**
 * The shown item a logged event may carry; its extra text goes with the event.
 */
public interface EventExtraSource {
    String getExtra();
}
