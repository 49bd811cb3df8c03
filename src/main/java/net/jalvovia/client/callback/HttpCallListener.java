package net.jalvovia.client.callback;

/**
 * Http请求回调接口。
 */
public interface HttpCallListener<T> {

    void onStart();

    void onSuccess(T object);

    void onError(int errorCode, String msg);

    void onFinish();
}
