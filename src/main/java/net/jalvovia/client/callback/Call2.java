package net.jalvovia.client.callback;

/**
 * 请求执行接口。
 */
public interface Call2<T> {

    Builder<T> builder();

    void execute();

}
