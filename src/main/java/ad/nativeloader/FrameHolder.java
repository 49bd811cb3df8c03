package ad.nativeloader;

import android.widget.FrameLayout;

import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class FrameHolder {
    public final FrameLayout layout;

    public FrameHolder(FrameLayout frameLayout) {
        Preconditions2.checkNotNull(frameLayout, StringDecoder.decode(""));
        this.layout = frameLayout;
    }

    public final FrameLayout getLayout() {
        return this.layout;
    }
}
