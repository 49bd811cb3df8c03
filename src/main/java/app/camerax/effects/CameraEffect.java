/*
 * Holds one effect choice as an immutable value: a display name, a drawable resource id for its
 * sample picture, and a CameraEffectType. The value can cross a Parcel. writeToParcel writes the
 * name, then the id, then the type's constant name, and the nested creator reads them back in that
 * same order, so the two must change together. Equality and hashing use all three fields.
 */
package app.camerax.effects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.core.util.Preconditions2;

public final class CameraEffect implements Parcelable {
	/**
	 * Android finds this static field by name when it unparcels the class, so it must stay public
	 * and keep the name CREATOR.
	 */
	public static final Creator<CameraEffect> CREATOR = new EffectCreator();
	public final String name;
	public final int sampleResourceId;
	public final CameraEffectType type;

	private static final class EffectCreator implements Creator<CameraEffect> {
		EffectCreator() {
		}

		@Override
		public CameraEffect createFromParcel(Parcel parcel) {
			Preconditions2.checkNotNullParameter(parcel, "parcel");
			// Java evaluates the arguments left to right, which matches the order of
			// writeToParcel. valueOf throws IllegalArgumentException if the stored name matches no
			// current constant, for example after a constant is renamed.
			return new CameraEffect(parcel.readString(), parcel.readInt(), CameraEffectType.valueOf(parcel.readString()));
		}

		@Override
		public CameraEffect[] newArray(int size) {
			return new CameraEffect[size];
		}
	}

	public CameraEffect(String name, @DrawableRes int sampleResourceId, CameraEffectType type) {
		Preconditions2.checkNotNullParameter(name, "name");
		Preconditions2.checkNotNullParameter(type, "type");
		this.name = name;
		this.sampleResourceId = sampleResourceId;
		this.type = type;
	}

	public final String getName() {
		return this.name;
	}

	public final CameraEffectType getType() {
		return this.type;
	}

	public final int getSampleResourceId() {
		return this.sampleResourceId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof CameraEffect)) {
			return false;
		}
		CameraEffect c = (CameraEffect) object;
		if (!Preconditions2.areEqual(this.name, c.name)) {
			return false;
		}
		if (this.sampleResourceId != c.sampleResourceId) {
			return false;
		}
		return this.type == c.type;
	}

	@Override
	public int hashCode() {
		// The hash folds the fields with the usual multiplier of 31. It uses the same three fields
		// as equals, so equal effects always get equal hashes.
		return (((this.name.hashCode() * 31) + this.sampleResourceId) * 31) + this.type.hashCode();
	}

	@Override
	public String toString() {
		return "Effect(name=" + this.name + ", sampleResourceId=" + this.sampleResourceId + ", type=" + this.type + ")";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Preconditions2.checkNotNullParameter(out, "out");
		out.writeString(this.name);
		out.writeInt(this.sampleResourceId);
		out.writeString(this.type.name());
	}
}
