package app.crash.handler;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.common.util.StringDecoder;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

import java.io.File;

public class StorageSizeReporter extends CrashHandlerBase {
	/**
	 * Gets the free space of the internal storage.
	 * 
	 * @return The formatted amount of free space.
	 */
	public static String getInternalAvailableSize() {
		long availSize = 0;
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
		availSize = availBlocks * blockSize;
		return formatSize(availSize);
	}

	/**
	 * Gets the free space of the external storage.
	 * 
	 * @return The formatted amount of free space, or null if the external storage state does not match.
	 */
	public static String getExternalAvailableSize() {
		long availSize = 0;
		if (checkExternalStorageState()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize, availBlocks;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				blockSize = stat.getBlockSizeLong();
				availBlocks = stat.getAvailableBlocksLong();
			} else {
				blockSize = stat.getBlockSize();
				availBlocks = stat.getAvailableBlocks();
			}
			availSize = availBlocks * blockSize;
			return formatSize(availSize);
		} else {
			return null;
		}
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

	/**
	 * Gets the total size of the internal storage.
	 * 
	 * @return The formatted total size.
	 */
	public static String getInternalTotalSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize, totalBlocks;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			totalBlocks = stat.getBlockCountLong();
		} else {
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
		}
		long totalSize = totalBlocks * blockSize;
		return formatSize(totalSize);
	}

	/**
	 * Gets the total size of the external storage.
	 * 
	 * @return The formatted total size, or null if the external storage state does not match.
	 */
	public static String getExternalTotalSize() {
		long totalSize = 0;
		if (checkExternalStorageState()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize, totalBlocks;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				blockSize = stat.getBlockSizeLong();
				totalBlocks = stat.getBlockCountLong();
			} else {
				blockSize = stat.getBlockSize();
				totalBlocks = stat.getBlockCount();
			}
			totalSize = totalBlocks * blockSize;
			return formatSize(totalSize);
		} else {
			return null;
		}
	}

	/**
	 * Compares the current external storage state with the expected one.
	 * 
	 * @return true, if the states are equal
	 */
	public static boolean checkExternalStorageState() {
		return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
	}

	@Override
	public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
		CrashContext.EventParams volatileParams = context.getParams();

		volatileParams.put(StringDecoder.decode(""), StorageSizeReporter.getInternalAvailableSize());
		volatileParams.put(StringDecoder.decode(""), StorageSizeReporter.getInternalTotalSize());
		volatileParams.put(StringDecoder.decode(""), StorageSizeReporter.getExternalAvailableSize());
		volatileParams.put(StringDecoder.decode(""), StorageSizeReporter.getExternalTotalSize());
	}
}
