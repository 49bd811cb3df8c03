/*
 * A singleton two-argument Kotlin function that casts its arguments to Context and TextView and
 * passes them to bindLabel on FusionConfig's effect handler. It does nothing when no handler is
 * set and always returns Unit.
 */
package app.ads.callbacks;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextViewInvoker extends Lambda implements Function2 {
    public static final TextViewInvoker INSTANCE;

    static {
        INSTANCE = new TextViewInvoker();
    }

    public TextViewInvoker() {
        // Declares arity 2 to the Kotlin Lambda base, matching Function2.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes other types.
        callHandler((Context) obj, (TextView) obj2);
        return Unit.INSTANCE;
    }

    public final void callHandler(Context context, TextView textView) {
        ShareBridge shareBridge = FusionConfig.INSTANCE.getEffectHandler();
        if (shareBridge != null) {
            shareBridge.bindLabel(context, textView);
        }
    }
}
