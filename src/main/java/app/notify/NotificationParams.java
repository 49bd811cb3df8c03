package app.notify;

/**
 * How a notice is posted: small icon, large-icon drawable (0 for none), and on Android 8+ the
 * channel id and the {@code NotificationChannel} (held as Object for older platforms).
 */
public class NotificationParams {
    public int icon;
    public int bitmapRes;
    public String channelId;
    public Object channel;
}
