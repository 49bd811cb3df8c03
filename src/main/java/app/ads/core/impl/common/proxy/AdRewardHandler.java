/*
 * Wraps an AdRewardListener for use behind a java.lang.reflect.Proxy. invoke relays each call to
 * the target, and a call whose name equals one decoded name is first reported to the
 * AdDismissListener set through setListener.
 */
package app.ads.core.impl.common.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ad.callback.AdRewardListener;

import app.ads.core.impl.listener.AdDismissListener;

import app.common.util.StringDecoder;

public class AdRewardHandler implements InvocationHandler {

    public AdRewardListener target;
    public AdDismissListener listener;

    public AdRewardHandler(AdRewardListener adv) {
        this.target = adv;
    }


    @Override

    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        if (method.getName().equals(StringDecoder.decode("DgR4MSkIGVQ8HhIPXQ==")) && listener != null) {
            listener.onAdDismissed(method);
        }
        if (target == null) return null;
        return method.invoke(target, args);
    }

    public void setListener(AdDismissListener dismissListener) {
        this.listener = dismissListener;
    }

    /**
     * Dropping both references stops dismissal reports and makes invoke return null without
     * reaching the old target.
     */
    public void clear() {
        setListener(null);
        target = null;
    }

    public AdRewardListener getTarget() {
        return target;
    }

}
