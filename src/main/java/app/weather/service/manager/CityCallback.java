package app.weather.service.manager;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.city.CityResultBean;

public interface CityCallback {
    void onSuccess(CityResultBean result);
    void onFailure(ServerException e);
}
