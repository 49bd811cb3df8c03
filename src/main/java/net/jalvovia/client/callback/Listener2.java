package net.jalvovia.client.callback;

/**
 * Http请求回调接口。
 */
public interface Listener2<T> {

    void onStart();

    void onSuccess(T object);

    void onError(int errorCode, String msg);

    void onFinish();
}
