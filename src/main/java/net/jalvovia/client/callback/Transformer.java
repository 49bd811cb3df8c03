package net.jalvovia.client.callback;

/**
 * 请求与响应的转换接口。
 * E为请求对象类型。
 * T为响应对象类型。
 */
public interface Transformer<E, T> {

    /**
     * 实现请求前对request对象的处理。
     */
    E reverse(E request) throws Exception;

    /**
     * 实现请求成功后对response对象的处理。
     */
    T transform(T response) throws Exception;
}
