package app.ads.recycler;

/** Logging switch of the picker grid's ad views; it follows NativeAdAdapter's debug flag. */
public final class RewardPool {
    public static final RewardPool INSTANCE = new RewardPool();

    private RewardPool() {
    }

    public boolean isLogEnabled() {
        return NativeAdAdapter.isDebugEnabled();
    }
}
