package ads.bidding.bundle;

public class AbstractFunction {

    public String name;

}
