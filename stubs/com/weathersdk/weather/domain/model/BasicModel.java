// Stand-in for the weather SDK (closed): the client parameters sent with a request.
package com.weathersdk.weather.domain.model;

public class BasicModel {
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
