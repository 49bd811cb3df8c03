package app.photo.core.ui.cutout.edit;

import app.cutout.edit.CutoutEditFragment;
import app.res.drawables.AdSwitch2;
import app.photo.core.ui.cutout.edit.widget.AdListener;
import app.resource.lock.AdCloseListener;

public class U935u935u94du923u923Closure6x1 implements Runnable {
    public final CutoutEditFragment$6 this$1;

    public U935u935u94du923u923Closure6x1(CutoutEditFragment$6 o) {
        this$1 = o;
    }

    @Override
    public void run() {
        // Logging happens only when the item is present and the ad switch is off; the delayed
        // reload is posted either way.
        if (CutoutEditFragment$6.getItem(this$1) != null && !AdSwitch2.isBlocked()) {
            AdCloseListener.insertResourceInBackground(String.valueOf(CutoutEditFragment$6.getItem(this$1)));
        }
        // The reload is posted 200 ms later on the fragment's handler and applies only when the
        // listener is an AdListener at the moment it runs.
        CutoutEditFragment.getHandler(this$1.this$0).postDelayed(() -> {
            if (CutoutEditFragment$6.getListener(this$1) instanceof AdListener) {
                ((AdListener) CutoutEditFragment$6.getListener(this$1)).reload();
            }
        }, 200L);
    }
}
