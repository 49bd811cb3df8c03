package app.avatar.function;

import android.app.Activity;

import app.ads.callbacks.EffectHandler;
import app.ads.callbacks.FusionConfig;
import app.billing.flow.purchase.model.EditSession;
import app.share.result.ShareParams;

/**
 * What the face processes ({@link AbsGeneralImageProcess}) need from the screen that hosts them:
 * the statistics name of a function type and the host's bridge (the user's remaining unlock count,
 * opening the result page). The bridge is the face pages' share bridge that the host registers in
 * {@link FusionConfig} (its reward count and its result page); without one the processes count no
 * unlocks and open nothing.
 */
public final class FunctionHelper {

    public interface Bridge {
        int count();

        void setCount(int count);

        void openResult(Activity activity, String path, String originalPath, ShareParams params, String functionType);
    }

    private FunctionHelper() {
    }

    public static Bridge bridge() {
        final EffectHandler handler = FusionConfig.INSTANCE.getEffectHandler();
        if (handler == null) {
            return null;
        }
        return new Bridge() {
            @Override
            public int count() {
                return handler.getProgress();
            }

            @Override
            public void setCount(int count) {
                handler.setProgress(count);
            }

            @Override
            public void openResult(Activity activity, String path, String originalPath, ShareParams params,
                                   String functionType) {
                // The result page's session: the item and event names as its statistics, the
                // page source as its path, VIP as given, the mode as its type.
                EditSession session = new EditSession();
                session.feature = params.itemType;
                session.scene = params.eventName;
                session.path = params.source;
                session.category = params.functionType;
                session.vip = params.vip;
                session.type = params.mode;
                handler.startAction(activity, path, originalPath, session, functionType);
            }
        };
    }

    /** The function's statistics name: its style key ("age", "faceswap" ...). */
    public static String functionName(String functionType) {
        return FusionConfig.INSTANCE.getStyleKey(functionType);
    }
}
