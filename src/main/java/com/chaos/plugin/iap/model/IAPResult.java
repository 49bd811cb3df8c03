/*
 * Result passed to IAPCallback, made of a status, an optional message and an optional data map.
 * Static factories build one for each outcome. toJsonString turns it with Gson into an object with
 * status (holding code and info), msg and, when set, data.
 */
package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付SDK返回封装结构
 */
@Keep
public class IAPResult {
    public String msg;
    public IAPResultStatus status;
    public HashMap<String, Object> data;

    /**
     * Factories set only the fields they take and leave the rest null, so success results carry no
     * msg and only the data overloads fill data.
     */
    public static IAPResult success(){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.SUCCESS;
        return result;
    }

    public static IAPResult success(@NonNull HashMap<String, Object> data){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.SUCCESS;
        result.data = data;
        return result;
    }

    public static IAPResult fail(String msg){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.FAIL;
        result.msg = msg;
        return result;
    }

    public static IAPResult fail(String msg, @NonNull HashMap<String, Object> data){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.FAIL;
        result.msg = msg;
        result.data = data;
        return result;
    }

    public static IAPResult cancel(String msg){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.CANCEL;
        result.msg = msg;
        return result;
    }

    public static IAPResult notInstall(String msg){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.NOT_INSTALL;
        result.msg = msg;
        return result;
    }

    public static IAPResult notSupport(String msg){
        IAPResult result = new IAPResult();
        result.status = IAPResultStatus.NOT_SUPPORT;
        result.msg = msg;
        return result;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public IAPResultStatus getStatus() {
        return status;
    }

    public void setStatus(IAPResultStatus status) {
        this.status = status;
    }

    public String toJsonString() {
        // The capacity of 5 is only a sizing hint; the map holds at most three keys.
        Map<String, Object> resultMap = new HashMap<>(5);
        try {
            Map<String, Object> statusMap = new HashMap<>(2);
            // A null status throws here, before anything is put; the catch then leaves resultMap
            // empty, so the output is {}.
            statusMap.put("code", this.status.getValue());
            statusMap.put("info", this.status.getKey());
            resultMap.put("status", statusMap);
            resultMap.put("msg", this.msg);
            // Data is added only when set. A null msg is still put, but Gson's default settings
            // leave null values out of the JSON.
            if (this.data != null) {
                resultMap.put("data", this.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Gson().toJson(resultMap);
    }
}
