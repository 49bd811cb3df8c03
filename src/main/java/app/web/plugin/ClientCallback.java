/*
 * Receives a network status as a ConnectivityManager type constant, or -1 for no usable network.
 */
package app.web.plugin;

public interface ClientCallback {

    void onChanged(int networkStatus);
}
