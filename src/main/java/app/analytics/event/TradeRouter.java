/*
 * Forwards trade bundles to an EventBuilder named "trade_module". Because that public field is not
 * final, the send is skipped whenever it is null.
 */
package app.analytics.event;

import android.os.Bundle;

import app.info2.EventClientFactory;
import app.cache.base.request.EventBuilder;

public class TradeRouter {
    public static EventBuilder builder = EventClientFactory.create("trade_module");

    public static void sendBundle(int flag, Bundle extras) {
        if (builder != null) {
            builder.sendBundle(flag, extras);
        }
    }

}
