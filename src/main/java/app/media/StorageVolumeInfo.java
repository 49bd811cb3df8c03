package app.media;

import android.content.Context;

import java.io.Serializable;

import android.text.format.Formatter;
import app.common.util.StringDecoder;

/**
 * 外存储卷信息
 */
public class StorageVolumeInfo implements Serializable {
	/**
	 * 路径
	 */
	public String path;
	/**
	 * 存储卷索引
	 */
	public int index = 0;
	/**
	 * 总空间字节数
	 */
	public long totalBytes;
	/**
	 * 可用空间字节数
	 */
	public long freeBytes;
	/**
	 * 已使用空间字节数
	 */
	public long usedBytes;
	/**
	 * 总空间格式化长度
	 */
	public String formattedTotal;
	/**
	 * 可用空间格式化长度
	 */
	public String formattedFree;
	/**
	 * 已使用空间格式化长度
	 */
	public String formattedUsed;

	public StorageVolumeInfo(Context context, String path,
							 int index, long totalBytes, long freeBytes) {
		this.path = path;
		this.index = index;
		this.totalBytes = totalBytes;
		this.freeBytes = freeBytes;
		this.usedBytes = this.totalBytes - this.freeBytes;
		this.formattedTotal = Formatter.formatFileSize(context, this.totalBytes);
		this.formattedFree = Formatter.formatFileSize(context, this.freeBytes);
		this.formattedUsed = Formatter.formatFileSize(context, this.usedBytes);
	}

	@Override
	public String toString() {
		return
			StringDecoder.decode("") + index +
				StringDecoder.decode("") + totalBytes +
				StringDecoder.decode("") + usedBytes +
				StringDecoder.decode("") + freeBytes +
				StringDecoder.decode("") + formattedTotal + '\'' +
				StringDecoder.decode("") + formattedUsed + '\'' +
				StringDecoder.decode("") + formattedFree + '\'' +
				StringDecoder.decode("") + path + "'}";
	}
}
