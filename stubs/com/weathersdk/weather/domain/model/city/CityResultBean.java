// Stand-in for the weather SDK (closed): the places a city search found.
package com.weathersdk.weather.domain.model.city;

import java.util.List;

public class CityResultBean {
    private List<CityInfo> place;

    public List<CityInfo> getPlace() {
        return place;
    }

    public void setPlace(List<CityInfo> place) {
        this.place = place;
    }
}
