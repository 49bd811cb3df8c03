package app.cache.base.request;

import android.os.Bundle;
import android.text.TextUtils;

import app.cache.base.model.EventType;
import app.common.util.StringDecoder;
import usage.monitor.UsageMonitorExecutor;
import app.usage.monitor.UsageMonitor;

/**
 * 事件构建器类
 * <p>
 * 继承自EventBase类，提供构建和发送各种事件的便捷方法。
 * 包含事件创建工厂方法、事件发送功能以及事件规格构建器。
 */
public class EventBuilder extends EventBase {

    /**
     * 构造方法
     *
     * @param eventName       事件名称
     * @param eventType       事件类型
     * @param isSystemEvent   是否为系统事件
     * @param isAnonymousEvent 是否为匿名事件
     */
    public EventBuilder(String eventName, int eventType, boolean isSystemEvent, boolean isAnonymousEvent) {
        super(eventName, eventType, isSystemEvent, isAnonymousEvent);
    }

    /**
     * 创建事件实例
     */
    public static EventBuilder create(String eventName) {
        return createEvent(eventName, false, true);
    }

    /**
     * 创建事件实例
     */
    public static EventBuilder createWithFlags(String eventName, boolean isSystemEvent, boolean isAnonymousEvent) {
        return createEvent(eventName, isSystemEvent, isAnonymousEvent);
    }

    /**
     * 创建事件实例
     */
    public static EventBuilder createDefault() {
        return createEvent(StringDecoder.decode(""), false, true);
    }

    /**
     * 创建事件实例
     */
    public static EventBuilder createEvent(String eventName, boolean isSystemEvent, boolean isAnonymousEvent) {
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException(
                    StringDecoder.decode("")
            );
        }
        return new EventBuilder(eventName, EventType.DEFAULT.ordinal(), isSystemEvent, isAnonymousEvent);
    }

    /**
     * 转换为 TimedEvent
     */
    public TimedEvent toTimedEvent() {
        return new TimedEvent(name, type, persist, enabled);
    }

    /**
     * 发送Bundle事件
     */
    public EventBuilder sendBundle(int eventCode, Bundle bundle) {
        enqueue(eventCode, bundle, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    /**
     * 发送Bundle事件
     */
    public EventBuilder sendCode(int eventCode) {
        enqueue(eventCode, null, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    /**
     * 构建器模式配置类
     */
    public static class Spec {
        public String persist_keys = StringDecoder.decode("");

        public boolean enable_persist = false;

        public Spec(String name) {
            this.persist_keys = name;
        }

        public EventBuilder build() {
            EventBuilder builder = EventBuilder.createWithFlags(this.persist_keys, this.enable_persist, true);
            return builder;
        }

        public EventBuilder.Spec setPersist(boolean bLogjam) {
            this.enable_persist = bLogjam;
            return this;
        }
    }

    /**
     * 在后台线程将有效的ID交给UsageMonitor，跳过空值及两个保留值
     */
    public void sendIfValid(final String id) {
        if (id != null && !"".equals(id) &&
                !StringDecoder.decode("").equals(id) &&
                !StringDecoder.decode("").equals(id)) {
            UsageMonitorExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    UsageMonitor.getInstance().create(id);
                }
            });
        }
    }
}
