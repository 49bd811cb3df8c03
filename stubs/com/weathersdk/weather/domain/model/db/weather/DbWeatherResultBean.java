// Stand-in for the weather SDK (closed): the stored row of the weather of one city.
package com.weathersdk.weather.domain.model.db.weather;

public class DbWeatherResultBean {
    private Long id;
    private long cityId;
    private String pubdate;
    private long timeOut;
    private long nextTime;
    private String city;
    private String town;
    private String state;
    private String country;
    private String region;
    private int showSource;
    private long weatherid;
    private String cncode;
    private long currentTime;
    private String utc;
    public DbWeatherBean weather;

    public DbWeatherResultBean() {
    }

    public DbWeatherResultBean(Long id, long cityId, String pubdate, long timeOut, long nextTime, String city, String town, String state, String country, String region, int showSource, long weatherid, String cncode, long currentTime, String utc) {
        this.id = id;
        this.cityId = cityId;
        this.pubdate = pubdate;
        this.timeOut = timeOut;
        this.nextTime = nextTime;
        this.city = city;
        this.town = town;
        this.state = state;
        this.country = country;
        this.region = region;
        this.showSource = showSource;
        this.weatherid = weatherid;
        this.cncode = cncode;
        this.currentTime = currentTime;
        this.utc = utc;
    }

    public Long getId() {
        return id;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getShowSource() {
        return showSource;
    }

    public void setShowSource(int showSource) {
        this.showSource = showSource;
    }

    public long getWeatherid() {
        return weatherid;
    }

    public void setWeatherid(long weatherid) {
        this.weatherid = weatherid;
    }

    public String getCncode() {
        return cncode;
    }

    public void setCncode(String cncode) {
        this.cncode = cncode;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    public DbWeatherBean getWeather() {
        return weather;
    }

    public void setWeather(DbWeatherBean weather) {
        this.weather = weather;
    }
}
