package app.usb;

import androidx.annotation.UiThread;

/**
 * USB 状态变化通知. 在 UI 线程回调
 */
public interface UsbStateListener {
    /**
     * USB 状态发生变化
     */
    @UiThread
    void onStateChanged(boolean connected);
}
