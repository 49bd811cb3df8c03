/*
 * Declares, as abstract methods with no shared state, what a weather data source must provide:
 * setup through init with a context, URL and model, and location, city and weather lookups that
 * return results through IWeatherCallBack callback types. It also covers reading one or all cached
 * entries, deleting a cached city, and teardown through destory.
 */
package app.weather.service.provider;

import android.content.Context;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;

public abstract class WeatherProvider {
	public abstract void getLocationInfo(IWeatherCallBack.ILocationInfo callback);

	public abstract void getCityInfoByName(IWeatherCallBack.ICityInfo callback, String cityName);

	public abstract void deleteCacheInfo(CityInfo cityInfo);

	public abstract void destory();

	public abstract void init(Context context, String url, BasicModel model);

	public abstract void getWeatherInfo(IWeatherCallBack.IWeatherInfo callback, CityInfo cityInfo);

	public abstract void getAutoWeatherInfo(IWeatherCallBack.IWeatherInfo callback, CityInfo cityInfo);

	public abstract void getLocalWeatherByCityInfo(IWeatherCallBack.IWeatherCacheInfo callback, CityInfo cityInfo);

	public abstract void getLocalWeatherList(IWeatherCallBack.IWeatherCacheInfos callback);
}
