package app.http.request;

import net.jalvovia.client.callback.HttpCall;

/**
 * api请求对象。
 *
 */
public abstract class ApiCall<T> implements HttpCall<T> {
}
