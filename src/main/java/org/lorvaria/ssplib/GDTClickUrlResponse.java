package org.lorvaria.ssplib;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.Preconditions2;

public final class GDTClickUrlResponse {
    public static final Companion Companion = new Companion(null);
    public String clickid;
    public String dstlink;
    public int ret;
    public boolean succeeded;

    public final String getClickid() {
        String str = this.clickid;
        if (str != null) {
            return str;
        }
        Preconditions2.throwIfNullField(StringDecoder.decode(""));
        throw null;
    }

    public final String getDstlink() {
        String str = this.dstlink;
        if (str != null) {
            return str;
        }
        Preconditions2.throwIfNullField(StringDecoder.decode(""));
        throw null;
    }

    public final int getRet() {
        return this.ret;
    }

    public final boolean getSucceeded() {
        return this.succeeded;
    }

    public static final class Companion {
        public Companion() {
        }

        public final GDTClickUrlResponse fromJsonString(String str) {
            Preconditions2.isSdkAtLeast16(str, StringDecoder.decode(""));
            try {
                JSONObject jSONObject = new JSONObject(str);
                GDTClickUrlResponse gDTClickUrlResponse = new GDTClickUrlResponse();
                gDTClickUrlResponse.ret = jSONObject.getInt(StringDecoder.decode(""));
                gDTClickUrlResponse.succeeded = gDTClickUrlResponse.getRet() == 0;
                JSONObject optJSONObject = jSONObject.getJSONObject(StringDecoder.decode(""));
                String string = optJSONObject.getString(StringDecoder.decode(""));
                Preconditions2.checkNotNull(string, StringDecoder.decode(""));
                gDTClickUrlResponse.clickid = string;
                String string2 = optJSONObject.getString(StringDecoder.decode(""));
                Preconditions2.checkNotNull(string2, StringDecoder.decode(""));
                gDTClickUrlResponse.dstlink = string2;
                return gDTClickUrlResponse;
            } catch (JSONException unused) {
                return null;
            }
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
