/*
 * Base presenter that holds its view through a weak reference, so the view can still be
 * garbage-collected, and runs work in a main-thread coroutine scope. Calling release cancels that
 * scope, after which runOnIO and runOnUI start nothing.
 */
package app.page.base

import java.lang.ref.WeakReference

import com.filter.camera.base.mvp.BasePresenter
import com.filter.camera.base.mvp.BaseView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 描述：Presenter 的基础实现，以弱引用持有视图并提供协程作用域
 */
abstract class BasePresenterImpl : BasePresenter {
    @JvmField
    var viewRef: WeakReference<BaseView>? = null
    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * ## 处理取消
     */
    override fun release() {
        // Cancels every coroutine launched through runOnIO or runOnUI, since both launch in this
        // scope.
        scope.cancel()
    }

    /**
     * ## 切换到IO协程执行任务
     */
    fun runOnIO(block: suspend CoroutineScope.() -> Unit) {
        // The block runs on the IO dispatcher but stays a child of scope, so release still cancels
        // it.
        scope.launch(Dispatchers.IO) { block() }
    }

    /**
     * ## 切换到UI线程执行任务
     */
    fun runOnUI(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    /**
     * ## 获取关联视图
     */
    open fun getView(): BaseView? {
        // Null when no reference is held or the view has already been collected.
        return viewRef?.get()
    }

    /**
     * ## 清除视图引用
     */
    override fun attach(view: BaseView) {
        viewRef?.clear()
        viewRef = null
    }

    /**
     * ## 以弱引用持有视图
     * @param view 关联的视图
     */
    override fun detach(view: BaseView) {
        // Replaces any earlier reference; getView returns this view until it is collected or the
        // reference is cleared.
        viewRef = WeakReference(view)
    }
}
