package norvenix;

import app.res.drawables.AdSwitch2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AerClosure4 extends Lambda implements Function0 {
    public static final AerClosure4 INSTANCE = new AerClosure4();

    public AerClosure4() {
        super(0);
    }

    @Override
    public Object invoke() {
        // This boxes the switch state so the closure fits the Function0 contract.
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        return AdSwitch2.isAdEnabled();
    }

}
