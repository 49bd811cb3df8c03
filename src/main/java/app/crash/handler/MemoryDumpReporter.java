package app.crash.handler;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.common.util.StringDecoder;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

import java.io.File;
import java.io.IOException;

public class MemoryDumpReporter extends CrashHandlerBase {
	public static boolean isDumpName(String name) {
		return StringDecoder.decode("").equals(name);
	}

	/**
	 * Gets the amount of free space (in bytes) internally
	 * 
	 * @return The amount of free space.
	 */
	public static long getAvailableInternalBytes() {
		long result = 0;
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize, availBlocks;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availBlocks = stat.getAvailableBlocksLong();
		} else {
			blockSize = stat.getBlockSize();
			availBlocks = stat.getAvailableBlocks();
		}
		result = availBlocks * blockSize;
		return result;
	}
	
	/**
	 * Formats the given size (in bytes) by dividing it by 1024 up to two times
	 * and appending the matching unit suffix.
	 * 
	 * @param size
	 *            The size of bytes.
	 * @return The whole-number size followed by its suffix, if any.
	 */
	public static String formatSize(long size) {
		String suffix = null;

		if (size >= 1024) {
			suffix = StringDecoder.decode("");
			size /= 1024;
			if (size >= 1024) {
				suffix = StringDecoder.decode("");
				size /= 1024;
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}
	
	@Override
	public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
		Runtime runtime = Runtime.getRuntime();
		long uinfo = runtime.totalMemory() - runtime.freeMemory();
		long maxinfo = runtime.maxMemory();
		context.getParams().put(StringDecoder.decode(""), formatSize(uinfo));
		context.getParams().put(StringDecoder.decode(""), formatSize(maxinfo));
		try {
			long avail = getAvailableInternalBytes();
			// Dump the heap only on OutOfMemoryError and only if the free internal space exceeds the used heap by 100 MB
			boolean outOfMemory = ex instanceof OutOfMemoryError && avail > uinfo + (1024 * 1024 * 100);
			if (outOfMemory) {
				Debug.dumpHprofData(context.getStorage().getFile(StringDecoder.decode("")).getAbsolutePath());
				context.addAttachment(StringDecoder.decode(""), CrashContext.FileType.HPROF_DUMP);
			}
		} catch (IOException e) {
		}
	}
}
