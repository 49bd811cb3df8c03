package app.data.store.core.net;

import com.google.flatbuffers.FlatBufferBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lorvaria.mediation.am.flatbuffer.InletRequest;
import org.lorvaria.mediation.am.flatbuffer.parser.ProtocolResponse;

import java.util.Arrays;
import java.util.Map;

import app.net.request.ApiRequest;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request of the config server (ServerCache names the server): the request JSON (the caller's tag and the
 * record keys asked for) as the data of an {@link InletRequest} flatbuffer, deflated and XOR-keyed by
 * {@link ProtocolResponse#serialize}, posted as the body. The answer comes back in the same frame
 * ({@link ResponseParser} reads it with key 'Q'). The JSON field names and the request's key byte are guesses:
 * no schema is in the tree.
 */
public abstract class EncodedRequestBody extends ApiRequest {
    public static final byte KEY = (byte) 'Q';

    public final String tag;
    public final String[] keys;

    public EncodedRequestBody(String tag, String... keys) {
        this.tag = tag;
        this.keys = keys;
    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public Map<String, String> getParameters() {
        return null;
    }

    @Override
    public void configRequestBuilder(Request.Builder builder) {
        builder.post(RequestBody.create(MediaType.parse("application/octet-stream"), encode()));
    }

    /** The serialized body. */
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("keys", new JSONArray(Arrays.asList(keys)));
        } catch (JSONException ignored) {
        }
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int data = builder.createString(json.toString());
        InletRequest.finishInletRequestBuffer(builder, InletRequest.createInletRequest(builder, data));
        return new ProtocolResponse(builder.sizedByteArray()).serialize(KEY);
    }
}
