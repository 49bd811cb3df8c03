package app.util;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A job that needs a context: it holds the context weakly and does nothing once it is gone.
 */
public abstract class ContextRunnable implements Runnable {
    private final WeakReference<Context> contextRef;

    public ContextRunnable(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void run() {
        Context context = contextRef.get();
        if (context != null) {
            run(context);
        }
    }

    public abstract void run(Context context);
}
