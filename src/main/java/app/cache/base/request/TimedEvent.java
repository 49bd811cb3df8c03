package app.cache.base.request;

import android.os.Bundle;

import app.cache.base.model.EventType;
import app.cache4.ThrottleCache;
import app.common.util.StringDecoder;

/**
 * 时间事件类
 * <p>
 * 继承自EventBase类，用于处理带有时间特性的事件发送。
 * 支持事件延迟、重试机制和时间标记功能。
 */
public final class TimedEvent extends EventBase {

    /**
     * 重试次数，默认为0
     */
    public int retries = 0;

    /**
     * 延迟时间，默认为-1表示无延迟
     */
    public long delay = -1L;

    /**
     * 构造方法
     *
     * @param processName     进程名称
     * @param eventType       事件类型
     * @param useExternalData 是否使用外部数据
     * @param enableLogging   是否启用日志
     */
    public TimedEvent(String processName, int eventType, boolean useExternalData, boolean enableLogging) {
        super(processName, eventType, useExternalData, enableLogging);

    }

    /**
     * 发送事件
     *
     * @param eventCode 事件代码
     * @param bundle    包含事件数据的Bundle对象
     * @return 返回当前TimedEvent实例，支持链式调用
     */
    public TimedEvent send(int eventCode, Bundle bundle) {
        // 调用enqueue方法发送事件，处理带延迟的Bundle
        enqueue(eventCode, withDelay(bundle), retries, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    /**
     * 标记为时间事件
     *
     * @return 返回当前TimedEvent实例，支持链式调用
     */
    public TimedEvent markTimed() {
        // 如果事件类型为默认类型，则标记为时间事件
        if (this.type == EventType.DEFAULT.ordinal()) {
            this.type = EventType.TIMED.ordinal();
        }
        return this;
    }

    /**
     * 事件限流
     *
     * @param timeString 时间字符串，用于解析延迟时间
     * @return 返回当前TimedEvent实例，支持链式调用
     */
    public TimedEvent throttle(String timeString) {
        // 解析时间字符串获取延迟时间
        this.delay = ThrottleCache.parseDelay(timeString);
        return this;
    }

    /**
     * 记录限流信息
     *
     * @param timeString 时间字符串，表示需要记录的限流时间
     * @return 返回当前事件实例，支持链式调用
     */
    public TimedEvent recordThrottle(String timeString) {
        // 调用ThrottleCache的record方法记录限流时间
        ThrottleCache.record(timeString);
        return this;
    }

    /**
     * 为给定的Bundle添加延迟时间信息
     *
     * @param bundle 要添加延迟时间的Bundle对象
     * @return 添加延迟时间后的Bundle对象
     */
    public Bundle withDelay(Bundle bundle) {
        // 如果Bundle为null，则创建一个新的Bundle对象
        if (bundle == null) {
            bundle = new Bundle();
        }
        // 如果延迟时间大于等于0，则将延迟时间添加到Bundle中
        if (this.delay >= 0L) {
            bundle.putLong(StringDecoder.decode(""), this.delay);
        }

        // 返回添加了延迟时间的Bundle对象
        return bundle;
    }
}
