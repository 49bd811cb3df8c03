package app.http;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;

import app.core.context.EventManager;

public class HeaderUtils {
    public static void addHeaders(Context context, Request.Builder builder) {
        for (Map.Entry<String, String> entry : EventManager.getHeaders(context).entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
