package app.http.request;

import net.jalvovia.client.callback.Call2;

/**
 * api请求对象。
 *
 */
public abstract class ApiCall<T> implements Call2<T> {
}
