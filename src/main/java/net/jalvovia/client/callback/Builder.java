package net.jalvovia.client.callback;

/**
 * 请求构造接口。
 */
public interface Builder<REQUEST> {

    Builder request(REQUEST request);

    Builder timeout(int timeout);
    /** The HTTP method code: 34 is GET, 17 is POST. */
    Builder method(int method);

    Builder url(String url);

    Builder parser(Parser parser);

    Builder listener(HttpCallListener listener);

    Builder transformer(Transformer transformer);

    HttpCall build();
}
