package app.data.store.core.main;

public abstract class CancellableRunnable implements Runnable {
    // 标记是否已取消的标志
    public boolean cancelled;

    // 构造函数，name 参数目前未使用
    public CancellableRunnable(String name) {
    }

    /**
     * 执行体：将 cancelled 置为 true
     */
    @Override // java.lang.Runnable
    public void run() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

}
