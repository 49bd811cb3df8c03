// Stand-in for the weather SDK (closed): the stored row of sunrise and sunset.
package com.weathersdk.weather.domain.model.db.weather;

public class DbAstronomyBean {
    private Long id;
    private String sunrise;
    private String sunset;

    public DbAstronomyBean() {
    }

    public DbAstronomyBean(Long id, String sunrise, String sunset) {
        this.id = id;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public Long getId() {
        return id;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
