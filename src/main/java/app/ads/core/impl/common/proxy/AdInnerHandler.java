/*
 * Dynamic-proxy handler that passes each call on an AdInnerListener proxy to the wrapped target by
 * reflection. It first tells the optional AdDismissListener when the called method's name matches
 * one decoded name. After clear(), later calls return null without reaching the target.
 */
package app.ads.core.impl.common.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ad.callback.AdInnerListener;

import app.ads.core.impl.listener.AdDismissListener;

import app.common.util.StringDecoder;

public class AdInnerHandler implements InvocationHandler {

    public AdInnerListener target;
    public AdDismissListener listener;

    public AdInnerHandler(AdInnerListener adv) {
        this.target = adv;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        if (method.getName().equals(StringDecoder.decode("DgR4MSkIGVQ8HhIPXQ==")) && listener != null) {
            listener.onAdDismissed(method);
        }
        if (target == null) return null;
        // Args come straight from the proxy and may be null for no-argument methods, which
        // Method.invoke accepts.
        return method.invoke(target, args);
    }

    public void setListener(AdDismissListener dismissListener) {
        this.listener = dismissListener;
    }

    public void clear() {
        setListener(null);
        target = null;
    }

    public AdInnerListener getTarget() {
        return target;
    }
}
