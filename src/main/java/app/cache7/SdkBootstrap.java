package app.cache7;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.net3.ApiRequest;
import app.net3.HttpRequester;
import app.main.core.feature.tracking.EventTracker;
import app.camera.util.ClientInfo;
import app.settings.SdkConfig2;
import app.main.core.settings.TemplateFeedPresenter;
import app.main.core.web.UrlHandler;

/**
 * Registers the app's callbacks with the SDK, the HTTP layer and the URL handler. Call once with a
 * context before any of them is used.
 */
public class SdkBootstrap {


    public static void init(Context context) {
        try {

            // Any exception while configuring the SDK is swallowed, so a failed build leaves the
            // SDK unconfigured but still lets the network providers below be installed.
            SdkConfig2.Builder builder = SdkConfig2.init(context);
            builder.setTemplateFeedPresenter(new TemplateFeedPresenter() {

                @Override
                public String getToken() {
                    return app.camera.util.CameraPrefs.getInstance().getToken();
                }

                @Override
                public void setToken(String token) {
                    app.camera.util.CameraPrefs.getInstance().setToken(token);
                }

                @Override
                public void onReset(boolean b) {
                    // The flag passed in is not read; every reset turns the wallpaper setting off.
                    app.camera.util.CameraPrefs.getInstance().setWallpaperEnabled(false);
                }

                @Override
                public boolean isEnabled() {
                    return app.camera.util.CameraPrefs.getInstance().isEnabled();
                }
            });
            builder.setReportSink(new EventTracker());
            builder.build();
        } catch (Exception e) {
            // ignore
        }


        // These run outside the try, so an exception thrown here propagates to the caller.
        ApiRequest.setBaseInfoProvider(ClientInfo::init);
        ApiRequest.setHostProvider(s -> UrlHandler.INSTANCE.handle(context, s));
        // A JSON failure only logs, so the supplier can return an object with part of the client
        // info or none of it, never null.
        HttpRequester.setJsonSupplier(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                ClientInfo.init(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        });
        HttpRequester.setRequestHandler(s -> UrlHandler.INSTANCE.handle(context, s));

    }

}
