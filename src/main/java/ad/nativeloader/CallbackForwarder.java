/*
 * Adapts two Kotlin functions to LoadCallback for SplashAdController. onFailure calls the
 * no-argument failure function. onSuccess passes the controller to Preconditions2.checkNotNull
 * before handing it to the success function.
 */
package ad.nativeloader;

import app.ads.loader.LoadCallback;
import ads.splash2.SplashAdController;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.core.util.Preconditions2;

// 普通Java类：广告加载回调转发器
public final class CallbackForwarder implements LoadCallback<SplashAdController> {
    public final Function1<SplashAdController, Unit> successCallback;
    public final Function0<Unit> failureCallback;

    public CallbackForwarder(Function1<? super SplashAdController, Unit> successCallback,
                             Function0<Unit> failureCallback) {

        // The unchecked cast only drops the wildcard, which is sound because a function over any
        // supertype accepts every SplashAdController.
        this.successCallback = (Function1<SplashAdController, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure() {
        failureCallback.invoke();
    }

    @Override
    public void onSuccess(SplashAdController controller) {
        Preconditions2.checkNotNull(controller, StringDecoder.decode("AA4="));
        successCallback.invoke(controller);
    }
}
