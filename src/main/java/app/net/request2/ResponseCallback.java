package app.net.request2;

import android.text.TextUtils;

import com.weathersdk.ServerException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.weather.service.manager.TextCallback;
import app.common.util.StringDecoder;

public class ResponseCallback implements Callback {
    public TextCallback callback;

    public ResponseCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if(callback != null) {
            callback.onFailure(new ServerException(1004, formatStackTrace(e)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(callback != null) {
            WeatherRequests.addCall(call);
            //解析response
            String result = null;
            if(response != null && response.body() != null) {
                int responeCode = response.code();
                if(responeCode == 200 || responeCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    try {
                        result = response.body().string();
                        if(TextUtils.isEmpty(result)) {
                            callback.onFailure(new ServerException(1000, StringDecoder.decode("")));
                        } else {
                            callback.onResult(result);
                        }
                    } catch (Exception e) {
                        if(!e.toString().contains(StringDecoder.decode(""))){
                            callback.onFailure(new ServerException(1003, formatStackTrace(e)));
                        }
                    }
                } else {
                    callback.onFailure(new ServerException(responeCode, response.message()));
                }
            } else {
                callback.onFailure(new ServerException(1000, StringDecoder.decode("")));
            }
        }
        if(response != null && response.body() != null) {
            response.body().close();
        }
    }

    public final String formatStackTrace(Exception e) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] elements = e.getStackTrace();
        sb.append(e.toString());
        if(elements != null && elements.length > 0) {
            for(int i = 0; i < elements.length; i++) {
                sb.append("\n");
                sb.append(elements[i].toString());
            }
        }
        return sb.toString();
    }

}
