package app.weather.service.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.common.util.StringDecoder;
import app.net.request2.WeatherApiConfig;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {

    private HttpServer server;
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final List<Object> outcomes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        WeatherApiConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/weather/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final IWeatherCallBack.IWeatherInfo callback = new IWeatherCallBack.IWeatherInfo() {
        @Override
        public void onSuccess(WeatherResultBean result) {
            outcomes.add(result == null ? "no weather" : result);
        }

        @Override
        public void onFailure(ServerException exception) {
            outcomes.add(exception);
        }
    };

    private Object await() throws Exception {
        for (int i = 0; i < 500 && outcomes.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcomes.get(0);
    }

    @Test
    public void cityWeatherComesFromTheServerWithForecastBoundsFilledIn() throws Exception {
        answer.set("{\"data\":{\"logId\":42,\"result\":{\"city\":\"Lyon\",\"utc\":\"+1\","
                + "\"weather\":{\"temp\":21,\"max\":30,\"min\":12,"
                + "\"forecast\":[{\"max\":0,\"min\":14},{\"max\":-1000,\"min\":0}]}}}}");
        Context context = RuntimeEnvironment.getApplication();
        CityInfo lyon = new CityInfo();
        lyon.setCityId(2996944);

        WeatherManager.getInstance().refreshWeather(context, lyon, callback, null, false);

        WeatherResultBean result = (WeatherResultBean) await();
        assertEquals("Lyon", result.getCity());
        assertEquals(42, result.getWeatherid());
        WeatherBean weather = result.getWeather();
        assertEquals(21, weather.getTemp());
        assertEquals(30, weather.getForecast().get(0).getMax());
        assertEquals(14, weather.getForecast().get(0).getMin());
        assertEquals(30, weather.getForecast().get(1).getMax());
        assertEquals(12, weather.getForecast().get(1).getMin());
    }

    @Test
    public void anAnswerWithoutResultFallsBackToTheCachedWeather() throws Exception {
        answer.set("{\"data\":{\"logId\":7}}");
        Context context = RuntimeEnvironment.getApplication();

        WeatherManager.getInstance().refreshWeather(context, new CityInfo(), callback, null, false);

        assertEquals("no weather", await());
    }

    @Test
    public void aRefreshThatCannotLocateAnswersOnlyOnce() throws Exception {
        answer.set("{\"data\":{\"logId\":7}}");
        Context context = RuntimeEnvironment.getApplication();

        // no location permission: the refresh goes on without a fix and the timeout must not repeat it
        WeatherManager.getInstance().refreshWeather(context, new CityInfo(), callback, null, true);
        await();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, outcomes.size());
    }

    @Test
    public void anEmptyAnswerToADirectQueryIsAServerError() throws Exception {
        answer.set("{}");
        Context context = RuntimeEnvironment.getApplication();

        WeatherManager.getInstance().fetchWeather(context, callback, new CityInfo(), null);

        assertEquals(1002, ((ServerException) await()).getCode());
    }

    @Test
    public void cityLookupKeepsOnlyPlacesOfTheCityType() throws Exception {
        String cityType = StringDecoder.decode("Vg==");
        answer.set("{\"data\":{\"result\":{\"place\":[{\"cityId\":1,\"placeType\":\"" + cityType
                + "\"},{\"cityId\":2,\"placeType\":\"other\"},{\"cityId\":3,\"placeType\":\"" + cityType + "\"}]}}}");
        Context context = RuntimeEnvironment.getApplication();

        WeatherManager.getInstance().getCity(context, new IWeatherCallBack.ICityInfo() {
            @Override
            public void onSuccess(CityResultBean result) {
                outcomes.add(result);
            }

            @Override
            public void onFailure(ServerException exception) {
                outcomes.add(exception);
            }
        }, "Lyon", null);

        List<CityInfo> places = ((CityResultBean) await()).getPlace();
        assertEquals(2, places.size());
        assertEquals(1, places.get(0).getCityId());
        assertEquals(3, places.get(1).getCityId());
    }
}
