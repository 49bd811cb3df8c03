// Stand-in for the weather SDK (closed): the weather of one city.
package com.weathersdk.weather.domain.model.weather;

public class WeatherResultBean {
    private long weatherid;
    private String utc;
    private WeatherBean weather;

    public long getWeatherid() {
        return weatherid;
    }

    public void setWeatherid(long weatherid) {
        this.weatherid = weatherid;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }
}
