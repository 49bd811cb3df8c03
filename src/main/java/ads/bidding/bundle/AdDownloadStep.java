package ads.bidding.bundle;

public class AdDownloadStep {

    /** The steps of an app download started from an ad that the report event names. */
    public static final AdDownloadStep DOWNLOAD_FINISHED = new AdDownloadStep("download_finished");
    public static final AdDownloadStep INSTALLED = new AdDownloadStep("installed");

    public String name;

    public AdDownloadStep(String name) {
        this.name = name;
    }

}
