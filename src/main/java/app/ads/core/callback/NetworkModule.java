/*
 * Defines a module that, on the main thread, adds its network classes to a NetworkRegistry and
 * names the thread mode used for initialization.
 */
package app.ads.core.callback;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;

public interface NetworkModule {


    @MainThread
    void registerWith(@NonNull NetworkRegistry registry);




    @MainThread
    @NonNull
     Adapter.ThreadMode initializeThread();
}
