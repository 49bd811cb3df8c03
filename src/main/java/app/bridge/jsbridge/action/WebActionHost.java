package app.bridge.jsbridge.action;

/**
 * What the hosting web screen does for the page's pay and calendar actions.
 */
public interface WebActionHost {
    /** Adds a reminder to the calendar; false when it could not. */
    boolean addEvent(String key, String startTime, String endTime, String content, String title);

    /** Starts a WeChat payment with the order the page received from the server. */
    void pay(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp,
            String sign, String signType, String orderId);

    /** Shares an image with a link through the app's share sheet. */
    void shareImage(String imageUrl, String shareLink, String title);
}
