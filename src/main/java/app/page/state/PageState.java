package app.page.state;

/**
 * 功能介绍：所有页面装填
 */

public enum PageState {
    //加载中
    LOADING,
    //空页面
    EMPTY,
    //空页面-->按钮不显示
    EMPTY_NO_TRY,
    //错误页面
    ERROR,
    //无网络页面
    NO_NET,
    //加载完成
    COMPLETE,
}
