package app.ads.leave;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Загрузчик настроек из assets
 * Использует паттерн Singleton для кэширования данных
 */
public final class ConfigLoader {

    @NotNull
    public static final String CONFIG_PATH = StringDecoder.decode("");

    @Nullable
    public ConfigData config;

    public ConfigLoader() {
    }

    public ConfigLoader(DefaultConstructorMarker marker) {
        this();
    }

    public void loadConfig() {
        Context context = CameraApp.Companion.getContext();
        InputStream stream = AssetHelper.INSTANCE.openStream(CONFIG_PATH);
        try {
            try {
                if (stream != null) {
                    parseConfig(new JSONObject(readStream(stream)));
                }
            } catch (Exception e) {
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException e) {
            // Ошибка закрытия потока передаётся вызывающему без объявления throws
            throw sneakyThrow(e);
        }

        try {
            if (getConfig() == null) {
                parseConfig(new JSONObject(readAsset(CONFIG_PATH, context)));
            }
        } catch (Exception e) {
        }
    }

    public final void parseConfig(JSONObject json) {
        String name = json.optString(StringDecoder.decode(""));
        JSONObject innerObject = json.optJSONObject(StringDecoder.decode(""));
        String link = json.optString(StringDecoder.decode(""));
        String iconUrl = json.optString(StringDecoder.decode(""));
        String tag = json.optString(StringDecoder.decode(""));
        String type;
        String value;
        if (innerObject != null) {
            type = innerObject.optString(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(type, StringDecoder.decode(""));
            value = innerObject.optString(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        } else {
            type = "";
            value = "";
        }
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(link, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(iconUrl, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(tag, StringDecoder.decode(""));
        config = new ConfigData(name, type, value, link, iconUrl, tag);
    }

    @Nullable
    public final ConfigData getConfig() {
        return this.config;
    }

    public final String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }

        String builder = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builder, StringDecoder.decode(""));
        return builder;

    }
    public final String readAsset(String assetName, Context context) {
        Intrinsics.checkNotNullParameter(assetName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(assetName))
            )) {

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(
                result,
                StringDecoder.decode("")
        );
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ConfigData {

        @NotNull
        public final String name;

        @NotNull
        public final String type;

        @NotNull
        public final String value;

        @NotNull
        public final String link;

        @NotNull
        public final String iconUrl;

        @NotNull
        public final String tag;

        public ConfigData(@NotNull String name, @NotNull String type, @NotNull String value, @NotNull String link, @NotNull String iconUrl, @NotNull String tag) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(link, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(iconUrl, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));
            this.name = name;
            this.type = type;
            this.value = value;
            this.link = link;
            this.iconUrl = iconUrl;
            this.tag = tag;
        }

        @NotNull
        public final String getLink() {
            return link;
        }

        @NotNull
        public final String getIconUrl() {
            return this.iconUrl;
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ConfigData)) {
                return false;
            }

            ConfigData data = (ConfigData) obj;

            if (!Intrinsics.areEqual(this.name, data.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.type, data.type)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.value, data.value)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.link, data.link)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.iconUrl, data.iconUrl)) {
                return false;
            }

            return Intrinsics.areEqual(this.tag, data.tag);
        }

        public int hashCode() {
            return (
                    31 * (
                            31 * (
                                    31 * (
                                            31 * (
                                                    31 * this.name.hashCode() + this.type.hashCode()
                                            ) + this.value.hashCode()
                                    ) + this.link.hashCode()
                            ) + this.iconUrl.hashCode()
                    ) + this.tag.hashCode()
            );
        }

        @NotNull
        public String toString() {
            return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.value + StringDecoder.decode("") + this.link + StringDecoder.decode("") + this.iconUrl + StringDecoder.decode("") + this.tag + ')';
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ConfigLoader getInstance() {
            return ConfigLoader.getInstance();
        }
    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        @NotNull
        public static final ConfigLoader instance = new ConfigLoader();

        @NotNull
        public final ConfigLoader getInstance() {
            return instance;
        }
    }

    @NotNull
    public static final ConfigLoader getInstance() {
        return instance;
    }

    // Значения не сохраняются: вызовы выполняются только при инициализации класса
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final ConfigLoader instance = SingletonHolder.INSTANCE.getInstance();
}
