package app.weather.service.manager.api;

import static org.junit.Assert.assertEquals;

import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.weather.ForecastBean;
import com.weathersdk.weather.domain.model.weather.Hour24WthBean;
import com.weathersdk.weather.domain.model.weather.WarnBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

    private final BaseApi api = new BaseApi() {
    };

    private static Hour24WthBean hour(int value) {
        Hour24WthBean bean = new Hour24WthBean();
        bean.setHour(value);
        return bean;
    }

    private static ForecastBean day(int max, int min) {
        ForecastBean bean = new ForecastBean();
        bean.setMax(max);
        bean.setMin(min);
        return bean;
    }

    @Test
    public void hoursBeforeTheCurrentOneArePastAndLaterOnesComing() {
        WeatherBean weather = new WeatherBean();
        weather.setHour24_wth(Arrays.asList(hour(12), hour(13), hour(14), hour(15), hour(9)));
        api.setHour24TimeOut(weather, true, 14);
        List<Integer> flags = new ArrayList<>();
        for (Hour24WthBean bean : weather.getHour24_wth()) {
            flags.add(bean.getIsTimeOut());
        }
        // Once the current hour is reached, every later entry counts as coming.
        assertEquals(Arrays.asList(-1, -1, 0, 1, 1), flags);
    }

    @Test
    public void resultGetsItsLogIdUnsetForecastBoundsAndWarningHours() {
        WeatherBean weather = new WeatherBean();
        weather.setMax(30);
        weather.setMin(18);
        weather.setForecast(Arrays.asList(day(-1000, 0), day(27, 16)));
        WarnBean warn = new WarnBean();
        warn.setCode(3);
        warn.setStartHour(-1);
        warn.setEndHour(20);
        weather.setWarn(warn);
        WeatherResultBean result = new WeatherResultBean();
        result.setWeather(weather);
        DataBean<WeatherResultBean> data = new DataBean<>();
        data.setLogId(77L);
        data.setResult(result);

        WeatherResultBean processed = api.processResult(RuntimeEnvironment.getApplication(), data);

        assertEquals(77L, processed.getWeatherid());
        assertEquals(30, weather.getForecast().get(0).getMax());
        assertEquals(18, weather.getForecast().get(0).getMin());
        assertEquals(27, weather.getForecast().get(1).getMax());
        // One unknown warning hour resets both to the default window.
        assertEquals(4, warn.getStartHour());
        assertEquals(10, warn.getEndHour());
    }
}
