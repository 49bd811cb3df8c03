// Stand-in for the weather SDK (closed): its weather database. Keeps nothing: no city has cached
// weather.
package com.weathersdk.weather.dao.helper;

import android.content.Context;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.Collections;
import java.util.List;

public final class DaoHelper {
    private static final DaoHelper INSTANCE = new DaoHelper();

    private DaoHelper() {
    }

    public static DaoHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void initDao() {
    }

    public DbWeatherResultBean returnQueryDataByCity(CityInfo cityInfo) {
        return null;
    }

    public List<DbWeatherResultBean> returnQueryData() {
        return Collections.emptyList();
    }

    public void curdResult(WeatherResultBean result, CityInfo cityInfo) {
    }

    public void delete(DbWeatherResultBean result) {
    }
}
