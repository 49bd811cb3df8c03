package ads.bidding.bundle;

import app.ads.core.impl.common.BackgroundExecutor;
import app.common.util.StringDecoder;

public class EventDispatcher {
    static {
        // decoded once on class load; the value is not kept
        StringDecoder.get("");
    }

    public static void dispatch(BaseEvent event) {
        if (event == null) {
            return;
        }
        BackgroundExecutor.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    event.send();
                    event.clear();
                } catch (Throwable t) {
                    // failures while sending are ignored
                }

            }
        });

    }


}
