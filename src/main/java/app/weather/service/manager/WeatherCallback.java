package app.weather.service.manager;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

public interface WeatherCallback {
    void onSuccess(WeatherResultBean weatherResultBean);
    void onFailure(ServerException exception);
}
