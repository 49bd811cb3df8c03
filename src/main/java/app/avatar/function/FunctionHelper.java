package app.avatar.function;

import android.app.Activity;

import app.ads.callbacks.FusionConfig;
import app.share.result.ShareParams;

/**
 * What the face processes ({@link AbsGeneralImageProcess}) need from the screen that hosts them:
 * the statistics name of a function type and the host's bridge (the user's remaining unlock count,
 * opening the result page). The host registers its bridge in {@link #setBridge}; without one the
 * processes count no unlocks and open nothing.
 */
public final class FunctionHelper {

    public interface Bridge {
        int count();

        void setCount(int count);

        void openResult(Activity activity, String path, String originalPath, ShareParams params, String functionType);
    }

    private static Bridge bridge;

    private FunctionHelper() {
    }

    public static void setBridge(Bridge b) {
        bridge = b;
    }

    public static Bridge bridge() {
        return bridge;
    }

    /** The function's statistics name: its style key ("age", "faceswap" ...). */
    public static String functionName(String functionType) {
        return FusionConfig.INSTANCE.getStyleKey(functionType);
    }
}
