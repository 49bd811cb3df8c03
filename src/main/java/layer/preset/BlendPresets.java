package layer.preset;

import app.editor.layer.state.AdjustmentFlags;
import app.photo.edit.adjust.BlurOptions;
import app.editor.layer.state.BlurSettingsFlags;
import app.editor.layer.state.BlurTypeFlags;
import app.photo.edit.adjust.ChannelFlags;
import app.editor.filter.adjust.model.ColorAdjustments;
import app.editor.layer.state.EditFlags;
import app.editor.layer.state.GaussianFlags;
import app.photo.edit.adjust.GradeOptions;
import app.photo.edit.adjust.ImageEditState;
import app.editor.layer.state.LayerFlags;
import app.editor.layer.state.RectBlurFlags;
import app.editor.layer.state.ShaderFlags;
import app.photo.edit.adjust.SharpenOptions;
import app.editor.layer.state.SpinBlurFlags;

public final class BlendPresets {
    public static final BlendPresets Companion = new BlendPresets();


    /**
     * True turns on every flag in the edit state, and false turns every one off. In both branches
     * EditFlags stays (false, false), and the optional arguments keep their defaults.
     */
    public final ImageEditState create(boolean z) {
        if (z) {
            // The trailing numbers 8, 224 and 12 appear to be masks marking which arguments keep
            // their defaults, and those positions are passed as null. Keep each mask in step with
            // its argument list.
            return new ImageEditState(true, new EditFlags(false, false), new LayerFlags(true, true, true, false, 8, null), new SpinBlurFlags(true, true), new RectBlurFlags(true, true, true, true), new GaussianFlags(true, true, true), new BlurSettingsFlags(true, true, true, true, true, true, true, true, true), new AdjustmentFlags(new BlurTypeFlags(true, true), new BlurOptions(true, true), new ColorAdjustments(true, true), new ChannelFlags(true, true, true), new SharpenOptions(true, true), null, null, null, 224, null), new GradeOptions(true, true, null, null, 12, null), new ShaderFlags(true, true, true));
        }
        return new ImageEditState(false, new EditFlags(false, false), new LayerFlags(false, false, false, false, 8, null), new SpinBlurFlags(false, false), new RectBlurFlags(false, false, false, false), new GaussianFlags(false, false, false), new BlurSettingsFlags(false, false, false, false, false, false, false, false, false), new AdjustmentFlags(new BlurTypeFlags(false, false), new BlurOptions(false, false), new ColorAdjustments(false, false), new ChannelFlags(false, false, false), new SharpenOptions(false, false), null, null, null, 224, null), new GradeOptions(false, false, null, null, 12, null), new ShaderFlags(false, false, false));
    }
}
