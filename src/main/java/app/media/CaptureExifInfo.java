package app.media;

import java.io.Serializable;

import app.common.util.StringDecoder;

/**
 * 拍摄会话信息
 */
public class CaptureExifInfo implements Serializable {
	public String make;
	public String whiteBalance;
	public String software;
	public String aperture;
	public String isoSpeed;
	public String exposureTime;
	public String model;
	public String dateTime;
	public String orientation;
	public String lensModel;
	public String focalLength;
	public boolean flash;
	public int rotation = 0;
	public boolean edited = false;

	public CaptureExifInfo() {
	}

	@Override
	public String toString() {
		return
			StringDecoder.decode("") +
				model + '\'' +
				StringDecoder.decode("") + exposureTime + '\'' +
				StringDecoder.decode("") + isoSpeed + '\'' +
				StringDecoder.decode("") + aperture + '\'' +
				StringDecoder.decode("") + focalLength + '\'' +
				StringDecoder.decode("") + orientation + '\'' +
				StringDecoder.decode("") + whiteBalance + '\'' +
				StringDecoder.decode("") + software + '\'' +
				StringDecoder.decode("") + flash + "'}";
	}
}
