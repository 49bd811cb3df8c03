package app.stats;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.account.store.RecordStore;
import app.adid.helper.AppIdUtil;
import app.adid.helper.SimOperatorCountry;
import app.cache.util.CacheManager;
import app.cloud.sync.ExpiringCacheGate;
import app.context.core.AppContextHolder;
import app.net.request.ApiRequest;
import app.observer.impl.UserTagManager;
import app.settings.store.AssetHelper;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request of the config server's sync (the experiment SDK): the subclass builds a flatbuffer
 * table of the device and app; it is posted as one frame, a two-byte head (the type) and the table,
 * the frame shape its answers have (stats.EventFrameParser). The field values below are guesses from
 * the names and the order the tables take them in; no schema is in the tree.
 */
public abstract class BaseExperimentRequest extends ApiRequest {
    public final Context context;
    /** The request's short name ("AC", "FU", "BFU", "AU"), also its path on the server. */
    public final String name;
    /** The gate that started the request. */
    public final ExpiringCacheGate gate;

    public BaseExperimentRequest(Context context, String name, ExpiringCacheGate gate) {
        this.context = context;
        this.name = name;
        this.gate = gate;
    }

    public final Context getContext() {
        return context;
    }

    /** The finished table. */
    public abstract byte[] buildBytes() throws IOException;

    /** The frame's head. */
    public byte getType() {
        return 0;
    }

    /** The sync server: a setting of the host file, as the app's other hosts. */
    @Override
    public String getServerUrl() {
        return AssetHelper.getProperty("camera_common_host.prop", "cloud.host", "https://cloud.photo-app.example/");
    }

    @Override
    public String getModuleName() {
        return name;
    }

    @Override
    public Map<String, String> getParameters() {
        return null;
    }

    @Override
    public void configRequestBuilder(Request.Builder builder) {
        byte[] table;
        try {
            table = buildBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] frame = ByteBuffer.allocate(2 + table.length).putShort(getType()).put(table).array();
        builder.post(RequestBody.create(MediaType.parse("application/octet-stream"), frame));
    }

    public static short getProtocolVersion() {
        return 1;
    }

    /** The product: the app's package. */
    public static int buildHeaderOffset(FlatBufferBuilder builder) {
        return builder.createString(AppContextHolder.getContext().getPackageName());
    }

    public static int buildChannelOffset(FlatBufferBuilder builder) {
        String channel = CacheManager.readChannel();
        return builder.createString(channel == null ? "" : channel);
    }

    /** This install's id. */
    public static int buildDeviceIdOffset(FlatBufferBuilder builder) {
        return builder.createString(AppIdUtil.getAppId(AppContextHolder.getContext()));
    }

    /** The app's key on the sync server: a setting of the host file. */
    public static int buildAppKeyOffset(FlatBufferBuilder builder) {
        return builder.createString(AssetHelper.getProperty("camera_common_host.prop", "cloud.key", ""));
    }

    /** The ids the app keeps about itself (CacheManager's list), null when there are none. */
    public static int[] buildIdOffsets(FlatBufferBuilder builder) {
        List<String> items = CacheManager.loadItems();
        if (items == null || items.isEmpty()) return null;
        int[] offsets = new int[items.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = builder.createString(String.valueOf(items.get(i)));
        }
        return offsets;
    }

    /** The signed-in account's uid, empty for none. */
    public static int buildUserIdOffset(FlatBufferBuilder builder) {
        AccountRecord account = RecordStore.get(AppContextHolder.getContext());
        return builder.createString(account == null || account.uid == null ? "" : account.uid);
    }

    /** Further ids: the tree keeps none besides buildIdOffsets', so the vector is left out. */
    public static int[] buildExtraOffsets(FlatBufferBuilder builder) {
        return null;
    }

    /**
     * The install's attributes that may change (a change makes the next report a full one):
     * the user tag; false while there is none.
     */
    public static boolean fillExtras(JSONObject extras) {
        String tag = UserTagManager.getUserTag();
        if (tag == null) return false;
        try {
            extras.put("tag", tag);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public static int buildLocaleOffset(FlatBufferBuilder builder) {
        return builder.createString(Locale.getDefault().toString());
    }

    /** The screen as width x height in pixels. */
    public final int buildScreenOffset(FlatBufferBuilder builder) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return builder.createString(metrics.widthPixels + "x" + metrics.heightPixels);
    }

    /** The request's own mark: its name. */
    public final int buildSessionOffset(FlatBufferBuilder builder) {
        return builder.createString(name);
    }

    public final int buildOsOffset(FlatBufferBuilder builder) {
        return builder.createString(String.valueOf(Build.VERSION.RELEASE));
    }

    /** The network operator (MCC+MNC) the device is on. */
    public final int buildNetworkOffset(FlatBufferBuilder builder) {
        String operator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getNetworkOperator() != null) operator = tm.getNetworkOperator();
        } catch (Exception ignored) {
        }
        return builder.createString(operator);
    }

    /** The SIM's operator (MCC+MNC). */
    public final int buildCarrierOffset(FlatBufferBuilder builder) {
        return builder.createString(SimOperatorCountry.getSimOperator(context));
    }
}
