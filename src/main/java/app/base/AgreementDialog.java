/*
 * Describes a dialog that can be shown, plus a ClickGuard factory that builds one for an activity
 * with agreed and disagreed callbacks. One ClickGuard is kept for the whole process in
 * ImplRegistry's services map, under the ClickGuard class key. Companion.set stores it and
 * Companion.get reads it, each while holding the registry lock. AppInitializer.init installs the
 * guard, so a get before init throws.
 */
package app.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface AgreementDialog {
    boolean isShowing();

    void setOnShowListener(DialogInterface.OnShowListener onShowListener);

    void show();

    public interface ClickGuard {
        public static final Companion Companion = ClickGuard.Companion.$$INSTANCE;

        AgreementDialog create(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed);

        public static final class Companion {
            public static final Companion $$INSTANCE = new Companion();

            /**
             * Replaces any guard set earlier; the lock is released in finally even if put throws.
             */
            public final void set(ClickGuard impl) {
                Intrinsics.checkNotNullParameter(impl, "impl");
                Lock lock = ImplRegistry.INSTANCE.getLock();
                lock.lock();
                try {
                    ImplRegistry.INSTANCE.getServices().put(ClickGuard.class, impl);
                } finally {
                    lock.unlock();
                }
            }

            public final ClickGuard get() {
                Lock lock = ImplRegistry.INSTANCE.getLock();
                lock.lock();
                try {
                    Map impls = ImplRegistry.INSTANCE.getServices();
                    Object obj = impls.get(ClickGuard.class);
                    // An entry of another type under this key counts as absent instead of causing
                    // a ClassCastException.
                    if (!(obj instanceof ClickGuard)) {
                        obj = null;
                    }
                    ClickGuard receiver = (ClickGuard) obj;
                    if (receiver != null) {
                        return receiver;
                    }
                    String name = ClickGuard.class.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                    // No usable guard: the message carries the nested binary name,
                    // app.base.AgreementDialog$ClickGuard, and finally still releases the lock.
                    throw new ImplRegistry.NotRegisteredException(name);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
