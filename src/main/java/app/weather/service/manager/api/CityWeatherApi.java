/*
 * Looks up a city by id over HTTP and hands the parsed result to a CityCallback. fetchCity builds
 * the URL from WeatherApiConfig's base URL and city path plus whatever WeatherRequests.buildUrl
 * adds, then enqueues the request on the client inherited from BaseApi. The TextCallback parses
 * the body with the inherited gson and reports either a CityResultBean from filterCityPlaces or a
 * ServerException. Every outcome, including errors passed up by ResponseCallback, reaches the
 * caller only through the callback.
 */
package app.weather.service.manager.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityResultBean;

import okhttp3.Request;

import app.net.request2.WeatherApiConfig;
import app.net.request2.WeatherRequests;
import app.net.request2.ResponseCallback;
import app.weather.service.manager.CityCallback;
import app.weather.service.manager.TextCallback;
import app.common.util.StringDecoder;

public class CityWeatherApi extends BaseApi {
    public Context context;

    // Decoded once at class load; the result is not kept
    static {
        StringDecoder.decode("JQtNND4OH0s2CDMPSToeCB5WJxQ=");
    }

    public CityWeatherApi(Context context) {
        this.context = context;
    }

    /**
     * A null callback makes the method return before any request is built, so no network call is
     * made. The id goes to buildUrl with a decoded key and a null CityInfo, the reverse of
     * WeatherApi, which passes a CityInfo and no id.
     */
    public void fetchCity(final CityCallback callback, String city_id, BasicModel basicModel) {
        final Request.Builder builder = new Request.Builder();
        if (callback == null) return;
        StringBuilder url = new StringBuilder();
        url.append(WeatherApiConfig.getBaseUrl() + WeatherApiConfig.cityPath);
        String city = WeatherRequests.buildUrl(context, url.toString(), StringDecoder.decode("DwtUMA=="), city_id, null, basicModel);
        builder.url(city);

        getClient().newCall(builder.build())
                .enqueue(new ResponseCallback(new TextCallback() {
                    @Override
                    public void onResult(String result) {
                        // Gson gives null for an empty body, which lands in the code 1000 branch
                        // below. A body that parses but lacks data or data.result gets code 1002
                        // instead.
                        BaseModel<DataBean<CityResultBean>> baseModel =
                                gson.fromJson(result, new TypeToken<BaseModel<DataBean<CityResultBean>>>() {
                                }.getType());
                        if (baseModel == null) {
                            callback.onFailure(new ServerException(1000, StringDecoder.decode("h/aTsvLEg63Mhc7F")));
                            return;
                        }
                        if (baseModel.getData() != null && baseModel.getData().getResult() != null) {
                            // filterCityPlaces is reached only when both data and its result are
                            // non-null, so it can rely on both.
                            CityResultBean cityWeatherBean = filterCityPlaces(context, baseModel.getData());

                            callback.onSuccess(cityWeatherBean);
                        } else {
                            callback.onFailure(new ServerException(1002, StringDecoder.decode("h/a0sOfAj6D9iN3o3O3V")));
                        }
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        // Errors that ResponseCallback reports are forwarded unchanged, so the
                        // caller sees their codes as they are.
                        callback.onFailure(e);
                    }
                }));
    }
}
