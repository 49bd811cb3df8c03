/*
 * Fetches weather for a CityInfo over HTTP, stores the parsed result and passes it to a
 * WeatherCallback. getLocalWeather builds the URL from the config base URL and weather path,
 * enqueues the request on the inherited client and records the Call in the inherited calls
 * collection. The TextCallback then parses the body and runs processResult. It saves a timestamp
 * through WeatherUtils and the result through the WeatherManager singleton, and only then calls
 * onSuccess.
 */
package app.weather.service.manager.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import okhttp3.Call;
import okhttp3.Request;

import app.net.request2.WeatherApiConfig;
import app.net.request2.WeatherRequests;
import app.net.request2.ResponseCallback;
import app.weather.service.manager.TextCallback;
import app.weather.service.manager.WeatherCallback;
import app.weather.service.manager.WeatherManager;
import app.common.util.StringDecoder;

public class WeatherApi extends BaseApi {

    public Context context;

    public WeatherApi(Context context) {
        this.context = context;
    }

    /**
     * A null callback makes the method return at once. The handler captures cityInfo, so the
     * weather it saves goes with the same CityInfo that built the URL.
     */
    @Override
    public void getLocalWeather(final WeatherCallback callback, final CityInfo cityInfo, BasicModel basicModel) {
        final Request.Builder builder = new Request.Builder();
        if (callback == null) return;
        StringBuilder url = new StringBuilder();
        url.append(WeatherApiConfig.getBaseUrl() + WeatherApiConfig.weatherPath);
        String weather = WeatherRequests.buildUrl(context, url.toString(), null, null, cityInfo, basicModel);
        builder.url(weather);
        Call call = getClient().newCall(builder.build());

        call.enqueue(new ResponseCallback(new TextCallback() {
            @Override
            public void onResult(String result) {
                BaseModel<DataBean<WeatherResultBean>> baseModel =
                        gson.fromJson(result, new TypeToken<BaseModel<DataBean<WeatherResultBean>>>() {
                        }.getType());
                // A null parse result, which Gson gives for an empty body, is reported as code
                // 1000. JSON that is present but has no data or no result is reported as code
                // 1002.
                if (baseModel == null) {
                    callback.onFailure(new ServerException(1000, StringDecoder.decode("h/aTsvLEg63Mhc7F")));
                    return;
                }
                if (baseModel.getData() != null && baseModel.getData().getResult() != null) {
                    WeatherResultBean weatherBean = processResult(context, baseModel.getData());
                    // Both saves run before onSuccess and only on this success path, so parse or
                    // server failures leave stored data and the saved time unchanged.
                    WeatherUtils.saveIPLocationTime(context);
                    WeatherManager.getInstance().saveWeather(context, weatherBean, cityInfo);
                    callback.onSuccess(weatherBean);
                } else {
                    callback.onFailure(new ServerException(1002, StringDecoder.decode("h/a0sOfAj6D9iN3o3O3V")));
                }
            }

            @Override
            public void onFailure(ServerException e) {
                callback.onFailure(e);
            }
        }));
        // The Call is added after enqueue, so it may already have completed by the time it is
        // recorded.
        calls.add(call);
    }
}
