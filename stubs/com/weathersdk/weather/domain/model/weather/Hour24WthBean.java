// Stand-in for the weather SDK (closed): the weather of one hour.
package com.weathersdk.weather.domain.model.weather;

public class Hour24WthBean {
    private int hour;
    private int isTimeOut;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }
}
