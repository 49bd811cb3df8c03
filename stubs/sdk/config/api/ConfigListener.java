// Stand-in for the closed remote-config SDK (sdk.config.api): told whether a config fetch went through.
package sdk.config.api;

public interface ConfigListener {
    void onResult(boolean isSuccess);
}
