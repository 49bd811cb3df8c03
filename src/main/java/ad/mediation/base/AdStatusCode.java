package ad.mediation.base;

/**
 * The ad status reported with each ad event: a code that grows with the revenue of the ads shown.
 */
public final class AdStatusCode {

    private static final AdStatusCode INSTANCE = new AdStatusCode();

    /** States of one request to an ad source, and how the source takes part (bidding or not). */
    public static final AdStatusCode LOADING = new AdStatusCode(1);
    public static final AdStatusCode SUCCESS = new AdStatusCode(2);
    /** The ad was shown and its price info read. */
    public static final AdStatusCode OK = SUCCESS;
    public static final AdStatusCode FAILED = new AdStatusCode(3);
    public static final AdStatusCode WATERFALL = new AdStatusCode(10);
    public static final AdStatusCode BIDDING = new AdStatusCode(11);

    private int code;

    private AdStatusCode() {
    }

    private AdStatusCode(int code) {
        this.code = code;
    }

    public static AdStatusCode getInstance() {
        return INSTANCE;
    }

    public synchronized int getCode() {
        return code;
    }

    /**
     * Records an ad shown by the network at the price given.
     */
    public synchronized void updateSdkInfo(String networkName, Double price) {
        if (price != null) {
            code += (int) price.doubleValue();
        }
    }
}
