// Stand-in for the weather SDK (closed): current weather with its forecast, hourly list and warning.
package com.weathersdk.weather.domain.model.weather;

import java.util.List;

public class WeatherBean {
    private int max;
    private int min;
    private int code;
    private int convertCode;
    private String dailyDesc;
    private WarnBean warn;
    private List<ForecastBean> forecast;
    private List<Hour24WthBean> hour24_wth;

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

    public int getCode() {
        return code;
    }

    public int getConvertCode() {
        return convertCode;
    }

    public void setConvertCode(int convertCode) {
        this.convertCode = convertCode;
    }

    public String getDailyDesc() {
        return dailyDesc;
    }

    public void setDailyDesc(String dailyDesc) {
        this.dailyDesc = dailyDesc;
    }

    public WarnBean getWarn() {
        return warn;
    }

    public void setWarn(WarnBean warn) {
        this.warn = warn;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    public void setForecast(List<ForecastBean> forecast) {
        this.forecast = forecast;
    }

    public List<Hour24WthBean> getHour24_wth() {
        return hour24_wth;
    }

    public void setHour24_wth(List<Hour24WthBean> hour24_wth) {
        this.hour24_wth = hour24_wth;
    }
}
