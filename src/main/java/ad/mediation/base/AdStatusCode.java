package ad.mediation.base;

/**
 * The ad status reported with each ad event: a code that grows with the revenue of the ads shown.
 */
public final class AdStatusCode {

    private static final AdStatusCode INSTANCE = new AdStatusCode();

    private int code;

    private AdStatusCode() {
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
