/*
 * Adapts showing a preview to a two-argument function: invoke casts its arguments to a Context and
 * a TextView and passes them to the located effect provider's bindHeader, doing nothing when no
 * provider is registered.
 */
package app.comic.playtype.fragment;

import android.content.Context;
import android.widget.TextView;

import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreviewTapAction extends Lambda implements Function2 {
    public static final PreviewTapAction INSTANCE = new PreviewTapAction();

    public PreviewTapAction() {
        super(2);
    }

    public final void showPreview(Context context, TextView view) {
        ResultEffectProvider provider = ServiceLocator.INSTANCE.getEffectProvider();
        if (provider != null) {
            provider.bindHeader(context, view);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments must arrive as a Context then a TextView, or the casts throw
        // ClassCastException.
        showPreview((Context) o, (TextView) o1);
        return Unit.INSTANCE;
    }
}
