/*
 * Lists the values an AdEvent's priceType field can take.
 */
package type;

public enum PriceType {
  bidding,
  waterfall_floor,
  waterfall_target,
  weekly_avg_cpm,
  unknown_price
}
