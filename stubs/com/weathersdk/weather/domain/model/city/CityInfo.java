// Stand-in for the weather SDK (closed): a city or place.
package com.weathersdk.weather.domain.model.city;

public class CityInfo {
    private String placeType;

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
}
