package app.crash.handler;

import app.crash.CrashCallback;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

public class ChainedCrashHandler extends CrashHandlerBase {
	public CrashCallback callback;

	@Override
	public ExitAction decideExit(Thread thread, Throwable ex) {
		CrashCallback callback = this.callback;
		if (callback != null) {
			if (callback.handle(thread, ex)) {
				return ExitAction.CONTINUE;
			}
		}
		return ExitAction.DELAYED_KILL;
	}

	@Override
	public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
		CrashCallback callback = this.callback;
		if (callback != null) {
			callback.notifyCrash();
		}
	}
}
