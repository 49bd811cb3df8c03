// Stand-in for the weather SDK (closed): the wind.
package com.weathersdk.weather.domain.model.weather;

public class WindBean {
    private Long id;
    private int speed;
    private String direction;
    private String cardinal;

    public WindBean() {
    }

    public WindBean(Long id, int speed, String direction, String cardinal) {
        this.id = id;
        this.speed = speed;
        this.direction = direction;
        this.cardinal = cardinal;
    }

    public Long getId() {
        return id;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCardinal() {
        return cardinal;
    }

    public void setCardinal(String cardinal) {
        this.cardinal = cardinal;
    }
}
