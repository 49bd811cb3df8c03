// Stand-in for the weather SDK (closed): the callbacks that deliver locations, cities and weather.
package com.weathersdk;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.List;

public interface IWeatherCallBack {

    interface ILocationInfo {
        void onComplete(CityInfo cityInfo);
    }

    interface ICityInfo {
        void onSuccess(CityResultBean result);

        void onFailure(ServerException exception);
    }

    interface IWeatherInfo {
        void onSuccess(WeatherResultBean result);

        void onFailure(ServerException exception);
    }

    interface IWeatherCacheInfo {
        void onComplete(WeatherResultBean result);
    }

    interface IWeatherCacheInfos {
        void onComplete(List<WeatherResultBean> results);
    }
}
