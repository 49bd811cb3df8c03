package app.weather.service.manager;

import com.weathersdk.ServerException;

public interface TextCallback {
    void onResult(String text);
    void onFailure(ServerException e);
}
