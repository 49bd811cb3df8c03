/*
 * Builds the step chain for an image task from its request's type, using type 1 when the task or
 * request is null; the static debug flag turns on logging.
 */
package app.belvanix;

import android.util.Log;

import app.feature.page.ImageTask;
import app.feature.page.belvanix.process.builder.ProcessChainBuilder;
import app.belvanix.steps.ProcessStep;

public class ChainFactory {

    public static boolean debug;

    public static ProcessStep createChain(ImageTask task) {
        if (task != null && task.getRequest() != null) {
            if (debug) Log.d("CHAINLOG:", "createProcessChain: " + task.getRequest().getType());
            return ProcessChainBuilder.forType(task.getRequest().getType()).build();
        }
        return ProcessChainBuilder.forType(1).build();
    }
}
