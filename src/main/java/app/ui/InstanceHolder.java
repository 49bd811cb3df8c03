/*
 * Keeps one AdCloseListener in a static field that callers set directly, read with getListener and
 * null out with clearListener.
 */
package app.ui;

import app.model2.AdCloseListener;

//存一张静态变量
public class InstanceHolder {
    public static AdCloseListener listener;

    public static void clearListener() {
        listener= null;
    }

    public static AdCloseListener getListener() {
        return listener;

    }
}
