/*
 * Answers local weather requests from the cache: getLocalWeather asks the WeatherManager singleton
 * for the cached weather of the given city and hands the result straight to the callback's
 * onSuccess.
 */
package app.weather.service.manager.local;

import android.content.Context;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import app.weather.service.manager.WeatherCallback;
import app.weather.service.manager.WeatherManager;
import app.weather.service.manager.api.BaseApi;

public class LocalWeatherApi extends BaseApi {

    public Context context;

    public LocalWeatherApi(Context context) {
        this.context = context;
    }

    @Override
    public void getLocalWeather(WeatherCallback callback, CityInfo cityInfo, BasicModel params) {
        // The base implementation is empty, so the cache lookup below does all the work.
        super.getLocalWeather(callback, cityInfo, params);
        WeatherManager.getInstance().getCachedWeatherByCity(context, new IWeatherCallBack.IWeatherCacheInfo() {
            @Override
            public void onComplete(WeatherResultBean result) {
                callback.onSuccess(result);
            }
        }, cityInfo);
    }
}
