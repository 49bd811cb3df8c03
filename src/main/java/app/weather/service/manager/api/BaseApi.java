/*
 * Shared base for weather APIs that turns a parsed SDK response into a finished WeatherResultBean.
 * processResult stamps the log id and fills the derived description and code fields. It then marks
 * hourly entries against the local hour, fills in default warning hours and fills in unset
 * forecast extremes. The class also supplies one static OkHttpClient and a Gson instance to
 * subclasses, filters city search results by place type, and offers getLocalWeather as an empty
 * hook for subclasses to override.
 */
package app.weather.service.manager.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.Hour24WthBean;
import com.weathersdk.weather.domain.model.weather.WarnBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.weather.service.manager.WeatherCallback;
import app.common.util.StringDecoder;

public abstract class BaseApi {
	public static OkHttpClient client;
	public Gson gson = new Gson();

	/**
	 * Builds the client lazily on the first call, with a 20 000 ms connect timeout; the field is
	 * static, so all BaseApi instances and subclasses share one client.
	 */
	public OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient();
			// the configured builder's client replaces the plain one
			client = client.newBuilder()
					.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS).build();
		}
		return client;
	}

	public List<Call> calls = new ArrayList<Call>();

	/**
	 * Empty here; subclasses override it to answer through the callback.
	 */
	public void getLocalWeather(WeatherCallback callback, CityInfo cityInfo, BasicModel params) {
	}

	/**
	 * Marks each hourly entry -1, 0 or 1 relative to localHour. While isHint holds, entries whose
	 * hour differs get -1. The first entry that matches gets 0 and clears isHint; after that,
	 * matches get 0 and all others get 1. Example with localHour 14 and hours 12, 13, 14, 15: -1,
	 * -1, 0, 1. If no hour matches, every entry gets -1, and null entries are skipped without
	 * changing isHint.
	 */
	public final void setHour24TimeOut(WeatherBean model, boolean isHint, int localHour) {
		List<Hour24WthBean> hour24WthList = model.getHour24_wth();
		if (hour24WthList == null || hour24WthList.size() == 0) {
			return;
		}
		for (int i = 0; i < hour24WthList.size(); i++) {
			Hour24WthBean temp = hour24WthList.get(i);
			if (temp == null) {
				continue;
			}
			if (isHint && (localHour > temp.getHour() || localHour < temp.getHour())) {
				temp.setIsTimeOut(-1);
			} else {
				if (localHour == temp.getHour()) {
					temp.setIsTimeOut(0);
				} else {
					temp.setIsTimeOut(1);
				}
				isHint = false;
			}
		}
	}

	public final void setForecastMaxMin(WeatherBean model) {
		List<ForecastBean> forecastList = model.getForecast();
		if (forecastList == null || forecastList.size() == 0) {
			return;
		}
		for (int i = 0; i < forecastList.size(); i++) {
			ForecastBean temp = forecastList.get(i);
			// Both -1000 and 0 count as unset and are replaced by the model's overall max or min;
			// any other value is kept.
			if (temp.getMax() == -1000 || temp.getMax() == 0) {
				temp.setMax(model.getMax());
			}
			if (temp.getMin() == -1000 || temp.getMin() == 0) {
				temp.setMin(model.getMin());
			}
		}
	}

	public CityResultBean filterCityPlaces(Context context, DataBean result) {
		CityResultBean cityResultBean = (CityResultBean) result.getResult();
		List<CityInfo> placesList = new ArrayList<>();
		// Builds a new list that keeps, in order, only the non-null places whose place type equals
		// the decoded constant; when there are no places, the result list is empty.
		if (cityResultBean != null && cityResultBean.getPlace() != null && cityResultBean.getPlace().size() != 0) {
			for (int i = 0; i < cityResultBean.getPlace().size(); i++) {
				CityInfo temp = cityResultBean.getPlace().get(i);
				if (temp == null) {
					continue;
				}
				if (StringDecoder.decode("Vg==").equals(temp.getPlaceType())) {
					placesList.add(temp);
				}
			}
		}
		cityResultBean.setPlace(placesList);
		return cityResultBean;
	}

	public final void setWarnDefaults(WeatherBean weatherBean) {
		WarnBean warnBean = weatherBean.getWarn();
		// A warning counts as present when its code is non-zero or its description is non-empty.
		// If either hour is -1, both hours are overwritten, so a start of 6 with an end of -1
		// becomes 4 and 10.
		if (warnBean != null && ((warnBean.getCode() != 0) || !TextUtils.isEmpty(warnBean.getDesc()))) {
			if (warnBean.getStartHour() == -1 || warnBean.getEndHour() == -1) {
				warnBean.setStartHour(4);
				warnBean.setEndHour(10);
			}
		}
	}

	public WeatherResultBean processResult(Context context, DataBean result) {
		long logId = result.getLogId();
		WeatherResultBean resultBean = (WeatherResultBean) result.getResult();
		resultBean.setWeatherid(logId);
		WeatherBean weatherBean = resultBean.getWeather();
		if (weatherBean != null) {
			weatherBean.setDailyDesc(WeatherUtils.getDailyDesc(context, resultBean));
			weatherBean.setConvertCode(WeatherUtils.changeCode(resultBean, weatherBean.getCode()));
			// The local hour comes from the response's utc value and has to be known before the
			// hourly pass runs; when weather is null, only the weather id is set.
			Calendar timeCalendar = WeatherUtils.compareTimeZone(resultBean.getUtc());
			int localHour = timeCalendar.get(Calendar.HOUR_OF_DAY);
			setHour24TimeOut(weatherBean, true, localHour);
			// 预警默认
			setWarnDefaults(weatherBean);
			// forecast max min 默认
			setForecastMaxMin(weatherBean);
		}
		return resultBean;
	}
}
