package app.ads.core.impl.listener;

import java.lang.reflect.Method;

/**
 * Told when a proxied ad listener receives one of its dismiss calls, before the call is passed on.
 */
public interface AdDismissListener {

    /**
     * @param method the listener method that reported the dismissal
     */
    void onAdDismissed(Method method);
}
