package app.compat.weather.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.weathersdk.weather.domain.model.db.weather.DbForecastBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherResultMapperTest {

    private static WeatherResultBean result(String city, WeatherBean weather) {
        WeatherResultBean bean = new WeatherResultBean(9L, 101L, "pub", 0L, 0L, city, "town", "state",
                "country", "region", 1, 77L, "cn", 0L, "+08:00");
        bean.setWeather(weather);
        return bean;
    }

    private static WeatherBean weather(long id) {
        return new WeatherBean(id, 1L, 2L, 3L, 4L, 20, 19, 5, "uv", 25, 15, 1, 1, "sunny", "date", "desc");
    }

    @Test
    public void storedRowIsNewButKeepsWeatherIdsAndChildren() {
        WeatherBean weather = weather(42L);
        weather.setWind(new WindBean(0L, 3, "N", "north"));
        weather.setForecast(Collections.singletonList(new ForecastBean(0L, 5L, 30, 20, "Mon", "d", 1, 2, "E", 3, 4)));

        DbWeatherResultBean db = WeatherResultMapper.toDb(result("Paris", weather));

        assertNull(db.getId());
        assertEquals("Paris", db.getCity());
        assertEquals(Long.valueOf(42L), db.getWeather().getId());
        assertEquals(Long.valueOf(42L), db.getWeather().getWind().getId());
        assertNull(db.getWeather().getForecast().get(0).getId());
        assertEquals(5L, db.getWeather().getForecast().get(0).getForecastid());
        assertEquals(0, db.getWeather().getHour24_wth().size());

        WeatherResultBean back = WeatherResultMapper.fromDb(db);
        assertEquals("north", back.getWeather().getWind().getCardinal());
        assertEquals(30, back.getWeather().getForecast().get(0).getMax());
    }

    @Test
    public void updateMatchesForecastsByPositionAndKeepsExtraStoredDays() {
        DbWeatherBean dbWeather = new DbWeatherBean(42L, 1L, 2L, 3L, 4L, 0, 0, 0, "", 0, 0, 0, 0, "", "", "");
        dbWeather.forecast = new ArrayList<>(Arrays.asList(
                new DbForecastBean(1L, 1L, 10, 0, "a", "", 0, 0, "", 0, 0),
                new DbForecastBean(2L, 2L, 11, 0, "b", "", 0, 0, "", 0, 0),
                new DbForecastBean(3L, 3L, 12, 0, "c", "", 0, 0, "", 0, 0)));
        DbWeatherResultBean db = new DbWeatherResultBean(7L, 1L, "", 0L, 0L, "Old", "", "", "", "", 0, 5L, "", 0L, "");
        db.weather = dbWeather;

        WeatherBean weather = weather(99L);
        List<ForecastBean> fresh = Arrays.asList(
                new ForecastBean(0L, 8L, 30, 1, "x", "", 0, 0, "", 0, 0),
                new ForecastBean(0L, 9L, 31, 1, "y", "", 0, 0, "", 0, 0));
        weather.setForecast(fresh);

        assertSame(db, WeatherResultMapper.updateDb(db, result("New", weather)));

        assertEquals("New", db.getCity());
        assertEquals(Long.valueOf(7L), db.getId());
        assertEquals(5L, db.getWeatherid());
        assertEquals(3, dbWeather.getForecast().size());
        assertEquals(30, dbWeather.getForecast().get(0).getMax());
        assertEquals(31, dbWeather.getForecast().get(1).getMax());
        assertEquals(12, dbWeather.getForecast().get(2).getMax());
        assertEquals(1L, dbWeather.getForecast().get(0).getForecastid());
        assertEquals(20, dbWeather.getTemp());
    }

    @Test
    public void resultWithoutWeatherKeepsOnlyTopLevelFields() {
        DbWeatherResultBean db = new DbWeatherResultBean(7L, 1L, "", 0L, 0L, "Rome", "", "", "", "", 0, 5L, "", 0L, "");

        WeatherResultBean bean = WeatherResultMapper.fromDb(db);

        assertEquals("Rome", bean.getCity());
        assertNull(bean.getWeather());
        assertNull(WeatherResultMapper.fromDb(null));
    }
}
