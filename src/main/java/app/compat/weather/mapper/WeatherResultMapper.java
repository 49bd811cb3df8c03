/*
 * Converts weather results in both directions between the stored Db* entity graph and the domain
 * bean graph. fromDb builds a fresh domain graph from a stored one. toDb builds a fresh entity
 * graph from a domain one. updateDb copies domain values onto an existing entity graph in place.
 * Each method walks the same shape: the top-level result, its single weather bean, the optional
 * astronomy, atmosphere, warn and wind children, and the forecast and hourly lists. A null
 * top-level input yields null, and a null child skips only that branch.
 */
package app.compat.weather.mapper;

import com.weathersdk.weather.domain.model.db.weather.DbAstronomyBean;
import com.weathersdk.weather.domain.model.db.weather.DbAtmosphereBean;
import com.weathersdk.weather.domain.model.db.weather.DbForecastBean;
import com.weathersdk.weather.domain.model.db.weather.DbHour24WthBean;
import com.weathersdk.weather.domain.model.db.weather.DbWarnBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.db.weather.DbWindBean;
import com.weathersdk.weather.domain.model.weather.AstronomyBean;
import com.weathersdk.weather.domain.model.weather.AtmosphereBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.Hour24WthBean;
import com.weathersdk.weather.domain.model.weather.WarnBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static conversion methods and keeps no state, so no instance is needed.
 */
public class WeatherResultMapper {

    /**
     * Copies the result's own fields, including its stored id, then the nested weather and its
     * children. When the entity has no weather, the returned result has no weather set. Otherwise
     * the forecast and hourly lists on the returned weather are always non-null, and they are
     * empty when the entity's lists are null or empty.
     */
    public static WeatherResultBean fromDb(DbWeatherResultBean dbBean) {
        if (dbBean == null) {
            return null;
        }

        // Arguments are positional, so their order must match the WeatherResultBean constructor.
        // Swapping two fields of the same type would still compile and would silently misplace
        // values.
        WeatherResultBean resultBean =  new WeatherResultBean(dbBean.getId(), dbBean.getCityId(), dbBean.getPubdate(),
                dbBean.getTimeOut(), dbBean.getNextTime(), dbBean.getCity(), dbBean.getTown(), dbBean.getState()
                , dbBean.getCountry(), dbBean.getRegion(), dbBean.getShowSource(), dbBean.getWeatherid()
                , dbBean.getCncode(), dbBean.getCurrentTime(), dbBean.getUtc());
        DbWeatherBean dbWeatherBean = dbBean.getWeather();

        // With no weather entity, the result carries only the top-level fields copied above.
        if (dbWeatherBean == null) {
            return resultBean;
        }

        // The foreign-key ids for atmosphere, astronomy, warn and wind are copied as stored, even
        // when the related entity below turns out to be null.
        WeatherBean weatherBean = new WeatherBean(dbWeatherBean.getId(), dbWeatherBean.getAtmosphereid(),
                dbWeatherBean.getAstronomyid(), dbWeatherBean.getWarnid(), dbWeatherBean.getWindid(), dbWeatherBean.getTemp(),
                dbWeatherBean.getFeels_like(), dbWeatherBean.getUv_index(), dbWeatherBean.getUv_desc(), dbWeatherBean.getMax(),
                dbWeatherBean.getMin(), dbWeatherBean.getCode(), dbWeatherBean.getConvertCode(), dbWeatherBean.getDescription(),
                dbWeatherBean.getDate(), dbWeatherBean.getDailyDesc());
        // The weather bean is attached before its children are filled in. The setters below mutate
        // this same object, so the returned result sees them.
        resultBean.setWeather(weatherBean);

        DbAstronomyBean dbAstronomyBean = dbWeatherBean.getAstronomy();
        if (dbAstronomyBean != null) {
            // Each child bean gets the parent weather id as its first argument, not an id read
            // from the child entity.
            weatherBean.setAstronomy(new AstronomyBean(dbWeatherBean.getId(), dbAstronomyBean.getSunrise(),
                    dbAstronomyBean.getSunset()));
        }

        DbAtmosphereBean dbAtmosphereBean = dbWeatherBean.getAtmosphere();
        if (dbAtmosphereBean != null) {
            weatherBean.setAtmosphere(new AtmosphereBean(dbWeatherBean.getId(), dbAtmosphereBean.getHumidity(),
                    dbAtmosphereBean.getVisibility()));
        }

        // An empty list rather than null is set when the entity has no forecasts, so code reading
        // the domain bean can iterate without a null check.
        List<ForecastBean> forecastBeanList = new ArrayList<>();
        if (dbWeatherBean.getForecast() != null && dbWeatherBean.getForecast().size() != 0) {
            for (DbForecastBean dbForecastBean : dbWeatherBean.getForecast()) {
                // Each forecast carries the parent weather id plus its own forecastid, and entries
                // keep the entity list's order.
                forecastBeanList.add(new ForecastBean(dbWeatherBean.getId(), dbForecastBean.getForecastid(),
                        dbForecastBean.getMax(), dbForecastBean.getMin(), dbForecastBean.getDay(),
                        dbForecastBean.getDate(), dbForecastBean.getCode(), dbForecastBean.getWspd(),
                        dbForecastBean.getDirection(), dbForecastBean.getDaycode(), dbForecastBean.getNightcode()));
            }
        }
        weatherBean.setForecast(forecastBeanList);

        // Hourly entries follow the forecast pattern: the list is always set and may be empty.
        // Each entry is tagged with the parent weather id and its own hour24wthid, and keeps its
        // isTimeOut flag.
        List<Hour24WthBean> hour24WthBeanList = new ArrayList<>();
        if (dbWeatherBean.getHour24_wth() != null && dbWeatherBean.getHour24_wth().size() != 0) {
            for (DbHour24WthBean dbHour24WthBean : dbWeatherBean.getHour24_wth()) {
                hour24WthBeanList.add(new Hour24WthBean(dbWeatherBean.getId(), dbHour24WthBean.getHour24wthid(),
                        dbHour24WthBean.getTemp(), dbHour24WthBean.getCode(), dbHour24WthBean.getPrec(),
                        dbHour24WthBean.getWspd(), dbHour24WthBean.getDirection(), dbHour24WthBean.getHour(), dbHour24WthBean.getIsTimeOut()));
            }
        }
        weatherBean.setHour24_wth(hour24WthBeanList);

        // Warn and wind are optional, and when the entity lacks them the domain fields stay unset.
        DbWarnBean dbWarnBean = dbWeatherBean.getWarn();
        if (dbWarnBean != null) {
            weatherBean.setWarn(new WarnBean(dbWeatherBean.getId(),dbWarnBean.getCode(),dbWarnBean.getTitle(),dbWarnBean.getDesc()
                    ,dbWarnBean.getStartHour(),dbWarnBean.getEndHour(),dbWarnBean.getIconUrl(),dbWarnBean.getBgUrl()));
        }

        DbWindBean dbWindBean = dbWeatherBean.getWind();
        if (dbWindBean != null) {
            weatherBean.setWind(new WindBean(dbWeatherBean.getId(),dbWindBean.getSpeed(),dbWindBean.getDirection(),dbWindBean.getCardinal()));
        }

        return resultBean;
    }

    /**
     * Writes a domain result's values onto an existing stored entity graph in place and returns
     * that same entity, keeping its stored identity. Neither the result id nor weatherid is
     * overwritten. No child entity or list element is created or removed: a child is updated only
     * when both sides have it. Returns null if either argument is null.
     */
    public static DbWeatherResultBean updateDb(DbWeatherResultBean dbBean, WeatherResultBean resultBean) {
        if (dbBean == null || resultBean == null) {
            return null;
        }

        dbBean.setCityId(resultBean.getCityId());
        dbBean.setPubdate(resultBean.getPubdate());
        dbBean.setTimeOut(resultBean.getTimeOut());
        dbBean.setNextTime(resultBean.getNextTime());
        dbBean.setCity(resultBean.getCity());
        dbBean.setTown(resultBean.getTown());
        dbBean.setState(resultBean.getState());
        dbBean.setCountry(resultBean.getCountry());
        dbBean.setRegion(resultBean.getRegion());
        dbBean.setShowSource(resultBean.getShowSource());
        dbBean.setCncode(resultBean.getCncode());
        dbBean.setCurrentTime(resultBean.getCurrentTime());
        dbBean.setUtc(resultBean.getUtc());
        DbWeatherBean dbWeatherBean = dbBean.getWeather();
        WeatherBean weatherBean = resultBean.getWeather();

        // If either side lacks a weather bean, only the top-level fields above are updated.
        if (dbWeatherBean == null || weatherBean == null) {
            return dbBean;
        }

        // Only the scalar weather fields are copied. The weather id and the foreign-key ids for
        // atmosphere, astronomy, warn and wind keep their stored values.
        dbWeatherBean.setTemp(weatherBean.getTemp());
        dbWeatherBean.setFeels_like(weatherBean.getFeels_like());
        dbWeatherBean.setUv_index(weatherBean.getUv_index());
        dbWeatherBean.setUv_desc(weatherBean.getUv_desc());
        dbWeatherBean.setMax(weatherBean.getMax());
        dbWeatherBean.setMin(weatherBean.getMin());
        dbWeatherBean.setCode(weatherBean.getCode());
        dbWeatherBean.setConvertCode(weatherBean.getConvertCode());
        dbWeatherBean.setDescription(weatherBean.getDescription());
        dbWeatherBean.setDate(weatherBean.getDate());
        dbWeatherBean.setDailyDesc(weatherBean.getDailyDesc());

        DbAstronomyBean dbAstronomyBean = dbWeatherBean.getAstronomy();
        AstronomyBean astronomyBean = weatherBean.getAstronomy();
        // Each child pair is updated only when both exist. A domain child with no stored
        // counterpart is dropped, and a stored child with no domain counterpart keeps its old
        // values.
        if (dbAstronomyBean != null && astronomyBean != null) {
            dbAstronomyBean.setSunrise(astronomyBean.getSunrise());
            dbAstronomyBean.setSunset(astronomyBean.getSunset());
        }

        DbAtmosphereBean dbAtmosphereBean = dbWeatherBean.getAtmosphere();
        AtmosphereBean atmosphereBean = weatherBean.getAtmosphere();
        if (dbAtmosphereBean != null && atmosphereBean != null) {
            dbAtmosphereBean.setHumidity(atmosphereBean.getHumidity());
            dbAtmosphereBean.setVisibility(atmosphereBean.getVisibility());
        }

        DbWarnBean dbWarnBean = dbWeatherBean.getWarn();
        WarnBean warnBean = weatherBean.getWarn();
        if (dbWarnBean != null && warnBean != null) {
            // The warn's own id and its link to the weather are left unchanged; only the display
            // fields are copied.
            dbWarnBean.setBgUrl(warnBean.getBgUrl());
            dbWarnBean.setCode(warnBean.getCode());
            dbWarnBean.setDesc(warnBean.getDesc());
            dbWarnBean.setEndHour(warnBean.getEndHour());
            dbWarnBean.setIconUrl(warnBean.getIconUrl());
            dbWarnBean.setStartHour(warnBean.getStartHour());
            dbWarnBean.setTitle(warnBean.getTitle());
        }

        DbWindBean dbWindBean = dbWeatherBean.getWind();
        WindBean windBean = weatherBean.getWind();
        if (dbWindBean != null && windBean != null) {
            dbWindBean.setCardinal(windBean.getCardinal());
            dbWindBean.setDirection(windBean.getDirection());
            dbWindBean.setSpeed(windBean.getSpeed());
        }

        List<DbForecastBean> dbForecastBeanList = dbWeatherBean.getForecast();
        List<ForecastBean> forecastBeanList = weatherBean.getForecast();
        // Forecasts are matched by list index, not by forecastid, and the stored list's length
        // drives the loop. With 7 stored and 5 domain entries, positions 0 to 4 are overwritten
        // and 5 and 6 keep their old data. With 5 stored and 7 domain entries, the last 2 domain
        // entries are ignored. A null or empty stored list means nothing is updated.
        if (dbForecastBeanList != null && dbForecastBeanList.size() != 0 && forecastBeanList != null) {
            for (int j = 0; j < dbForecastBeanList.size(); j++) {
                DbForecastBean dbForecastBean = dbForecastBeanList.get(j);
                if (j < forecastBeanList.size()) {
                    ForecastBean forecastBean = forecastBeanList.get(j);
                    // forecastid is not copied, so each stored row keeps its own id while taking
                    // the values found at the same position.
                    dbForecastBean.setDirection(forecastBean.getDirection());
                    dbForecastBean.setMax(forecastBean.getMax());
                    dbForecastBean.setMin(forecastBean.getMin());
                    dbForecastBean.setDay(forecastBean.getDay());
                    dbForecastBean.setDate(forecastBean.getDate());
                    dbForecastBean.setCode(forecastBean.getCode());
                    dbForecastBean.setWspd(forecastBean.getWspd());
                    dbForecastBean.setDaycode(forecastBean.getDaycode());
                    dbForecastBean.setNightcode(forecastBean.getNightcode());
                }
            }
        }

        List<DbHour24WthBean> dbHour24WthBeanList = dbWeatherBean.getHour24_wth();
        List<Hour24WthBean> hour24WthBeanList = weatherBean.getHour24_wth();
        // Hourly entries use the same index matching as forecasts. The stored list's length
        // governs, surplus stored entries keep their old values, surplus domain entries are
        // ignored, and hour24wthid is left unchanged.
        if (dbHour24WthBeanList != null && dbHour24WthBeanList.size() != 0 && hour24WthBeanList != null) {
            for (int j = 0; j < dbHour24WthBeanList.size(); j++) {
                DbHour24WthBean dbHour24WthBean = dbHour24WthBeanList.get(j);
                if (j < hour24WthBeanList.size()) {
                    Hour24WthBean hour24WthBean = hour24WthBeanList.get(j);
                    dbHour24WthBean.setTemp(hour24WthBean.getTemp());
                    dbHour24WthBean.setCode(hour24WthBean.getCode());
                    dbHour24WthBean.setPrec(hour24WthBean.getPrec());
                    dbHour24WthBean.setWspd(hour24WthBean.getWspd());
                    dbHour24WthBean.setDirection(hour24WthBean.getDirection());
                    dbHour24WthBean.setHour(hour24WthBean.getHour());
                    dbHour24WthBean.setIsTimeOut(hour24WthBean.getIsTimeOut());
                }
            }
        }

        return dbBean;
    }

    /**
     * Builds a new entity graph from a domain result. The top-level result, each forecast and each
     * hourly entry get a null id. The weather entity keeps the domain weather id, and its children
     * reuse that id. Returns null for a null input.
     */
    public static DbWeatherResultBean toDb(WeatherResultBean resultBean) {
        if (resultBean == null) {
            return null;
        }

        // Unlike fromDb, the result id is passed as null, while weatherid is still copied from the
        // domain bean.
        DbWeatherResultBean dbResultBean =  new DbWeatherResultBean(null, resultBean.getCityId(), resultBean.getPubdate(),
                resultBean.getTimeOut(), resultBean.getNextTime(), resultBean.getCity(), resultBean.getTown(), resultBean.getState()
                , resultBean.getCountry(), resultBean.getRegion(), resultBean.getShowSource(), resultBean.getWeatherid()
                , resultBean.getCncode(), resultBean.getCurrentTime(), resultBean.getUtc());
        WeatherBean weatherBean = resultBean.getWeather();

        if (weatherBean == null) {
            return dbResultBean;
        }

        DbWeatherBean dbWeatherBean = new DbWeatherBean(weatherBean.getId(), weatherBean.getAtmosphereid(), weatherBean.getAstronomyid()
                , weatherBean.getWarnid(), weatherBean.getWindid(), weatherBean.getTemp(), weatherBean.getFeels_like()
                , weatherBean.getUv_index(), weatherBean.getUv_desc(), weatherBean.getMax(), weatherBean.getMin()
                , weatherBean.getCode(), weatherBean.getConvertCode(), weatherBean.getDescription()
                , weatherBean.getDate(), weatherBean.getDailyDesc());
        // Relations are attached by assigning the entity's public fields directly, not through
        // setters.
        dbResultBean.weather = dbWeatherBean;

        AstronomyBean astronomyBean = weatherBean.getAstronomy();
        if (astronomyBean != null) {
            // Child entities take the weather id as their first constructor argument, which
            // mirrors how fromDb builds the domain children.
            dbWeatherBean.astronomy = new DbAstronomyBean(weatherBean.getId(), astronomyBean.getSunrise(),
                    astronomyBean.getSunset());
        }

        AtmosphereBean atmosphereBean = weatherBean.getAtmosphere();
        if (atmosphereBean != null) {
            dbWeatherBean.atmosphere = new DbAtmosphereBean(weatherBean.getId(), atmosphereBean.getHumidity(),
                    atmosphereBean.getVisibility());
        }

        // Both lists are always assigned and are empty when the domain lists are null or empty.
        // Each entry has a null id but keeps its forecastid or hour24wthid.
        List<DbForecastBean> dbForecastBeanList = new ArrayList<>();
        if (weatherBean.getForecast() != null && weatherBean.getForecast().size() != 0) {
            for (ForecastBean forecastBean : weatherBean.getForecast()) {
                dbForecastBeanList.add(new DbForecastBean(null, forecastBean.getForecastid(),
                        forecastBean.getMax(), forecastBean.getMin(), forecastBean.getDay(),
                        forecastBean.getDate(), forecastBean.getCode(), forecastBean.getWspd(),
                        forecastBean.getDirection(), forecastBean.getDaycode(), forecastBean.getNightcode()));
            }
        }
        dbWeatherBean.forecast = dbForecastBeanList;

        List<DbHour24WthBean> dbHour24WthBeanList = new ArrayList<>();
        if (weatherBean.getHour24_wth() != null && weatherBean.getHour24_wth().size() != 0) {
            for (Hour24WthBean hour24WthBean : weatherBean.getHour24_wth()) {
                dbHour24WthBeanList.add(new DbHour24WthBean(null, hour24WthBean.getHour24wthid(),
                        hour24WthBean.getTemp(), hour24WthBean.getCode(), hour24WthBean.getPrec(),
                        hour24WthBean.getWspd(), hour24WthBean.getDirection(), hour24WthBean.getHour(), hour24WthBean.getIsTimeOut()));
            }
        }
        dbWeatherBean.hour24_wth = dbHour24WthBeanList;

        // Warn and wind entities are created only when the domain bean has them; otherwise those
        // fields stay unset on the new entity.
        WarnBean warnBean = weatherBean.getWarn();
        if (warnBean != null) {
            dbWeatherBean.warn = new DbWarnBean(weatherBean.getId(),warnBean.getCode(),warnBean.getTitle(),warnBean.getDesc()
                    ,warnBean.getStartHour(),warnBean.getEndHour(),warnBean.getIconUrl(),warnBean.getBgUrl());
        }

        WindBean windBean = weatherBean.getWind();
        if (windBean != null) {
            dbWeatherBean.wind = new DbWindBean(weatherBean.getId(),windBean.getSpeed(),windBean.getDirection(),windBean.getCardinal());
        }

        return dbResultBean;
    }
}
