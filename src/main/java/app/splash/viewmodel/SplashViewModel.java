/*
 * Holds the splash screen's privacy LiveData and runs the consent check. checkPrivacyStatus starts
 * the lookup on a background thread, and that coroutine ends by calling updatePrivacyStatusUI,
 * which moves to the main thread to publish the result.
 */
package app.splash.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.util.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SplashViewModel extends ViewModel {
    public final MutableLiveData<Boolean> privacyFlag;

    /**
     * Holds 1 when consent is accepted and 2 when it is not, after a check has run. Until then
     * getValue returns null.
     */
    public final MutableLiveData<Integer> privacyStatus;

    public SplashViewModel() {
        StringDecoder.decode("MhpVNB4JPFAwGiwFXTABPg==");
        this.privacyFlag = new MutableLiveData<>();
        this.privacyStatus = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final MutableLiveData<Boolean> getPrivacyFlag() {
        return this.privacyFlag;
    }

    public final MutableLiveData<Integer> getPrivacyStatus() {
        return this.privacyStatus;
    }

    public final void updatePrivacyStatusUI(int status) {
        // Uses the main dispatcher because LiveData.setValue is only allowed on the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashViewModel$updatePrivacyStatusUI$1(status, this, null));
    }

    public final void checkPrivacyStatus(Context context) {
        // Uses the IO dispatcher so the consent lookup stays off the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashViewModel$checkPrivacyStatus$1(context, this, null));
    }
}
