/*
 * Dynamic-proxy handler that forwards every call on an AdEventListener proxy to the wrapped target
 * by reflection. Before forwarding, a call whose method name matches either of two decoded names
 * is reported to the optional AdDismissListener. Once clear() runs, calls are no longer forwarded
 * and return null.
 */
package app.ads.core.impl.common.proxy;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ad.callback.AdEventListener;

import app.ads.core.impl.listener.AdDismissListener;

import app.common.util.StringDecoder;

public class AdEventHandler implements InvocationHandler {

    public AdEventListener target;
    public AdDismissListener listener;

    public AdEventHandler(AdEventListener adv) {
        this.target = adv;
    }


    @Override

    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        if (isDismissMethod(method) && listener != null) {
            listener.onAdDismissed(method);
        }
        if (target == null) return null;
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

    public void setListener(AdDismissListener dismissListener) {
        this.listener = dismissListener;
    }

    public void dispatchAdEnd(Method currentMethod) {
        if (target != null) {
            // The passed method is compared against the first dismiss name: a match maps to
            // onAdSkip, and anything else maps to onAdTimeOver.
            if (TextUtils.equals(currentMethod.getName(), StringDecoder.decode("DgR4MT4KA0k="))) {
                target.onAdSkip();
            } else {
                target.onAdTimeOver();
            }
        }
    }

    public void clear() {
        setListener(null);
        target = null;
    }

    public final boolean isDismissMethod(Method method) {
        return method.getName().equals(StringDecoder.decode("DgR4MT4KA0k=")) || method.getName().equals(StringDecoder.decode("DgR4MTkIB1waGwQY"));
    }
}
