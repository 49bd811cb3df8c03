package app.ads.core.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.init.SdkInitializer;

/**
 * One set-up per ad network SDK: the adapters ask for their network's initializer by class and
 * the SDK is set up once; a later request learns the outcome at once, or waits for it while the
 * set-up runs. A failed set-up is tried again by the next request.
 */
public final class InitializerRegistry {

    private static final Map<Class<?>, Initializer> INITIALIZERS = new HashMap<>();

    private InitializerRegistry() {
    }

    @NonNull
    public static synchronized Initializer get(@NonNull Class<? extends SdkInitializer> klass) {
        Initializer initializer = INITIALIZERS.get(klass);
        if (initializer == null) {
            try {
                initializer = new Initializer(klass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INITIALIZERS.put(klass, initializer);
        }
        return initializer;
    }

    /** The set-up state of one SDK. */
    public static final class Initializer {
        private static final int IDLE = 0;
        private static final int RUNNING = 1;
        private static final int DONE = 2;

        private final SdkInitializer sdk;
        private final List<SdkInitializer.InitListener> waiting = new ArrayList<>();
        private int state = IDLE;

        Initializer(@NonNull SdkInitializer sdk) {
            this.sdk = sdk;
        }

        /** Sets the SDK up if that has not been done, without waiting for the outcome. */
        public void init(@NonNull Context context) {
            initialize(context, null);
        }

        public void initialize(@NonNull Context context) {
            initialize(context, null);
        }

        public void preInit(@NonNull Context context) {
            initialize(context, null);
        }

        public void initialize(@NonNull Context context, @Nullable SdkInitializer.InitListener listener) {
            synchronized (this) {
                if (state == DONE) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }
                if (listener != null) {
                    waiting.add(listener);
                }
                if (state == RUNNING) {
                    return;
                }
                state = RUNNING;
            }
            sdk.initialize(context, new SdkInitializer.InitListener() {
                @Override
                public void onSuccess() {
                    for (SdkInitializer.InitListener l : finish(DONE)) {
                        l.onSuccess();
                    }
                }

                @Override
                public void onFailure() {
                    for (SdkInitializer.InitListener l : finish(IDLE)) {
                        l.onFailure();
                    }
                }
            });
        }

        private synchronized List<SdkInitializer.InitListener> finish(int newState) {
            state = newState;
            List<SdkInitializer.InitListener> listeners = new ArrayList<>(waiting);
            waiting.clear();
            return listeners;
        }
    }
}
