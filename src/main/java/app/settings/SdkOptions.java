/*
 * Declares a key and a debug flag, each with a getter and a setter, for implementations to supply.
 */
package app.settings;

public interface SdkOptions {

    String getKey();

    void setKey(String key);

    void setDebug(boolean debug);

    boolean isDebug();
}
