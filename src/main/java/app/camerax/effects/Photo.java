/*
 * Turns a CameraEffectType into a newly built GPUImage filter. createEffect maps the type's
 * ordinal through the static BRANCHES table to a case number, and each case builds one filter. A
 * case may build a single-input filter with fixed settings, a filter group, a tone-curve or lookup
 * filter loaded from app resources, or one of the preset classes, which receive the context. The
 * two-input blend cases go through createInstance, which creates the class reflectively and gives
 * it a second bitmap as input. No state is kept between calls apart from the read-only table, and
 * callers must be ready for a null result from the blend path.
 */
package app.camerax.effects;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import app.crop.CropResourceIds;
import com.normetra.cameraorpcts.R;
import app.crop.EffectSampleImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

import com.bramerel.edit.free.CameraApp;
import kotlin.NoWhenBranchMatchedException;
import app.core.util.Preconditions2;

public final class Photo {
	// The branch each CameraEffectType takes, by ordinal (the when-mapping of the 66-branch switch):
	// the plain effect is the last branch, the looks are the presets 48-64 in catalogue order, where
	// 58 is rise, which no type names (the catalogue gives rise I_NASHVILLE).
	private static final int[] BRANCHES = {65, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 59, 60, 61, 62, 63, 64};

	// Instantiates the effect class reflectively; returns null if that fails.
	public static final GPUImageFilter createInstance(Context context, Class<? extends GPUImageTwoInputFilter> klass) {
		// Any Throwable, including one thrown by setBitmap, is swallowed here. Cases 23 to 46 of
		// createEffect can therefore yield null.
		try {
			// newInstance needs a public no-argument constructor. Each blend filter then gets the
			// decoded sample bitmap as its second input, and its first input is blended with that
			// picture.
			GPUImageTwoInputFilter effect = klass.newInstance();
			// The sample resource id is looked up through the application from CameraApp. The
			// context argument is not used for this.
			effect.setBitmap(BitmapFactory.decodeResource(CameraApp.get().getResources(), EffectSampleImage.Companion.getSampleResourceId(CameraApp.get())));
			return effect;
		} catch (Throwable ignored) {
			// Callers see only null here, with no exception, so they cannot tell a failed
			// construction from a failed bitmap decode.
			return null;
		}
	}

	/**
	 * Every call builds a new filter and nothing is cached, so the caller owns the result.
	 */
	public static final GPUImageFilter createEffect(CameraEffectType cameraEffectType, Context context) {
		Preconditions2.checkNotNullParameter(cameraEffectType, "<this>");
		Preconditions2.checkNotNullParameter(context, "context");
		// The table has 17 entries, so only ordinals 0 to 16 can index it. A larger ordinal throws
		// ArrayIndexOutOfBoundsException here and never reaches default. Trace: ordinal 0 gives
		// 65, a plain GPUImageFilter; ordinal 10 gives 57, NashvillePreset; ordinal 11 skips 58
		// and gives 59, SierraPreset.
		switch (BRANCHES[cameraEffectType.ordinal()]) {
			case 0:
				// The library's contrast shader computes (c - 0.5) * contrast + 0.5. With 2.0, a
				// channel value of 0.7 becomes 0.9 and 0.5 stays 0.5.
				return new GPUImageContrastFilter(2.0f);
			case 1:
				return new GPUImageGrayscaleFilter();
			case 2:
				GPUImageSharpenFilter bilateralBlur = new GPUImageSharpenFilter();
				// The sharpness is set after construction, through the setter, and overrides the
				// filter's default.
				bilateralBlur.setSharpness(2.0f);
				return bilateralBlur;
			case 3:
				return new GPUImageSepiaToneFilter();
			case 4:
				return new GPUImageSobelEdgeDetectionFilter();
			case 5:
				GPUImage3x3ConvolutionFilter emboss = new GPUImage3x3ConvolutionFilter();
				// The kernel is read row by row. It is the Sobel horizontal-gradient kernel, whose
				// weights sum to 0, so flat regions come out black and vertical edges come out
				// bright.
				emboss.setConvolutionKernel(new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f});
				return emboss;
			case 6:
				// A GPUImageFilterGroup renders its filters in list order: contrast first, then
				// directional Sobel edges, then grayscale.
				return new GPUImageFilterGroup(ArraysKt.asList(new GPUImageFilter[]{new GPUImageContrastFilter(), new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()}));
			case 7:
				return new GPUImageEmbossFilter();
			case 8:
				return new GPUImagePosterizeFilter();
			case 9:
				// The gamma shader raises each channel to this power. With 2.0, a mid value of 0.5
				// becomes 0.25, which darkens the midtones.
				return new GPUImageGammaFilter(2.0f);
			case 10:
				return new GPUImageBrightnessFilter(1.5f);
			case 11:
				return new GPUImageColorInvertFilter();
			case 12:
				// The hue is rotated by 90 degrees around the colour wheel.
				return new GPUImageHueFilter(90.0f);
			case 13:
				return new GPUImagePixelationFilter();
			case 14:
				// Saturation 1, exposure 0 (a scale of 2^0 = 1), opacity 1 and RGB multipliers of
				// 1 are the neutral settings of these filters. They leave pixels unchanged until a
				// setter changes them.
				return new GPUImageSaturationFilter(1.0f);
			case 15:
				return new GPUImageExposureFilter(0.0f);
			case 16:
				return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
			case 17:
				// The colour is RGBA in the 0 to 1 range, and an intensity of 1 applies the tint
				// in full.
				return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
			case 18:
				return new GPUImageOpacityFilter(1.0f);
			case 19:
				return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
			case 20:
				// The arguments are a colour temperature of 5000 kelvin and a tint of 0.
				return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
			case 21:
				// The centre (0.5, 0.5) is the middle of the image in normalised coordinates. The
				// vignette colour is black, and the darkening runs from distance 0.3 out to 0.75.
				return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
			case 22:
				GPUImageToneCurveFilter lookup = new GPUImageToneCurveFilter();
				// The library parses the curve file from this raw-resource stream, and the
				// resource is resolved through the passed context.
				lookup.setFromCurveFileInputStream(context.getResources().openRawResource(CropResourceIds.nc_camerax_tone_cuver_sample));
				return lookup;
			case 23:
				return createInstance(context, GPUImageColorBurnBlendFilter.class);
			case 24:
				return createInstance(context, GPUImageColorDodgeBlendFilter.class);
			case 25:
				return createInstance(context, GPUImageDarkenBlendFilter.class);
			case 26:
				return createInstance(context, GPUImageDifferenceBlendFilter.class);
			case 27:
				return createInstance(context, GPUImageDissolveBlendFilter.class);
			case 28:
				return createInstance(context, GPUImageExclusionBlendFilter.class);
			case 29:
				return createInstance(context, GPUImageSourceOverBlendFilter.class);
			case 30:
				return createInstance(context, GPUImageHardLightBlendFilter.class);
			case 31:
				return createInstance(context, GPUImageLightenBlendFilter.class);
			case 32:
				return createInstance(context, GPUImageAddBlendFilter.class);
			case 33:
				return createInstance(context, GPUImageDivideBlendFilter.class);
			case 34:
				return createInstance(context, GPUImageMultiplyBlendFilter.class);
			case 35:
				return createInstance(context, GPUImageOverlayBlendFilter.class);
			case 36:
				return createInstance(context, GPUImageScreenBlendFilter.class);
			case 37:
				return createInstance(context, GPUImageAlphaBlendFilter.class);
			case 38:
				return createInstance(context, GPUImageColorBlendFilter.class);
			case 39:
				return createInstance(context, GPUImageHueBlendFilter.class);
			case 40:
				return createInstance(context, GPUImageSaturationBlendFilter.class);
			case 41:
				return createInstance(context, GPUImageLuminosityBlendFilter.class);
			case 42:
				return createInstance(context, GPUImageLinearBurnBlendFilter.class);
			case 43:
				return createInstance(context, GPUImageSoftLightBlendFilter.class);
			case 44:
				return createInstance(context, GPUImageSubtractBlendFilter.class);
			case 45:
				return createInstance(context, GPUImageChromaKeyBlendFilter.class);
			case 46:
				return createInstance(context, GPUImageNormalBlendFilter.class);
			case 47:
				GPUImageLookupFilter lookup2 = new GPUImageLookupFilter();
				// The lookup-table image is decoded from the passed context's resources, unlike
				// the blend path, which uses the application object.
				lookup2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.nc_camerax_lookup_amatorka));
				return lookup2;
			case 48:
				// From here on, each preset class receives the context, so it can load its own
				// resources.
				return new app.camerax.effects.filter.preset.PinkFadePreset(context);
			case 49:
				return new app.camerax.effects.filter.preset.StickerEffect(context);
			case 50:
				return new app.camerax.effects.filter.preset.BrannanPreset(context);
			case 51:
				return new app.camerax.effects.filter.preset.EarlybirdPreset(context);
			case 52:
				return new app.camerax.effects.filter.preset.HefePreset(context);
			case 53:
				return new app.camerax.effects.filter.preset.HudsonPreset(context);
			case 54:
				return new app.camerax.effects.filter.preset.InkwellPreset(context);
			case 55:
				return new app.camerax.effects.filter.preset.LomoPreset(context);
			case 56:
				return new app.camerax.effects.filter.preset.StringDecoder(context);
			case 57:
				return new app.camerax.effects.filter.preset.NashvillePreset(context);
			case 58:
				return new app.camerax.effects.filter.preset.RisePreset(context);
			case 59:
				return new app.camerax.effects.filter.preset.SierraPreset(context);
			case 60:
				return new app.camerax.effects.filter.preset.SutroPreset(context);
			case 61:
				return new app.camerax.effects.filter.preset.ToasterPreset(context);
			case 62:
				return new app.camerax.effects.filter.preset.ValenciaPreset(context);
			case 63:
				return new app.camerax.effects.filter.preset.WaldenPreset(context);
			case 64:
				return new app.camerax.effects.filter.preset.XProPreset(context);
			case 65:
				// The base GPUImageFilter draws its input unchanged, so this branch applies no
				// effect.
				return new GPUImageFilter();
			default:
				// Every value in the table has a case above, so this line is reached only if the
				// table gains a value outside 0 to 65.
				throw new NoWhenBranchMatchedException();
		}
	}
}
