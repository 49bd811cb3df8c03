package app.media;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import app.common.util.StringDecoder;

/**
 * 宽高比尺寸
 */
public class AspectRatio implements Comparable<AspectRatio>,
		Parcelable {

	public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
		@Override
		public AspectRatio createFromParcel(Parcel source) {
			//noinspection DataFlowIssue
			return AspectRatio.of(source.readInt(), source.readInt());
		}

		@Override
		public AspectRatio[] newArray(int size) {
			return new AspectRatio[size];
		}
	};
	public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> CACHE =
			new SparseArrayCompat<>(16);
	public final int width;
	public final int height;

	/**
	 * Constructs a new AspectRatio instance.
	 *
	 * @param width  The width of the ratio.
	 * @param height The height of the ratio.
	 */
	public AspectRatio(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static int gcd(int a, int b) {
		int tmp;
		while (b != 0) {
			tmp = b;
			b = a % b;
			a = tmp;
		}
		return a;
	}

	public static AspectRatio of(int width, int height) {
		int g = AspectRatio.gcd(width, height);
		width /= g;
		height /= g;

		SparseArrayCompat<AspectRatio> ratios;
		ratios = CACHE.get(width);
		if (ratios == null) {
			AspectRatio ratio = new AspectRatio(width, height);
			ratios = new SparseArrayCompat<>();
			ratios.put(height, ratio);
			CACHE.put(width, ratios);
			return ratio;
		} else {
			AspectRatio ratio = ratios.get(height);
			if (ratio == null) {
				ratio = new AspectRatio(width, height);
				ratios.put(height, ratio);
			} else {
				return ratio;
			}
		}

		return ratios.get(height);
	}

	public static float lerp(float a, float b, float t, float e) {
		return (a + (t - b) * e);
	}

	public static float reverseLerp(float a, float b, float t, float e) {
		return (b - e * (t - a));
	}

	public static float divide(float x, float y) {
		return (x / y);
	}

	public static float unlerp(float a, float b, float t, float e) {
		return ((t - a) / e + b);
	}

	public static float multiply(float x, float y) {
		return (y * x);
	}

	public static float reverseUnlerp(float a, float b, float t, float e) {
		return (t - (b - a) / e);
	}

	public static float slope(float a, float b, float t, float e) {
		return ((t - a) / (e - b));
	}

	/**
	 * 获取控件宽高比
	 *
	 * @param bounds 控件范围矩形
	 * @return 宽高比
	 */
	public static float getAspectRatio(@NonNull RectF bounds) {
		return bounds.width() / bounds.height();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (this == o) return true;
		if (!(o instanceof AspectRatio)) return false;
		AspectRatio other = (AspectRatio) o;
		return this.width == other.width && this.height == other.height;
	}

	@Override
	public int hashCode() {
		return this.height ^ (this.width >>> 16 | this.width << 16);
	}

	@Override
	public String toString() {
		return "" + this.width + StringDecoder.decode("Ww==") + this.height;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(width);
		dest.writeInt(height);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public int compareTo(@NonNull AspectRatio o) {
		if (this.equals(o)) {
			return 0;
		}
		if (this.getRatio() - o.getRatio() > 0) {
			return 1;
		}
		return -1;
	}

	/**
	 * 反向获取宽高
	 *
	 * @return 反向宽高比尺寸
	 */
	public AspectRatio inverse() {
		return AspectRatio.of(this.height, this.width);
	}

	/**
	 * 获取相对浮点数比例
	 *
	 * @return 比例
	 */
	public float getRatio() {
		return this.width / (float) this.height;
	}

	/**
	 * 1 for a landscape ratio (wider than high), 0 otherwise.
	 */
	public int getOrientation() {
		return this.width > this.height ? 1 : 0;
	}

	public boolean matches(CameraPreviewSize size, float radio) {
		int g = AspectRatio.gcd(size.getWidth(), size.getHeight());
		float targetRatio = (size.getWidth() / g) / (float) (size.getHeight() / g);
		return Math.abs(targetRatio - (this.width / (float) this.height)) <= radio;
	}
}
