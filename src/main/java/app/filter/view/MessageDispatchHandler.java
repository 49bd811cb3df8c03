package app.filter.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.functions.Function0;

/**
 * Main-thread handler of the filter progress bubble: message 100 runs the hide action, 101 the
 * show action, so delayed shows and hides can be queued and cancelled by their codes.
 */
public final class MessageDispatchHandler extends Handler {
    private Function0<?> hideAction;
    private Function0<?> showAction;

    public MessageDispatchHandler() {
        super(Looper.getMainLooper());
    }

    public void setHideAction(Function0<?> hideAction) {
        this.hideAction = hideAction;
    }

    public void setShowAction(Function0<?> showAction) {
        this.showAction = showAction;
    }

    @Override
    public void handleMessage(Message msg) {
        Function0<?> action = msg.what == 100 ? hideAction : msg.what == 101 ? showAction : null;
        if (action != null) {
            action.invoke();
        }
    }
}
