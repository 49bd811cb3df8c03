/*
 * Handles messages on the given looper's thread and calls back into the presenter it was built
 * with. Messages tagged 1000 trigger a rights check. Messages tagged 2000 drive a self-reposting
 * poll of the user tag state, which ends in a goods load.
 */
package app.billing.flow.purchase.callback.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

import app.observer.impl.UserTagManager;

public final class PollingHandler extends Handler {

    public final VipEquityPresenter this$0;

    public PollingHandler(VipEquityPresenter vipEquityPresenter, Looper looper) {
        // The looper decides which thread handleMessage runs on.
        super(looper);
        this.this$0 = vipEquityPresenter;
    }

    // arg1 1000 shows or hides loading by arg2; arg1 2000 polls the user state until the retry count passes five
    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // A null message is rejected before any field is read.
        Preconditions2.checkNotNullParameter(msg, StringDecoder.decode("DBle"));
        super.handleMessage(msg);
        int i = msg.arg1;
        if (i == 1000) {
            int i2 = msg.arg2;
            if (i2 == 1) {
                // The first argument is true for arg2 1 and false for arg2 2. The mask 2 lets the
                // second parameter take its default. Other arg2 values are ignored.
                VipEquityPresenter.checkRights$default(this.this$0, true, null, 2, null);
                return;
            } else if (i2 == 2) {
                VipEquityPresenter.checkRights$default(this.this$0, false, null, 2, null);
                return;
            } else {
                return;
            }
        }
        if (i == 2000) {
            // The count is checked before it is incremented. From a count of 0, six polls run
            // (counts 0 to 5), and the seventh message sees 6 and loads goods.
            if (this.this$0.pollCount > 5) {
                VipEquityPresenter.access$loadGoods(this.this$0);
                return;
            }
            VipEquityPresenter vipEquityPresenter = this.this$0;
            VipEquityPresenter.access$setPollCount$p(vipEquityPresenter, vipEquityPresenter.pollCount + 1);
            int state = UserTagManager.getState();
            // States 0 and 1 end the poll early with a goods load.
            if (state == 0 || state == 1) {
                VipEquityPresenter.access$loadGoods(this.this$0);
                return;
            }
            // For any other state, a fresh 2000 message is re-posted to this handler after 500 ms
            // to poll again.
            Message obtain = Message.obtain();
            obtain.arg1 = 2000;
            sendMessageDelayed(obtain, 500L);
        }
    }
}
