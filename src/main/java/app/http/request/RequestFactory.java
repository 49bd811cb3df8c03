package app.http.request;

import android.content.Context;

import net.jalvovia.client.callback.HttpCall;

public class RequestFactory {
    public static <T> HttpCall create(Context context) {
        return new OkHttpRequest(context);
    }
}
