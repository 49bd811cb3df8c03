// Stand-in for the weather SDK (closed): humidity and visibility.
package com.weathersdk.weather.domain.model.weather;

public class AtmosphereBean {
    private Long id;
    private int humidity;
    private int visibility;

    public AtmosphereBean() {
    }

    public AtmosphereBean(Long id, int humidity, int visibility) {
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
