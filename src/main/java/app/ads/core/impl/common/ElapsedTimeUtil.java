package app.ads.core.impl.common;

//时间
public class ElapsedTimeUtil {
    public static long elapsed(long start, long end) {
        if (start == 0 || end == 0) {
            return -1;
        }
        return end - start;
    }
}
