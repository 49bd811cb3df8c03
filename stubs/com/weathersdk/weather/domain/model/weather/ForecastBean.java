// Stand-in for the weather SDK (closed): the forecast of one day.
package com.weathersdk.weather.domain.model.weather;

public class ForecastBean {
    private int max;
    private int min;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
