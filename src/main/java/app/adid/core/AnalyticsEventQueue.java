package app.adid.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adid.core.prefs.SharedPrefsProvider;
import app.info2.EventClientFactory;

/**
 * The analytics queue. Each logged event waits here until it is posted, with the others waiting,
 * as one JSON array to the analytics server that the "server_url" setting of the "analytics"
 * preferences names, else the one the event client's app info names (EventClientFactory, set at the
 * agreed start). Without either events stay queued; a failed post keeps them for the next one.
 */
public final class AnalyticsEventQueue {
    public static final String PREFS_NAME = "analytics";
    public static final String KEY_SERVER_URL = "server_url";
    // the oldest events are dropped beyond this many
    public static final int MAX_PENDING = 1000;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final List<JSONObject> pending = new ArrayList<>();
    private static final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private static OkHttpClient client;

    private AnalyticsEventQueue() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }

    /**
     * True for a release build of the app, false for a debuggable one.
     */
    public static boolean isPublished() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /**
     * Queues the event under its name and target id, and starts a post in the background.
     */
    public static void enqueue(String name, int target, Bundle params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("target", target);
            event.put("time", System.currentTimeMillis());
            JSONObject values = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) {
                    values.put(key, JSONObject.wrap(params.get(key)));
                }
            }
            event.put("params", values);
        } catch (JSONException e) {
            return;
        }
        synchronized (pending) {
            pending.add(event);
            if (pending.size() > MAX_PENDING) {
                pending.remove(0);
            }
        }
        uploader.execute(AnalyticsEventQueue::upload);
    }

    /**
     * Logs the event: queued and posted like {@link #enqueue}.
     */
    public static void logEvent(String name, int target, Bundle params) {
        enqueue(name, target, params);
    }

    /**
     * Posts the queued events; returns true when none are left waiting.
     */
    public static boolean upload() {
        String serverUrl = SharedPrefsProvider.get(getContext(), PREFS_NAME).getString(KEY_SERVER_URL, EventClientFactory.serverUrl());
        List<JSONObject> batch;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return true;
            }
            if (TextUtils.isEmpty(serverUrl)) {
                return false;
            }
            batch = new ArrayList<>(pending);
        }
        Request request;
        try {
            request = new Request.Builder()
                    .url(serverUrl)
                    .post(RequestBody.create(new JSONArray(batch).toString(), JSON))
                    .build();
        } catch (IllegalArgumentException e) {
            return false;
        }
        try (Response response = client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
        synchronized (pending) {
            pending.removeAll(batch);
            return pending.isEmpty();
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
