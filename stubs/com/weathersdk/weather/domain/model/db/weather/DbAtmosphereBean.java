// Stand-in for the weather SDK (closed): the stored row of humidity and visibility.
package com.weathersdk.weather.domain.model.db.weather;

public class DbAtmosphereBean {
    private Long id;
    private int humidity;
    private int visibility;

    public DbAtmosphereBean() {
    }

    public DbAtmosphereBean(Long id, int humidity, int visibility) {
        this.id = id;
        this.humidity = humidity;
        this.visibility = visibility;
    }

    public Long getId() {
        return id;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
