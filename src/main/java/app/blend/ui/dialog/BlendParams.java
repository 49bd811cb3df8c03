/*
 * Holds a blend choice as an index plus an opacity and translates that index between list
 * positions, Android PorterDuff modes and the effect library's BlendMode. BlendDialog writes
 * blendIndex through setBlendIndex and opacity directly, and restores its list with getPosition;
 * getBlendType and getPorterDuffMode turn the same index into renderer modes. The full and short
 * tables in setBlendIndex and getPosition are inverses of each other and must be edited together.
 */
package app.blend.ui.dialog;

import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import effect.blend.BlendMode;

public class BlendParams {
	/**
	 * kind is carried over by copy but ignored by equals.
	 */
	public int kind = 1;
	public int blendIndex = 0;
	/**
	 * Stored as an int; the default of 100 matches the value BlendDialog puts on its slider when
	 * no params exist.
	 */
	public int opacity = 100;

	public BlendParams() {
	}

	/**
	 * Only indexes 1 through 17 have a mode; 0, the default blendIndex, and 18 to 20 fall through
	 * and return null, so callers must handle null.
	 */
	public static PorterDuff.Mode indexToPorterDuffMode(int index) {
		PorterDuff.Mode mode = null;
		switch (index) {
			case 1:
				mode = PorterDuff.Mode.SRC;
				break;
			case 2:
				mode = PorterDuff.Mode.DST;
				break;
			case 3:
				mode = PorterDuff.Mode.SRC_OVER;
				break;
			case 4:
				mode = PorterDuff.Mode.DST_OVER;
				break;
			case 5:
				mode = PorterDuff.Mode.SRC_IN;
				break;
			case 6:
				mode = PorterDuff.Mode.DST_IN;
				break;
			case 7:
				mode = PorterDuff.Mode.SRC_OUT;
				break;
			case 8:
				mode = PorterDuff.Mode.DST_OUT;
				break;
			case 9:
				mode = PorterDuff.Mode.SRC_ATOP;
				break;
			case 10:
				mode = PorterDuff.Mode.DST_ATOP;
				break;
			case 11:
				mode = PorterDuff.Mode.XOR;
				break;
			case 12:
				mode = PorterDuff.Mode.DARKEN;
				break;
			case 13:
				mode = PorterDuff.Mode.LIGHTEN;
				break;
			case 14:
				mode = PorterDuff.Mode.MULTIPLY;
				break;
			case 15:
				mode = PorterDuff.Mode.SCREEN;
				break;
			case 16:
				mode = PorterDuff.Mode.ADD;
				break;
			case 17:
				mode = PorterDuff.Mode.OVERLAY;
		}

		return mode;
	}

	/**
	 * Uses its own numbering, not blendIndex's: 2 gives OVERLAY's ordinal here while blendIndex 2
	 * gives DST in indexToPorterDuffMode. Any index other than 2, 7, 8, 9 or 10 returns 0, which
	 * is also the ordinal of CLEAR, the first PorterDuff.Mode constant.
	 */
	public static int modeToOrdinal(final int index) {
		int ordinal = 0;
		switch (index) {
			case 2:
				ordinal = PorterDuff.Mode.OVERLAY.ordinal();
				break;
			case 7:
				ordinal = PorterDuff.Mode.LIGHTEN.ordinal();
				break;
			case 8:
				ordinal = PorterDuff.Mode.DARKEN.ordinal();
				break;
			case 9:
				ordinal = PorterDuff.Mode.SCREEN.ordinal();
				break;
			case 10:
				ordinal = PorterDuff.Mode.ADD.ordinal();
				break;
			default:
				break;
		}

		return ordinal;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		// Equality uses blendIndex and opacity only, so two params that differ just in kind
		// compare equal.
		if (obj instanceof BlendParams) {
			BlendParams p = (BlendParams) obj;
			if (p.blendIndex != this.blendIndex) {
				return false;
			} else {
				return p.opacity == this.opacity;
			}
		} else {
			return false;
		}
	}

	@Override
	@NonNull
	public String toString() {
		// Returns Object's default class-and-hash string, not the field values.
		return super.toString();
	}

	// Maps a list position to a blend index; the full list and the short list use different orders.
	public void setBlendIndex(int position, boolean full) {
		// The full list has 19 positions (0 to 18) and the short list 7 (0 to 6); a position
		// outside the range leaves blendIndex unchanged. Example: position 5 gives 19 (Multiply in
		// getBlendType) in the full list but 3 in the short one.
		if (full) {
			switch (position) {
				case 0:
					this.blendIndex = 0;
					break;
				case 1:
					this.blendIndex = 15;
					break;
				case 2:
					this.blendIndex = 17;
					break;
				case 3:
					this.blendIndex = 12;
					break;
				case 4:
					this.blendIndex = 13;
					break;
				case 5:
					this.blendIndex = 19;
					break;
				case 6:
					this.blendIndex = 20;
					break;
				case 7:
					this.blendIndex = 1;
					break;
				case 8:
					this.blendIndex = 2;
					break;
				case 9:
					this.blendIndex = 4;
					break;
				case 10:
					this.blendIndex = 5;
					break;
				case 11:
					this.blendIndex = 6;
					break;
				case 12:
					this.blendIndex = 7;
					break;
				case 13:
					this.blendIndex = 8;
					break;
				case 14:
					this.blendIndex = 9;
					break;
				case 15:
					this.blendIndex = 10;
					break;
				case 16:
					this.blendIndex = 11;
					break;
				case 17:
					this.blendIndex = 14;
					break;
				case 18:
					this.blendIndex = 18;
			}
		} else {
			switch (position) {
				case 0:
					this.blendIndex = 0;
					break;
				case 1:
					this.blendIndex = 17;
					break;
				case 2:
					this.blendIndex = 12;
					break;
				case 3:
					this.blendIndex = 13;
					break;
				case 4:
					this.blendIndex = 15;
					break;
				case 5:
					this.blendIndex = 3;
					break;
				case 6:
					this.blendIndex = 16;
			}
		}

	}

	public int getPosition(boolean full) {
		// Any index missing from the chosen list's table yields 0, the first entry. Example: index
		// 12 gives 3 in the full list and 2 in the short list, while 19 read with the short list
		// gives 0.
		int position = 0;
		if (full) {
			switch (this.blendIndex) {
				case 1:
					position = 7;
					break;
				case 2:
					position = 8;
					break;
				case 4:
					position = 9;
					break;
				case 5:
					position = 10;
					break;
				case 6:
					position = 11;
					break;
				case 7:
					position = 12;
					break;
				case 8:
					position = 13;
					break;
				case 9:
					position = 14;
					break;
				case 10:
					position = 15;
					break;
				case 11:
					position = 16;
					break;
				case 12:
					position = 3;
					break;
				case 13:
					position = 4;
					break;
				case 14:
					position = 17;
					break;
				case 15:
					position = 1;
					break;
				case 17:
					position = 2;
					break;
				case 18:
					position = 18;
					break;
				case 19:
					position = 5;
					break;
				case 20:
					position = 6;
					break;
				default:
					break;
			}
		} else if (this.blendIndex == 3) {
			position = 5;
		} else if (this.blendIndex == 12) {
			position = 2;
		} else if (this.blendIndex == 13) {
			position = 3;
		} else if (this.blendIndex == 15) {
			position = 4;
		} else if (this.blendIndex == 16) {
			position = 6;
		} else if (this.blendIndex == 17) {
			position = 1;
		}

		return position;
	}

	public BlendMode getBlendType() {
		// Index 3, index 16 and any index without a case stay Normal; 3 and 16 are short-list
		// positions 5 and 6, which render as Normal here while getPorterDuffMode gives SRC_OVER
		// and ADD for them.
		BlendMode blend = BlendMode.Normal;
		switch (this.blendIndex) {
			case 0:
				blend = BlendMode.Normal;
				break;
			case 1:
				blend = BlendMode.ColorDodge;
				break;
			case 2:
				blend = BlendMode.LinearBurn;
				break;
			case 3:
			default:
				break;
			case 4:
				blend = BlendMode.LinearDodge;
				break;
			case 5:
				blend = BlendMode.SoftLight;
				break;
			case 6:
				blend = BlendMode.HardLight;
				break;
			case 7:
				blend = BlendMode.VividLight;
				break;
			case 8:
				blend = BlendMode.PinLight;
				break;
			case 9:
				blend = BlendMode.LinearLight;
				break;
			case 10:
				blend = BlendMode.HardMix;
				break;
			case 11:
				blend = BlendMode.Difference;
				break;
			case 12:
				blend = BlendMode.Darken;
				break;
			case 13:
				blend = BlendMode.Lighten;
				break;
			case 14:
				blend = BlendMode.Exclusion;
				break;
			case 15:
				blend = BlendMode.Screen;
				break;
			case 16:
				break;
			case 17:
				blend = BlendMode.Overlay;
				break;
			case 18:
				blend = BlendMode.Dissolve;
				break;
			case 19:
				blend = BlendMode.Multiply;
				break;
			case 20:
				blend = BlendMode.ColorBurn;
		}

		return blend;
	}

	public PorterDuff.Mode getPorterDuffMode() {
		// Returns null for blendIndex 0, the default, and for 18 through 20.
		return indexToPorterDuffMode(this.blendIndex);
	}

	public BlendParams copy() {
		// All three fields are ints copied into a new instance, so later edits to the copy leave
		// the original unchanged.
		BlendParams params = new BlendParams();
		params.kind = this.kind;
		params.blendIndex = this.blendIndex;
		params.opacity = this.opacity;
		return params;
	}
}
