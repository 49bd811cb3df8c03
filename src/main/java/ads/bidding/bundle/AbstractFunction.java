package ads.bidding.bundle;

public class AbstractFunction {

    /** The steps of an app download started from an ad that the report event names. */
    public static final AbstractFunction DOWNLOAD_FINISHED = new AbstractFunction("download_finished");
    public static final AbstractFunction INSTALLED = new AbstractFunction("installed");

    public String name;

    public AbstractFunction(String name) {
        this.name = name;
    }

}
