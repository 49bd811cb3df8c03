// Stand-in for the weather SDK (closed): a server answer around its data part.
package com.weathersdk.weather.domain.model;

public class BaseModel<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
