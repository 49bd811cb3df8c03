package app.ad.fragment;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OfferConfigManager {
    public static final Companion INSTANCE = new Companion(null);
    public static final OfferConfigManager instance = AppContextHolder.INSTANCE.getConfigManager();
    public ExpiringOffer offer;

    public static final class AppContextHolder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
        public static final OfferConfigManager configManager = new OfferConfigManager(null);

        public final OfferConfigManager getConfigManager() {
            return configManager;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final OfferConfigManager getInstance() {
            return OfferConfigManager.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public OfferConfigManager() {
        loadConfig();
    }

    public OfferConfigManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final OfferConfigManager getInstance() {
        return instance;
    }

    public final void refresh(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!StringsKt.isBlank(str) && StringsKt.contains(str, StringDecoder.decode(""), false)) {
            loadConfig();
        }
    }

    public final void parseConfig(JSONObject json) {
        float optDouble = (float) json.optDouble(StringDecoder.decode(""));
        float optDouble2 = (float) json.optDouble(StringDecoder.decode(""));
        int optInt = json.optInt(StringDecoder.decode(""));
        int optInt2 = json.optInt(StringDecoder.decode(""));
        String optString = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(""));
        String optString2 = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(optString2, StringDecoder.decode(""));
        String optString3 = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(optString3, StringDecoder.decode(""));
        int optInt3 = json.optInt(StringDecoder.decode(""));
        String optString4 = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(optString4, StringDecoder.decode(""));
        String optString5 = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(optString5, StringDecoder.decode(""));
        this.offer = new ExpiringOffer(optDouble, optDouble2, optInt, optInt2, optString, optString2, optString3, optInt3, optString4, optString5);
    }

    public final void loadConfig() {
        InputStream inputStream = null;
        try {
            CameraApp.Companion.init();
            inputStream = AssetHelper.INSTANCE.open(StringDecoder.decode(""));
            if (inputStream != null) {
                try {
                    String readStream = readStream(inputStream);
                    parseConfig(new JSONObject(readStream));
                } catch (Exception e) {
                    if (inputStream != null) {
                        inputStream.close();
                        return;
                    } else {
                        return;
                    }
                } catch (Throwable th) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    throw th;
                }
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
            sb.append(line);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    public final ExpiringOffer getOffer() {
        return this.offer;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
