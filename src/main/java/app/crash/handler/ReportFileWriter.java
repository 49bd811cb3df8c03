package app.crash.handler;

import app.common.util.StringDecoder;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

import java.io.File;

public class ReportFileWriter extends CrashHandlerBase {
	@Override
	public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
		File file = new File(StringDecoder.decode(""));
		try {
			context.getParams().putFile(StringDecoder.decode(""), file);
		} catch (Throwable e) {
		}
	}
}
