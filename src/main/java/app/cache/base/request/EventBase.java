package app.cache.base.request;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.info2.EventClientFactory;
import app.common.util.StringDecoder;

/**
 * 事件客户端抽象类
 * <p>
 * 提供事件发送的基础功能实现，包括普通事件、带参数事件和标志事件等多种发送方式。
 */
@SuppressLint({"LongLogTag"})
public abstract class EventBase extends EventClientFactory {

    /**
     * 构造方法
     *
     * @param processName     进程名称
     * @param eventType       事件类型（整数）
     * @param useExternalData 是否使用外部数据
     * @param enableLogging   是否启用日志
     */
    public EventBase(String processName, int eventType, boolean useExternalData, boolean enableLogging) {
        super(processName, eventType, useExternalData, enableLogging);
    }

    /**
     * 带额外参数的事件发送
     */
    public void sendWithExtras(String eventName, String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), eventName);
        bundle.putString(StringDecoder.decode(""), category);
        bundle.putString(StringDecoder.decode(""), action);
        enqueue(67248245, bundle, 0, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 带标志和数据的事件发送
     */
    public final void sendFlagged(String eventName, boolean isActive, boolean isVisible, Bundle extras) {
        sendIntFlagged(eventName, isActive ? 1 : 0, isVisible ? 1 : 0, extras != null ? extras : new Bundle());
    }

    /**
     * 发送简单的事件
     */
    public void sendSimpleEvent(String eventName, boolean isActive, boolean isVisible) {
        sendFlagged(eventName, isActive, isVisible, null);
    }

    /**
     * 发送带有整数标志的事件
     */
    public void sendIntEvent(String eventName, int flag1, int flag2) {
        sendWithExtras(eventName, String.valueOf(flag1), String.valueOf(flag2));
    }

    /**
     * 带额外参数的事件发送
     */
    public final void sendWithBundle(String eventName, String category, String action, Bundle bundle) {
        Bundle eventBundle = bundle != null ? bundle : new Bundle();
        eventBundle.putString(StringDecoder.decode(""), eventName);
        eventBundle.putString(StringDecoder.decode(""), category);
        eventBundle.putString(StringDecoder.decode(""), action);
        enqueue(67248245, eventBundle, 0, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 发送带标志的事件
     */
    public final void sendIntFlagged(String eventName, int flag1, int flag2, Bundle bundle) {
        sendWithBundle(eventName, String.valueOf(flag1), String.valueOf(flag2), bundle);
    }
}
