/*
 * Turns a raw JSON weather response into a processed result and reports it. parseResponse parses
 * the text with Gson and rejects a null response with code 1000, or missing data or result with
 * code 1002, through a ServerException. Otherwise it runs BaseApi.processResult, stores the result
 * through the WeatherManager singleton and then calls onSuccess.
 */
package app.weather.service.manager.network;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import app.common.util.StringDecoder;
import app.weather.service.manager.WeatherManager;
import app.weather.service.manager.api.BaseApi;

public class WeatherNetworkApi extends BaseApi {

    public Context context;

    public WeatherNetworkApi(Context context) {
        this.context = context;
    }

    public void parseResponse(IWeatherCallBack.IWeatherInfo callback, String msg) {
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson can build
        // BaseModel<DataBean<WeatherResultBean>>; malformed JSON makes Gson throw instead of
        // reaching onFailure.
        BaseModel<DataBean<WeatherResultBean>> response = gson.fromJson(msg, new TypeToken<BaseModel<DataBean<WeatherResultBean>>>() {
        }.getType());
        if (response == null) {
            callback.onFailure(new ServerException(1000, StringDecoder.decode("h/aTsvLEg63Mhc7F")));
            return;
        }
        if (response.getData() == null || response.getData().getResult() == null) {
            callback.onFailure(new ServerException(1002, StringDecoder.decode("h/a0sOfAj6D9iN3o3O3V")));
            return;
        }
        WeatherResultBean resultBean = processResult(context, response.getData());
        // The result is saved before onSuccess runs, under a newly created CityInfo.
        WeatherManager.getInstance().saveWeather(context, resultBean, new CityInfo());
        callback.onSuccess(resultBean);
    }
}
