package ads.bidding.bundle;

public interface ConfigSource {
    String getValue();
}
