// Stand-in for the closed sign-in SDK's parameter names (sdk.auth.config): the SDK is never asked,
// so the names carry no meaning.
package sdk.auth.config.config;

public final class Constants {
    public static final String KEY_MODE = "mode";
    public static final String KEY_FLAG_A = "flag_a";
    public static final String KEY_FLAG_B = "flag_b";

    private Constants() {
    }
}
