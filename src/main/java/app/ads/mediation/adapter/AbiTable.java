package app.ads.mediation.adapter;

import android.widget.FrameLayout;

public final class AbiTable extends AdCloseListener {
    public FrameLayout container;

    public AbiTable() {
        super(null);
    }

    public final FrameLayout getContainer() {
        return this.container;
    }

    public final void setContainer(FrameLayout frameLayout) {
        this.container = frameLayout;
    }
}
