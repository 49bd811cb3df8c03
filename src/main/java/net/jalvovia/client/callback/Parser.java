package net.jalvovia.client.callback;

import app.http.request.ApiException;

/**
 * 泛型T为请求回调成功，实际回调给客户端的对象。
 * 响应数据解析接口。
 */
public interface Parser<T> {
    /**
     * @param isNetAvailable 网络是否可用
     * @param responseStr    响应字符串
     * @return 针对响应字符串做处理后返回的T类型对象或者字符串
     */
    T parse(boolean isNetAvailable, String responseStr) throws ApiException;
}
