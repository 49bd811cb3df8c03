package ads.bidding.bundle;

/**
 * An ad event of one type (show, click, impression...) whose bundle is completed from the ad's
 * resolved data just before it is sent.
 */
public class AdReportEvent extends BaseEvent {

    public final int adType;

    public AdReportEvent(int type) {
        super(type);
        this.adType = type;
    }

    /** Adds what the ad's resolved data holds; nothing at this level. */
    public void fillFromResolveData() {
    }

    @Override
    public void onBeforeSend() {
        fillFromResolveData();
    }
}
