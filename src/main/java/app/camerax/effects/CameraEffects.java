/*
 * Builds the catalogue of camera effects offered to the user. Each entry pairs a display label
 * with a thumbnail drawable and a CameraEffectType constant. The single static method resolves
 * eighteen string resources through the supplied Context and passes each label, with the text of
 * its lookup, to Preconditions2.isSdkAtLeast18. It then wraps the label in a CameraEffect stored
 * at a fixed array slot, and that slot order is the order callers receive. No state is kept
 * between calls, so each call rebuilds the list from resources.
 */
package app.camerax.effects;

import kotlin.collections.ArraysKt;
import android.content.Context;

import java.util.List;

import com.normetra.cameraorpcts.R;

import app.core.util.Preconditions2;

public final class CameraEffects {
    /**
     * Returns a fresh list on every call. Labels come from the context's resources, so they follow
     * that context's current locale and configuration, and a context with a different
     * configuration yields differently worded labels for the same entries.
     */
    public static final List<CameraEffect> getEffects(final Context context) {
        // The context and its parameter name go to Preconditions2 before any resource lookup, so
        // this check runs ahead of the first getString call.
        Preconditions2.checkNotNullParameter(context, "context");
        // The array length must match the eighteen assignments below, indices 0 through 17. Adding
        // an effect without growing this size makes a store at index 18 throw
        // ArrayIndexOutOfBoundsException, while a size larger than the assignments leaves trailing
        // null slots in the returned list.
        CameraEffect[] cameraEffectArr = new CameraEffect[18];
        String string = context.getString(R.string.nc_camerax_effect_normal);
        // Each label is paired with a message spelling out its exact lookup expression, so
        // anything Preconditions2 reports for a given label names the resource it came from.
        Preconditions2.isSdkAtLeast18(string, "context.getString(R.string.nc_camerax_effect_normal)");
        // Index 0 holds the NORMAL type, so a caller taking the first element of the returned list
        // gets the entry whose type is NORMAL.
        cameraEffectArr[0] = new CameraEffect(string, R.drawable.nc_camerax_effect_normal, CameraEffectType.NORMAL);
        String string2 = context.getString(R.string.nc_camerax_effect_in1977);
        Preconditions2.isSdkAtLeast18(string2, "context.getString(R.string.nc_camerax_effect_in1977)");
        cameraEffectArr[1] = new CameraEffect(string2, R.drawable.nc_camerax_effect_in1977, CameraEffectType.I_1977);
        String string3 = context.getString(R.string.nc_camerax_effect_amaro);
        Preconditions2.isSdkAtLeast18(string3, "context.getString(R.string.nc_camerax_effect_amaro)");
        cameraEffectArr[2] = new CameraEffect(string3, R.drawable.nc_camerax_effect_amaro, CameraEffectType.I_AMARO);
        String string4 = context.getString(R.string.nc_camerax_effect_brannan);
        Preconditions2.isSdkAtLeast18(string4, "context.getString(R.string.nc_camerax_effect_brannan)");
        cameraEffectArr[3] = new CameraEffect(string4, R.drawable.nc_camerax_effect_brannan, CameraEffectType.I_BRANNAN);
        String string5 = context.getString(R.string.nc_camerax_effect_early_bird);
        Preconditions2.isSdkAtLeast18(string5, "context.getString(R.string.nc_camerax_effect_early_bird)");
        cameraEffectArr[4] = new CameraEffect(string5, R.drawable.nc_camerax_effect_early_bird, CameraEffectType.I_EARLYBIRD);
        String string6 = context.getString(R.string.nc_camerax_effect_hefe);
        Preconditions2.isSdkAtLeast18(string6, "context.getString(R.string.nc_camerax_effect_hefe)");
        cameraEffectArr[5] = new CameraEffect(string6, R.drawable.nc_camerax_effect_hefe, CameraEffectType.I_HEFE);
        String string7 = context.getString(R.string.nc_camerax_effect_hudson);
        Preconditions2.isSdkAtLeast18(string7, "context.getString(R.string.nc_camerax_effect_hudson)");
        cameraEffectArr[6] = new CameraEffect(string7, R.drawable.nc_camerax_effect_hudson, CameraEffectType.I_HUDSON);
        String string8 = context.getString(R.string.nc_camerax_effect_inkwell);
        Preconditions2.isSdkAtLeast18(string8, "context.getString(R.string.nc_camerax_effect_inkwell)");
        cameraEffectArr[7] = new CameraEffect(string8, R.drawable.nc_camerax_effect_inkwell, CameraEffectType.I_INKWELL);
        String string9 = context.getString(R.string.nc_camerax_effect_lomo);
        Preconditions2.isSdkAtLeast18(string9, "context.getString(R.string.nc_camerax_effect_lomo)");
        cameraEffectArr[8] = new CameraEffect(string9, R.drawable.nc_camerax_effect_lomo, CameraEffectType.I_LOMO);
        String string10 = context.getString(R.string.nc_camerax_effect_lord_kelvin);
        Preconditions2.isSdkAtLeast18(string10, "context.getString(R.string.nc_camerax_effect_lord_kelvin)");
        cameraEffectArr[9] = new CameraEffect(string10, R.drawable.nc_camerax_effect_lord_kelvin, CameraEffectType.I_LORDKELVIN);
        String string11 = context.getString(R.string.nc_camerax_effect_nashville);
        Preconditions2.isSdkAtLeast18(string11, "context.getString(R.string.nc_camerax_effect_nashville)");
        cameraEffectArr[10] = new CameraEffect(string11, R.drawable.nc_camerax_effect_nashville, CameraEffectType.I_NASHVILLE);
        String string12 = context.getString(R.string.nc_camerax_effect_rise);
        Preconditions2.isSdkAtLeast18(string12, "context.getString(R.string.nc_camerax_effect_rise)");
        cameraEffectArr[11] = new CameraEffect(string12, R.drawable.nc_camerax_effect_rise, CameraEffectType.I_NASHVILLE);
        String string13 = context.getString(R.string.nc_camerax_effect_sierra);
        Preconditions2.isSdkAtLeast18(string13, "context.getString(R.string.nc_camerax_effect_sierra)");
        cameraEffectArr[12] = new CameraEffect(string13, R.drawable.nc_camerax_effect_sierra, CameraEffectType.I_SIERRA);
        String string14 = context.getString(R.string.nc_camerax_effect_sutro);
        Preconditions2.isSdkAtLeast18(string14, "context.getString(R.string.nc_camerax_effect_sutro)");
        cameraEffectArr[13] = new CameraEffect(string14, R.drawable.nc_camerax_effect_sutro, CameraEffectType.I_SUTRO);
        String string15 = context.getString(R.string.nc_camerax_effect_toaster);
        Preconditions2.isSdkAtLeast18(string15, "context.getString(R.string.nc_camerax_effect_toaster)");
        cameraEffectArr[14] = new CameraEffect(string15, R.drawable.nc_camerax_effect_toaster, CameraEffectType.I_TOASTER);
        String string16 = context.getString(R.string.nc_camerax_effect_valencia);
        Preconditions2.isSdkAtLeast18(string16, "context.getString(R.string.nc_camerax_effect_valencia)");
        cameraEffectArr[15] = new CameraEffect(string16, R.drawable.nc_camerax_effect_valencia, CameraEffectType.I_VALENCIA);
        String string17 = context.getString(R.string.nc_camerax_effect_walden);
        Preconditions2.isSdkAtLeast18(string17, "context.getString(R.string.nc_camerax_effect_walden)");
        cameraEffectArr[16] = new CameraEffect(string17, R.drawable.nc_camerax_effect_walden, CameraEffectType.I_WALDEN);
        String string18 = context.getString(R.string.nc_camerax_effect_xproii);
        Preconditions2.isSdkAtLeast18(string18, "context.getString(R.string.nc_camerax_effect_xproii)");
        // This last store fills slot 17, the final slot of the eighteen-element array, so no
        // element of the returned list is null.
        cameraEffectArr[17] = new CameraEffect(string18, R.drawable.nc_camerax_effect_xproii, CameraEffectType.I_XPROII);
        // ArraysKt.asList wraps the array rather than copying it, giving a fixed-size list: set
        // replaces an entry, while add or remove throws UnsupportedOperationException.
        return ArraysKt.asList(cameraEffectArr);
    }
}
