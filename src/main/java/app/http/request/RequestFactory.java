package app.http.request;

import android.content.Context;

import net.jalvovia.client.callback.Call2;

public class RequestFactory {
    public static <T> Call2 create(Context context) {
        return new OkHttpRequest(context);
    }
}
