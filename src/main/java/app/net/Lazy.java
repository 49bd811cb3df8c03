/*
 * Builds a value with create on the first get and caches it for later calls. get locks on the
 * instance, so concurrent callers share one creation.
 */
package app.net;

/**
 * 线程安全的延迟初始化：首次调用 get() 时创建值并缓存
 */
public abstract class Lazy<T> {

    public T value;

    public final T get() {
        synchronized (this) {
            // A null from create is not cached, so create runs again on the next get.
            if (null == value) {
                value = create();
            }

            return value;
        }
    }

    public abstract T create();

}
