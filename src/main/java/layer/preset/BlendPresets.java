/*
 * Builds an ImageEditState whose feature flags all come from one boolean. create(true) switches
 * the varying flags on and create(false) switches them off. The leading PairFlags pair is false in
 * both cases, and the nulls and trailing integers passed to the nested constructors are the same
 * in both branches, so only the flags differ.
 */
package layer.preset;

import app.photo.edit.adjust.AdjustSettings;
import app.photo.edit.adjust.BlurOptions;
import app.photo.edit.adjust.CartoonParams;
import app.photo.edit.adjust.ChannelFlags;
import app.photo.edit.adjust.EraseOptions;
import app.photo.edit.adjust.ExtraOptions;
import app.photo.edit.adjust.GlowOptions;
import app.photo.edit.adjust.GradeOptions;
import app.photo.edit.adjust.HighlightFlags;
import app.photo.edit.adjust.ImageEditState;
import app.photo.edit.adjust.NoiseOptions;
import app.photo.edit.adjust.PairFlags;
import app.photo.edit.adjust.SaturationSettings;
import app.photo.edit.adjust.ShadowFlags;
import app.photo.edit.adjust.SharpenOptions;
import app.photo.edit.adjust.ToneFlags;

public final class BlendPresets {
    /**
     * Shared instance; the class has no other fields, so one instance serves every call.
     */
    public static final BlendPresets Companion = new BlendPresets();


    /**
     * For example, create(true) gives ToneFlags(true, true, true, false, ...): the fourth tone
     * flag stays false even in the on state, as it does in the off state.
     */
    public final ImageEditState create(boolean z) {
        if (z) {
            return new ImageEditState(true, new PairFlags(false, false), new ToneFlags(true, true, true, false, 8, null), new CartoonParams(true, true), new GradeOptions(true, true, true, true), new ShadowFlags(true, true, true), new BlurOptions(true, true, true, true, true, true, true, true, true), new AdjustSettings(new GlowOptions(true, true), new ExtraOptions(true, true), new SaturationSettings(true, true), new NoiseOptions(true, true, true), new SharpenOptions(true, true), null, null, null, 224, null), new EraseOptions(true, true, null, null, 12, null), new HighlightFlags(true, true, true));
        }
        // Off state: the same structure as the branch above, with every flag that varies set to
        // false.
        return new ImageEditState(false, new PairFlags(false, false), new ToneFlags(false, false, false, false, 8, null), new CartoonParams(false, false), new GradeOptions(false, false, false, false), new ShadowFlags(false, false, false), new BlurOptions(false, false, false, false, false, false, false, false, false), new AdjustSettings(new GlowOptions(false, false), new ExtraOptions(false, false), new SaturationSettings(false, false), new NoiseOptions(false, false, false), new SharpenOptions(false, false), null, null, null, 224, null), new EraseOptions(false, false, null, null, 12, null), new HighlightFlags(false, false, false));
    }
}
