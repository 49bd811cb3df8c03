/*
 * Lists request result codes, each holding a fixed integer read through getCode; CODE_DATA_NULL,
 * code 0, marks an empty sticker list.
 */
package material.response;

public enum HttpResponse {

    CODE_SUCCESS (1),         // 请求成功
    CODE_NO_NETWORK (2),      // 网络异常
    CODE_UN_KNOW (3),         // 未知错误
    CODE_RESPONSE_NOT_OK (5), // http返回错误码
    CODE_RESPONSE_SERVICE_ERROR (6), // 服务器错误情况
    CODE_REQUEST_ERROR (44005), // 网络请求错误
    CODE_PAGE_SIZE_ERROR (-1000), // 当前页码不在分页范围内
    CODE_DATA_NULL (0); // 数据为空

    public int code;

    HttpResponse(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
