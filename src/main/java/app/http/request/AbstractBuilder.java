package app.http.request;

import java.util.List;

import net.jalvovia.client.callback.Builder;
import net.jalvovia.client.callback.HttpCall;
import net.jalvovia.client.callback.HttpCallListener;
import net.jalvovia.client.callback.Parser;
import net.jalvovia.client.callback.Transformer;

public abstract class AbstractBuilder<T> implements Builder<T> {

    public HttpCall call;
    public Parser parser;
    public HttpCallListener listener;
    public String url;
    public T requestBody;
    public int timeout;
    public List<Transformer> transformers;
    /** The HTTP method code: 34 is GET, 17 is POST. */
    public int method;

    public AbstractBuilder(HttpCall call) {
        this.call = call;
    }

    @Override
    public Builder timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
