package app.update;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;

import app.adid.helper.PackageUtils;
import app.download.task.AppRecord;
import app.settings.store.BroadcastHelper;
import app.settings.store.ProfileView;
import app.tasks.handlers.AppUpdateCoordinator;
import app.ui.plugin.PluginBase;

/**
 * Asks the update server (the plugin's server host) which updates there are for this app.
 * The server answers {@code {"code":0,"data":[offer, ...]}}; the offers are kept
 * ({@link BroadcastHelper#saveProfiles}) and those newer than what is installed are handed on.
 */
public class UpdateChecker {
    private final UpdateRequest request;

    public UpdateChecker(UpdateRequest request) {
        this.request = request;
    }

    /**
     * Told the outcome: {@code start} when new offers were kept, {@code code} 0 for an answer,
     * -1 when the server could not be asked, else the server's code; {@code result} the offers
     * (a list of {@link AppRecord}) on success.
     */
    public interface Callback2 {
        void onResult(boolean start, int code, Object result);
    }

    public void check(Context context, final String path, final Callback2 callback) {
        final Context appContext = context.getApplicationContext();
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                checkNow(appContext, path, callback);
                return null;
            }
        });
    }

    void checkNow(Context context, String path, Callback2 callback) {
        PluginBase plugin = AppUpdateCoordinator.getInstance().getPlugin();
        String host = plugin != null ? plugin.getServerHost() : null;
        if (TextUtils.isEmpty(host)) {
            callback.onResult(false, -1, null);
            return;
        }
        String packageName = context.getPackageName();
        int installed = PackageUtils.getVersionCodeOf(context, packageName);
        String url = Uri.parse(host + (path == null ? "" : path)).buildUpon()
                .appendQueryParameter("package_name", packageName)
                .appendQueryParameter("version_code", String.valueOf(installed))
                .build().toString();
        JSONObject answer;
        try {
            answer = new JSONObject(get(url));
        } catch (IOException | JSONException e) {
            callback.onResult(false, -1, null);
            return;
        }
        int code = answer.optInt("code", -1);
        if (code != 0) {
            callback.onResult(false, code, null);
            return;
        }
        List<ProfileView> profiles = new ArrayList<>();
        List<AppRecord> updates = new ArrayList<>();
        JSONArray data = answer.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                continue;
            }
            ProfileView profile = new ProfileView(item);
            profiles.add(profile);
            AppRecord record = new AppRecord(profile);
            int current = PackageUtils.getVersionCodeOf(context, record.packageName);
            if (record.status > current) {
                updates.add(record);
            }
        }
        BroadcastHelper.saveProfiles(context, profiles);
        callback.onResult(true, 0, updates);
    }

    private String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(request.timeoutMillis);
        connection.setReadTimeout(request.timeoutMillis);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
