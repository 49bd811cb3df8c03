/*
 * Zero-argument Kotlin function object, shared through INSTANCE, that returns a fixed deep link
 * after passing it through DeepLinkNavigator's normalizeDeepLink.
 */
package app.camera.util;

import app.common.base.module.deeplink.DeepLinkNavigator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkSupplier extends Lambda<String> implements Function0<String> {
    public static final DeeplinkSupplier INSTANCE;

    public DeeplinkSupplier() {
        // Arity 0 tells the Lambda base class that invoke takes no arguments.
        super(0);
    }

    static {
        DeeplinkSupplier deeplinkSupplier = new DeeplinkSupplier();
        INSTANCE = deeplinkSupplier;
    }


    @Override
    public final String invoke() {
        DeepLinkNavigator.Navigator companion = DeepLinkNavigator.INSTANCE;
        return companion.normalizeDeepLink("xapplink://com.normetra.cameraorpcts/clean_or_camera?extra_type=1");
    }
}
