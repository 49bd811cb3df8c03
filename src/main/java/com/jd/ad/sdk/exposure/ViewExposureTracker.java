/*
 * Watches a bound view and reports to a listener when it gets attached, first becomes visible on
 * screen, and finally meets the exposure condition. bind stores the callback, listener and
 * position, holds the view weakly and calls startTracking. startTracking creates an
 * ExposureHandler that routes messages back to handleMessage. The chain runs MSG_ATTACH, then
 * MSG_VISIBLE, which polls every CHECK_DELAY_MS until part of the view shows, then MSG_CHECK,
 * which polls until isFullyVisible passes and calls expose. The callback's reported and exposed
 * flags keep each report to one per callback, and expose clears the listener and handler once it
 * reports.
 */
package com.jd.ad.sdk.exposure;

import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.jd.ad.sdk.model.ExposureInfo;
import com.jd.ad.sdk.state.ExposureCallback;

import java.lang.ref.WeakReference;

public class ViewExposureTracker implements ExposureHandler.MessageCallback {
    public static final int MSG_ATTACH = 1;
    public static final int MSG_VISIBLE = 2;
    public static final int MSG_CHECK = 3;
    /**
     * Used both as the polling delay and as the exposedMillis value passed to onExposureEnd.
     */
    public static final int CHECK_DELAY_MS = 1000;//曝光间隔，1s

    public ExposureCallback callback;
    // 曝光回调接口
    public volatile ExposureListener listener;
    public int position;
    /**
     * Held weakly so tracking does not keep the view alive; each step re-reads it and ends the
     * message chain when it is gone.
     */
    public WeakReference<View> viewRef;
    public ExposureHandler handler;

    public interface ExposureListener {
        // 原生曝光更新
        void onExposureUpdate(ExposureInfo exposureInfo);

        // 原生曝光状态改变
        void onExposureChanged(boolean visiable, ExposureInfo exposureInfo);

        // 曝光结束的时候回调
        void onExposureEnd(long exposedMillis, ExposureInfo exposureInfo, int type);
    }

    /**
     * Removing with a null token drops every pending poll; after this the chain stays stopped
     * until startTracking builds a new handler.
     */
    private void reset() {
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * view是否有可见部分
     */
    private boolean isViewVisible() {
        View view = getView();
        if (view != null) {
            Rect bounds = new Rect();
            /**
             * Boolean getGlobalVisibleRect (Rect r)
             *         相当于 getLocalVisibleRect() 但是会把View的 left 和 top 加入进来。
             *         如果view有ViewParent parent，那么parent是否不是null，param参数也会被
                       调用 parent.getChildVisibleRect() 调整. 如果这个view处于屏幕之内
             *         返回true (具体点要显示出来了)
             *         如果这个view被完全遮挡，那么这个方法会返回false,但会修改Rect r 
                       为getLocalVisibleRect() 的Rect.
             *         参数：
             *         r - 想要初始化矩形的Rect
             *         返回：
             *         如果它有些可见的部分返回true,否则返回false
             */
            if (view.getGlobalVisibleRect(bounds)) {
                //相当于 width()或 height()返回 right - left 或者是bottom - top. 此值可能为负，如果它返回结果
                //得到0则代表rectangle是空的。
                if (bounds.width() >= 1 && bounds.height() >= 1) {
                    // A visible rect of zero or negative width or height counts as not visible
                    // even when getGlobalVisibleRect returns true.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forced path with exposure type 2, taken only while the callback is not yet exposed; expose
     * still refuses unless isFullyVisible passes.
     */
    public void checkExposure() {
        if (callback != null && !callback.isExposed()) {
            expose(true, 2);
        }
    }

    public void startTracking() {
        View view = getView();
        if (view != null) {
            // A new handler is made on every call, so the earlier handler's pending messages are
            // dropped first.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = new ExposureHandler(this);
            // An already attached view starts the chain at once, and its listener only unregisters
            // itself on detach; an unattached view waits for the attach event to send MSG_ATTACH.
            if (ViewCompat.isAttachedToWindow(view)) {
                handler.sendEmptyMessage(MSG_ATTACH);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                });
            } else {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        handler.sendEmptyMessage(MSG_ATTACH);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                });
            }
        }
    }

    public void setView(View view) {
        // Only replaces the weak reference; tracking of the new view begins when startTracking is
        // called, as bind does next.
        viewRef = new WeakReference<>(view);
    }

    /**
     * Fields are set before startTracking so the queued MSG_ATTACH sees this callback, position
     * and listener.
     */
    public void bind(ExposureCallback callback, int position, View view, ExposureListener listener) {
        this.callback = callback;
        this.listener = listener;
        this.position = position;

        setView(view);
        startTracking();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ATTACH:
                View view = getView();
                // A missing or not VISIBLE view cancels all pending messages and ends the chain
                // here.
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                if (listener != null && callback != null && !callback.isUpdateReported()) {
                    Rect rect = new Rect();
                    int visibleWidth = 0;
                    int visibleHeight = 0;
                    // If no part is on screen the sizes stay 0, so the update is still reported
                    // once with a visible size of 0 by 0.
                    if (view.getGlobalVisibleRect(rect)) {
                        visibleWidth = rect.width();
                        visibleHeight = rect.height();
                    }
                    ExposureInfo exposureInfo = new ExposureInfo(position, visibleWidth, visibleHeight, view.getWidth(), view.getHeight());
                    listener.onExposureUpdate(exposureInfo);
                    callback.setUpdateReported(true);
                }
                // Moves on to the visibility stage whether or not an update was reported on this
                // pass.
                handler.sendEmptyMessage(MSG_VISIBLE);
                break;
            case MSG_VISIBLE:
                if (!isViewVisible()) {
                    // Polls once a second until part of the view is on screen; this stops once
                    // the view is gone.
                    if (getView() == null) {
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    handler.sendEmptyMessageDelayed(MSG_VISIBLE, CHECK_DELAY_MS);
                } else {
                    // Re-read because the weak reference may have cleared since isViewVisible
                    // checked it.
                    view = getView();
                    if (view == null || view.getVisibility() != View.VISIBLE) {
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (listener != null && callback != null && !callback.isVisibleReported()) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        ExposureInfo exposureInfo = new ExposureInfo(position, rect.width(), rect.height(), view.getWidth(), view.getHeight());
                        listener.onExposureChanged(true, exposureInfo);
                        callback.setVisibleReported(true);
                    }
                    // Visibility reached, so the chain goes straight to the exposure check without
                    // delay.
                    handler.sendEmptyMessage(MSG_CHECK);
                }
                break;
            case MSG_CHECK:
                if (isFullyVisible()) {
                    // Even when the exposure condition holds, the chain stops if
                    // ExposureUtils.isViewValid rejects the view.
                    if (!ExposureUtils.isViewValid(getView())) {
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    // 满足曝光条件
                    if (callback != null && !callback.isExposed()) {
                        // Normal path, exposure type 1, not forced.
                        expose(false, 1);
                    } else {
                        // Already exposed through this callback, so polling stops instead of
                        // reporting twice.
                        handler.removeCallbacksAndMessages(null);
                    }
                } else {
                    if (getView() == null) {
                        handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_DELAY_MS);
                }
                break;
        }
    }

    /**
     * Re-checks isFullyVisible first, so a forced call on a view that fails it does nothing.
     * forceExpose only lets a second, freshly built ExposureInfo through when it is not exposable.
     * If the listener is null, nothing is reported and the handler is left as is.
     */
    private void expose(boolean forceExpose, int exposureType) {
        if (!isFullyVisible()) {
            return;
        }
        View view = getView();
        if (listener != null && view != null) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            ExposureInfo exposureInfo = new ExposureInfo(position, rect.width(), rect.height(), view.getWidth(), view.getHeight());
            if (exposureInfo.isExposable() || forceExpose) {
                if (callback != null) {
                    // The flag is set before onExposureEnd, so any checkExposure or MSG_CHECK from
                    // then on sees the callback as exposed.
                    callback.setExposed(true);
                }
                listener.onExposureEnd(CHECK_DELAY_MS, exposureInfo, exposureType);
                reset();
            }
        }
    }

    /**
     * False when the view is gone or has no visible part. Otherwise ExposureInfo.isExposable
     * decides, from the visible width and height against the view's full width and height.
     */
    private boolean isFullyVisible() {
        View view = getView();
        if (view != null) {
            Rect bounds = new Rect();
            //View可见同时获取到了当前的需要的一些参数ExposureInfo info
            if (view.getGlobalVisibleRect(bounds)) {
                ExposureInfo info = new ExposureInfo(position, bounds.width(), bounds.height(), view.getWidth(), view.getHeight());
                //判断是否满足曝光条件
                return info.isExposable();
            }
        }
        return false;
    }
}
