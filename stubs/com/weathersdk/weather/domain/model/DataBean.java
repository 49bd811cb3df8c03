// Stand-in for the weather SDK (closed): the data part of a response: its log id and its result.
package com.weathersdk.weather.domain.model;

public class DataBean<T> {
    private long logId;
    private T result;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
