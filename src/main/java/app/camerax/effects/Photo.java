package app.camerax.effects;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import app.crop.CropResourceIds;
import app.crop.EffectResources;
import app.crop.PhotoUtils;
import app.camerax.effects.filter.Callback2;
import app.camerax.effects.filter.BitmapEffect;
import app.camerax.effects.filter.AbiTable;
import app.camerax.effects.filter.NetworkUtil;
import app.camerax.effects.filter.AlphaMaskBuilder;
import app.camerax.effects.filter.AdSettings;
import app.camerax.effects.filter.StringDecoder;
import app.camerax.effects.filter.ByteDecoder;
import app.camerax.effects.filter.LoadingState;
import app.camerax.effects.filter.DeviceReport;
import app.camerax.effects.filter.AliasDao;
import app.camerax.effects.filter.AdLoader;
import app.camerax.effects.filter.IoUtils;
import app.camerax.effects.filter.TemplateFeedPresenter;
import app.camerax.effects.filter.ActionHandler;
import app.camerax.effects.filter.AppPrefix;
import app.camerax.effects.filter.AppUtils;
import app.camerax.effects.filter.Sepia;
import app.camerax.effects.filter.AlbumInfo;
import app.camerax.effects.filter.AlbumFragment;
import app.camerax.effects.filter.GuideItem;
import app.camerax.effects.filter.DownloadStore;
import app.camerax.effects.filter.DelayEffect;
import app.camerax.effects.filter.AdLoader2;
import app.camerax.effects.filter.RecGuideDialog;
import app.camerax.effects.filter.TableSchema;
import app.camerax.effects.filter.AbstractFunction;
import app.camerax.effects.filter.PrefKeys;
import app.camerax.effects.filter.NetworkStatus;
import app.camerax.effects.filter.AdListener;
import app.camerax.effects.filter.DeviceInfo;
import app.camerax.effects.filter.AndroidIdReader;
import app.camerax.effects.filter.Deflate;
import app.camerax.effects.filter.DataLoader;
import app.camerax.effects.filter.ClipArea;
import app.camerax.effects.filter.AppLocale;
import app.camerax.effects.filter.AdLoader3;
import app.camerax.effects.filter.ActivityTracker;
import app.camerax.effects.filter.ConfigRoot;
import app.camerax.effects.filter.EffectHandler;
import app.camerax.effects.filter.BaseTapView;
import app.camerax.effects.filter.CameraUtil;
import app.camerax.effects.filter.GuideManager;
import app.camerax.effects.filter.Editor;
import app.camerax.effects.filter.ScreenUtils;
import app.camerax.effects.filter.ClockUtil;
import app.camerax.effects.filter.PermissionDialog;
import app.camerax.effects.filter.AppConfig;
import app.camerax.effects.filter.AdFragment;
import app.camerax.effects.filter.PhotoSaver;

import helper.base.common.common.AppHolder;
import runtime.UnmatchedBranchException;
import app.core.util.Preconditions2;

/**
 * Maps each CameraEffectType to a newly built effect. Every call creates new instances, so callers
 * never share filter state.
 */
public final class Photo {
	// Instantiates the effect class reflectively; returns null if that fails.
	public static final AlphaMaskBuilder createInstance(Context context, Class<? extends GuideManager> klass) {
		// Any Throwable, including one thrown by setParam, is swallowed here. Cases 23 to 46 of
		// createEffect can therefore yield null.
		try {
			GuideManager effect = klass.newInstance();
			// The sample resource id is looked up through the application from AppHolder. The
			// context argument is not used for this.
			effect.setParam(PhotoUtils.Companion.getSampleResourceId(AppHolder.get()));
			return effect;
		} catch (Throwable ignored) {
			return null;
		}
	}

	/**
	 * The switch keys on ordinal(), so case numbers are tied to the declaration order of
	 * CameraEffectType. Inserting or reordering constants silently changes which effect each type
	 * builds. A null argument throws before any effect is built.
	 */
	public static final AlphaMaskBuilder createEffect(CameraEffectType cameraEffectType, Context context) {
		Preconditions2.checkNotNullParameter(cameraEffectType, "<this>");
		Preconditions2.checkNotNullParameter(context, "context");
		switch (cameraEffectType.ordinal()) {
			case 0:
				return new AbstractFunction(2.0f);
			case 1:
				return new TableSchema();
			case 2:
				Editor bilateralBlur = new Editor();
				bilateralBlur.setParam(2.0f);
				return bilateralBlur;
			case 3:
				return new PrefKeys();
			case 4:
				return new Sepia();
			case 5:
				app.camerax.effects.filter.StickerEffect emboss = new app.camerax.effects.filter.StickerEffect();
				// This is a 3x3 row-major kernel with rows [-1,0,1], [-2,0,2], [-1,0,1], the
				// horizontal Sobel kernel. Its entries sum to 0, so flat regions come out as zero
				// response.
				emboss.setKernel(new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f});
				return emboss;
			case 6:
				// The three filters are passed as a list in this order.
				return new BaseTapView(ArraysKt.asList(new AlphaMaskBuilder[]{new AbstractFunction(), new AdLoader2(), new TableSchema()}));
			case 7:
				return new AdFragment();
			case 8:
				return new BitmapEffect();
			case 9:
				return new AbiTable(2.0f);
			case 10:
				return new AdSettings(1.5f);
			case 11:
				return new ActivityTracker();
			case 12:
				return new AlbumFragment(90.0f);
			case 13:
				return new GuideItem();
			case 14:
				return new ByteDecoder(1.0f);
			case 15:
				return new AppConfig(0.0f);
			case 16:
				return new NetworkStatus(0.0f, 1.0f);
			case 17:
				return new DeviceInfo(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
			case 18:
				return new ScreenUtils(1.0f);
			case 19:
				return new ClockUtil(1.0f, 1.0f, 1.0f);
			case 20:
				return new DelayEffect(5000.0f, 0.0f);
			case 21:
				return new EffectHandler(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
			case 22:
				RecGuideDialog lookup = new RecGuideDialog();
				// The stream is opened from a raw resource on every call. A missing id throws
				// Resources.NotFoundException here rather than returning null.
				lookup.load(context.getResources().openRawResource(CropResourceIds.nc_camerax_tone_cuver_sample));
				return lookup;
			case 23:
				// These cases go through createInstance and return null instead of throwing if
				// instantiation fails.
				return createInstance(context, AlbumInfo.class);
			case 24:
				return createInstance(context, StringDecoder.class);
			case 25:
				return createInstance(context, AdLoader.class);
			case 26:
				return createInstance(context, NetworkUtil.class);
			case 27:
				return createInstance(context, AliasDao.class);
			case 28:
				return createInstance(context, AndroidIdReader.class);
			case 29:
				return createInstance(context, CameraUtil.class);
			case 30:
				return createInstance(context, AppLocale.class);
			case 31:
				return createInstance(context, Deflate.class);
			case 32:
				return createInstance(context, TemplateFeedPresenter.class);
			case 33:
				return createInstance(context, AdLoader3.class);
			case 34:
				return createInstance(context, Callback2.class);
			case 35:
				return createInstance(context, IoUtils.class);
			case 36:
				return createInstance(context, ClipArea.class);
			case 37:
				return createInstance(context, AdListener.class);
			case 38:
				return createInstance(context, LoadingState.class);
			case 39:
				return createInstance(context, DataLoader.class);
			case 40:
				return createInstance(context, ConfigRoot.class);
			case 41:
				return createInstance(context, DeviceReport.class);
			case 42:
				return createInstance(context, AppUtils.class);
			case 43:
				return createInstance(context, PermissionDialog.class);
			case 44:
				return createInstance(context, PhotoSaver.class);
			case 45:
				return createInstance(context, ActionHandler.class);
			case 46:
				return createInstance(context, AppPrefix.class);
			case 47:
				DownloadStore lookup2 = new DownloadStore();
				// A new bitmap is decoded on every call. BitmapFactory.decodeResource returns null
				// if the image cannot be decoded, and that null is passed to setParam.
				lookup2.setParam(BitmapFactory.decodeResource(context.getResources(), EffectResources.nc_camerax_lookup_amatorka));
				return lookup2;
			case 48:
				// Unlike the cases above, the preset constructors receive the context directly.
				return new app.camerax.effects.filter.preset.Companion(context);
			case 49:
				return new app.camerax.effects.filter.preset.StickerEffect(context);
			case 50:
				return new app.camerax.effects.filter.preset.AdCloseListener(context);
			case 51:
				return new app.camerax.effects.filter.preset.TemplateFeedPresenter(context);
			case 52:
				return new app.camerax.effects.filter.preset.AdListener(context);
			case 53:
				return new app.camerax.effects.filter.preset.AdSettings(context);
			case 54:
				return new app.camerax.effects.filter.preset.LoadingState(context);
			case 55:
				return new app.camerax.effects.filter.preset.AlbumInfo(context);
			case 56:
				return new app.camerax.effects.filter.preset.StringDecoder(context);
			case 57:
				return new app.camerax.effects.filter.preset.ActivityTracker(context);
			case 58:
				return new app.camerax.effects.filter.preset.Preconditions2(context);
			case 59:
				return new app.camerax.effects.filter.preset.AbstractFunction(context);
			case 60:
				return new app.camerax.effects.filter.preset.AdLoader(context);
			case 61:
				return new app.camerax.effects.filter.preset.NetworkUtil(context);
			case 62:
				return new app.camerax.effects.filter.preset.AdLoader2(context);
			case 63:
				return new app.camerax.effects.filter.preset.AliasDao(context);
			case 64:
				return new app.camerax.effects.filter.preset.AdLoader3(context);
			case 65:
				return new AlphaMaskBuilder();
			default:
				// Reached only by an ordinal above 65, which happens if a constant is added to
				// CameraEffectType without a matching case.
				throw new UnmatchedBranchException();
		}
	}
}
