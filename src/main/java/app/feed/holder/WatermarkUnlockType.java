/*
 * Four watermark unlock kinds; the constants carry no fields or methods.
 */
package app.feed.holder;

public enum WatermarkUnlockType {
    NONE,
    INTEREST_AD,
    SUBSCRIBE,
    BOTH
}
