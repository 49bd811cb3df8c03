package app.store.sync;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The cloud config files the app reads. Each file is fetched as a properties text from the config
 * server, whose base URL is a setting, and kept in memory; the listeners of a file hear when it
 * has changed. Until a file has been fetched, every read gives the caller's default.
 */
public final class CloudConfigStore {

    public interface CloudFileListener {
        void onCloudFileUpdated(String fileName);
    }

    public interface CloudDataListener {
        void onCloudDataUpdated(String fileName, Map<String, String> data);
    }

    public static volatile String serverUrl;
    public static final OkHttpClient client = new OkHttpClient();
    public static final Map<String, Properties> files = new ConcurrentHashMap<>();
    public static final Map<String, List<CloudFileListener>> fileListeners = new ConcurrentHashMap<>();
    public static final List<CloudDataListener> dataListeners = new CopyOnWriteArrayList<>();

    private CloudConfigStore() {
    }

    /**
     * Base URL of the config server; files are fetched from base URL + "/" + file name.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void registerConfig(CloudFileListener config, String fileName) {
        addFileListener(config, fileName);
    }

    public static void addFileListener(CloudFileListener listener, String... fileNames) {
        for (String fileName : fileNames) {
            List<CloudFileListener> listeners =
                    fileListeners.computeIfAbsent(fileName, k -> new CopyOnWriteArrayList<>());
            listeners.add(listener);
        }
    }

    public static void addCloudDataListener(CloudDataListener listener) {
        dataListeners.add(listener);
    }

    public static String getCloudValue(String fileName, String key, String defaultValue) {
        Properties values = fileName == null ? null : files.get(fileName);
        return values == null ? defaultValue : values.getProperty(key, defaultValue);
    }

    /**
     * Fetches one file from the config server and, when it came, keeps it and tells its listeners.
     * Without a server URL, or when the fetch fails, the values held before stay and false is
     * returned. Runs on the calling thread.
     */
    public static boolean sync(String fileName) {
        String base = serverUrl;
        if (base == null || base.isEmpty() || fileName == null) {
            return false;
        }
        Properties values = new Properties();
        Request request = new Request.Builder().url(base + "/" + fileName).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            values.load(new StringReader(response.body().string()));
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
        files.put(fileName, values);
        List<CloudFileListener> listeners = fileListeners.get(fileName);
        if (listeners != null) {
            for (CloudFileListener listener : listeners) {
                listener.onCloudFileUpdated(fileName);
            }
        }
        if (!dataListeners.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            for (String key : values.stringPropertyNames()) {
                data.put(key, values.getProperty(key));
            }
            for (CloudDataListener listener : dataListeners) {
                listener.onCloudDataUpdated(fileName, data);
            }
        }
        return true;
    }
}
