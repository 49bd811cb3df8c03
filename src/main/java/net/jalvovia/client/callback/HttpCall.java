package net.jalvovia.client.callback;

/**
 * 请求执行接口。
 */
public interface HttpCall<T> {

    Builder<T> builder();

    void execute();

}
