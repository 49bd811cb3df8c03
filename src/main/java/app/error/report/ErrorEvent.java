/*
 * Captures one error occurrence and writes it as a FlatBuffers event record. The constructor
 * stamps the wall-clock time, a monotonic start point and the network type code, and the setters
 * fill in the rest. send measures the time elapsed since construction and packs the code and error
 * message into a JSON string. It then finishes the record and passes it to the SDK handler's
 * write.
 */
package app.error.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.flatbuffers.FlatBufferBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.BufferUtil;
import app.device.DiagLogger;
import app.device.SdkManager;
import app.data.records.ErrorEventRecord;
import app.net.info.NetworkUtils;

public class ErrorEvent {
    public final byte networkType;

    /**
     * Taken from elapsedRealtime, which is monotonic, so the elapsed time computed in send is
     * unaffected by wall-clock changes.
     */
    public final long startTime;

    public Throwable error;
    public String name;
    public long timestamp;
    public int type;
    public int code;
    /**
     * Set by the caller and written separately from the elapsed time that send measures.
     */
    public long duration;

    public ErrorEvent(Context context) {
        this.timestamp = System.currentTimeMillis();
        this.startTime = SystemClock.elapsedRealtime();
        this.networkType = NetworkUtils.getNetworkTypeCode(context);
    }

    public void setType(int type) { this.type = type; }
    public void setName(String name) { this.name = name; }
    public void setError(Throwable error) { this.error = error; }
    public void setDuration(long duration) { this.duration = duration; }

    public void setCode(int code) { this.code = code; }

    public void send() {
        // When diagnostic logging is off, nothing is built or written.
        if (!DiagLogger.isEnabled()) return;

        final long endTime = SystemClock.elapsedRealtime();
        // For example, an event constructed at 1000 ms and sent at 1350 ms gives an elapsed time
        // of 350.
        final long elapsedTime = endTime - startTime;

        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Extra data as JSON: "c" = code, "e" = error message
        JSONObject json = new JSONObject();

        try {
            // The "c" key is always present, so with code 0 and no message the extra string is
            // {"c":0}.
            json.put("c", code);
        } catch (JSONException ignored) {}

        if (error != null) {
            final String errMsg = error.getMessage();

            // "e" is added only when the error has a non-empty message.
            if (!TextUtils.isEmpty(errMsg)) {

                try {
                    json.put("e", errMsg);
                } catch (JSONException ignored) {}
            }
        }

        final String extra = json.toString();

        // Both string offsets are created as arguments before the table starts. finish completes
        // the buffer before it is handed to write.
        builder.finish(ErrorEventRecord.createEvent2(builder,
                BufferUtil.createString(builder, name),
                timestamp,
                elapsedTime,
                duration,
                type,
                networkType,
                BufferUtil.createString(builder, extra)));

        SdkManager.getInstance().getHandler().write(builder, 20);
    }
}
