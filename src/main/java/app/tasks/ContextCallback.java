/*
 * Wraps a callback so it runs only while a valid Context is at hand. The Context is held weakly,
 * call() fetches and checks it before invoking handle, and run() applies the same check to a
 * Context the caller supplies.
 */
package app.tasks;

import android.content.Context;

import app.imaging.bitmap.DensityUtils;

import java.lang.ref.WeakReference;

public abstract class ContextCallback<T> implements ContextFilter<T> {
    public final WeakReference<Context> contextRef;

    public ContextCallback(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override // app.tasks.ContextFilter
    public final boolean call(T t) {
        // The weak reference does not keep the Context alive, so get() may return null once it has
        // been collected.
        Context context = this.contextRef.get();
        if (!DensityUtils.isContextValid(context)) {
            return false;
        }
        handle(context, t);
        return true;
    }

    public abstract void handle(Context context, T t);

    public void run(Context context, T t) {
        if (DensityUtils.isContextValid(context)) {
            handle(context, t);
        }
    }

    public boolean isAvailable() {
        return DensityUtils.isContextValid(this.contextRef.get());
    }
}
