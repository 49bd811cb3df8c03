// Stand-in for the weather SDK (closed): the stored row of the forecast of one day.
package com.weathersdk.weather.domain.model.db.weather;

public class DbForecastBean {
    private Long id;
    private long forecastid;
    private int max;
    private int min;
    private String day;
    private String date;
    private int code;
    private int wspd;
    private String direction;
    private int daycode;
    private int nightcode;

    public DbForecastBean() {
    }

    public DbForecastBean(Long id, long forecastid, int max, int min, String day, String date, int code, int wspd, String direction, int daycode, int nightcode) {
        this.id = id;
        this.forecastid = forecastid;
        this.max = max;
        this.min = min;
        this.day = day;
        this.date = date;
        this.code = code;
        this.wspd = wspd;
        this.direction = direction;
        this.daycode = daycode;
        this.nightcode = nightcode;
    }

    public Long getId() {
        return id;
    }

    public long getForecastid() {
        return forecastid;
    }

    public void setForecastid(long forecastid) {
        this.forecastid = forecastid;
    }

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getWspd() {
        return wspd;
    }

    public void setWspd(int wspd) {
        this.wspd = wspd;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDaycode() {
        return daycode;
    }

    public void setDaycode(int daycode) {
        this.daycode = daycode;
    }

    public int getNightcode() {
        return nightcode;
    }

    public void setNightcode(int nightcode) {
        this.nightcode = nightcode;
    }
}
