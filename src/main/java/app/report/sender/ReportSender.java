/*
 * Sends a report event with an action, an optional result code and optional message text through
 * AnalyticsEventQueue, but only when RolloutBucket allows bucket 1 for the app context.
 */
package app.report.sender;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.adid.core.AnalyticsEventQueue;
import app.adid.helper.RolloutBucket;

public class ReportSender {

    public static void send(@NonNull String action, String resultCode) {
        send(action, resultCode, null);
    }

    public static void send(@NonNull String action, String resultCode, String messages) {
        if (!RolloutBucket.isAllowed(AnalyticsEventQueue.getContext(), 1)) {
            return;
        }

        Bundle b = new Bundle();
        b.putString("action_s", action);
        // Null or empty result codes and messages are left out of the bundle.
        if (!TextUtils.isEmpty(resultCode)) {
            b.putString("result_code_s", resultCode);
        }
        if (!TextUtils.isEmpty(messages)) {
            b.putString("text_s", messages);
        }
        // Any exception from logEvent is discarded, so a failed report does not reach the caller.
        try {
            AnalyticsEventQueue.logEvent("PH", 67247477, b);
        } catch (Exception ex) {
        }
    }

}
