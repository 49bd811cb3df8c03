/*
 * Configures image saving and the two network request classes from a single context.
 * ImageSaveConfig gets SdkOptions backed by CameraPrefs, so its key reads and writes the stored
 * tree URI. Any exception during that setup is swallowed, so the network setup below still runs.
 * ApiRequest and HttpRequester then receive client info and a signature builder that keeps the
 * context captured here.
 */
package app.cache7;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.net3.ApiRequest;
import app.net3.HttpRequester;
import app.analytics.event.ReportSinkImpl;
import app.camera.util.ClientInfo;
import app.settings.ImageSaveConfig;
import app.settings.SdkOptions;
import app.net.SignatureParamsBuilder;

public class SdkBootstrap {


    public static void init(Context context) {
        try {

            ImageSaveConfig.Builder builder = ImageSaveConfig.init(context);
            builder.setOptions(new SdkOptions() {

                @Override
                public String getKey() {
                    return app.camera.util.CameraPrefs.getInstance().getTreeUri();
                }

                @Override
                public void setKey(String token) {
                    app.camera.util.CameraPrefs.getInstance().setTreeUri(token);
                }

                @Override
                public void setDebug(boolean b) {
                    app.camera.util.CameraPrefs.getInstance().setWallpaperEnabled(false);
                }

                @Override
                public boolean isDebug() {
                    return app.camera.util.CameraPrefs.getInstance().isSdCardEnabled();
                }
            });
            builder.setReportSink(new ReportSinkImpl());
            builder.validate();
        } catch (Exception e) {
            // ignore
        }


        ApiRequest.setBaseInfoProvider(ClientInfo::fillClientInfo);
        ApiRequest.setSigner(s -> SignatureParamsBuilder.buildSignature(context, s));
        // A new JSONObject is built on each call. If filling it fails, the stack trace is printed
        // and the partly filled object is still returned.
        HttpRequester.setBaseInfoProvider(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                ClientInfo.fillClientInfo(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        });
        HttpRequester.setCookieProvider(s -> SignatureParamsBuilder.buildSignature(context, s));

    }

}
