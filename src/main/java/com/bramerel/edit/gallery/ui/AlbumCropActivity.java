/*
 * Loads the image named by the "image_path" intent extra on a background task and compares its
 * width-to-height ratio with previewCount / maxCount, both read from the first registered picture
 * selector. A matching image is saved straight to a cache JPEG; any other image goes to the crop
 * view, whose cropped bitmap comes back through onBitmapChanged and is saved the same way. Either
 * saved path is returned in single mode as result intent data with code 5000, or otherwise as a
 * one-item list through the selector's deliverResult, and then the activity finishes. previewCount
 * and maxCount are set in onCreate before the task starts and are read by the task and the crop
 * view.
 */
package com.bramerel.edit.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import com.bramerel.edit.gallery.widget.crop.AlbumCropView;

import java.util.ArrayList;

import app.album.core.base.R;
import album.ViewIds;
import app.album.image.AlbumImageHelper;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.album.media.CropCompressResult;
import app.gallery.model.MediaItem2;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.NotchAwareActivity;
import app.common.util.PartnerAppHelper;
import app.beauty.core.media.util.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumCropActivity extends NotchAwareActivity implements AlbumCropView.BitmapChangeListener {

	/**
	 * -1 marks a missing selector or count; with maxCount these form the target ratio, e.g. 3 and
	 * 4 give 0.75.
	 */
	public float previewCount = -1;
	public float maxCount = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView closeView = findViewById(ViewIds.iv_close);
		if (closeView != null) {
			closeView.setOnClickListener(view -> onBackClick(this, view));
		}
		ImageView finishView = findViewById(ViewIds.iv_finish);
		if (finishView != null) {
			finishView.setOnClickListener(view -> onFinishClick(this, view));
		}

		AlbumCropView albumCropView = findViewById(ViewIds.fl_crop_view);
		if (albumCropView != null) {
			// Registering here routes the crop view's bitmaps to onBitmapChanged.
			albumCropView.setMListener(AlbumCropActivity.this);
		}

		PictureSelector pictureSelector = GuideRegistry.instance.getFirstSelector();
		Integer previewCountValue = pictureSelector == null ? null : pictureSelector.getPreviewCount();
		// A null selector or null count leaves -1, which later makes cropAndCompress skip the
		// ratio check.
		previewCount = previewCountValue == null ? -1 : previewCountValue;
		PictureSelector pictureSelector1 = GuideRegistry.instance.getFirstSelector();
		Integer maxCountValue = pictureSelector1 == null ? null : pictureSelector1.getMaxCount();
		maxCount = maxCountValue != null ? maxCountValue : -1;
		String path = null;

		Intent intent = getIntent();
		if (intent != null) {
			path = intent.getStringExtra("image_path");
		}
		// Without a path no load starts and the crop view stays empty.
		if (path == null) {
			return;
		}

		// path is reassigned above, so the lambda needs this copy that is never reassigned.
		String imagePath = path;
		// Decoding runs off the UI thread; the continuation runs on the UI thread so it can touch
		// views.
		Task.callInBackground(() -> cropAndCompress(imagePath))
				.continueWith(AlbumCropActivity.this::handleDecodeResult, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Returns type 0 with an empty path if loading fails, type 1 if no ratio can be computed, type
	 * 0 with a saved path if the ratio matches, and type 2 otherwise.
	 */
	private CropCompressResult cropAndCompress(String path) {

		Bitmap bitmapPreview = null;
		try {
			Context context = PartnerAppHelper.getContext();
			// the picture is loaded at most as wide as the screen (the density, 1 to 3, read as
			// that width gave a picture one pixel wide and an empty crop frame)
			bitmapPreview = AlbumImageHelper.INSTANCE.loadUriBitmap(context, path, DensityUtils.getScreenWidth(PartnerAppHelper.getContext()), 0);

		} catch (Exception ignored) {

		}
		if (bitmapPreview == null) {
			return new CropCompressResult(0, null, "");
		}

		// If scaling throws, the unscaled bitmap is used.
		Bitmap processBitmap = bitmapPreview;
		try {
			processBitmap = AlbumImageHelper.INSTANCE.scaleDownBitmap(bitmapPreview);
		} catch (Exception ignored) {

		}

		// A zero height or maxCount would make the division below meaningless, so the bitmap goes
		// to the crop view unchecked.
		if (bitmapPreview.getHeight() == 0 || previewCount == -1 || maxCount == -1 || maxCount == 0) {
			return new CropCompressResult(1, processBitmap, "");
		}

		// Measured on the unscaled bitmap: 1080x1440 gives 0.75 and matches counts 3 and 4, while
		// 1080x1920 gives 0.5625 and yields type 2.
		float realRate = ((float) bitmapPreview.getWidth()) / bitmapPreview.getHeight();
		float rate = previewCount / maxCount;
		// Within the tolerance the image already has the target ratio, so it is saved without cropping
		if (realRate >= rate - 0.01 && realRate <= rate + 0.01) {
			// A failed save returns "", which handleDecodeResult ignores, leaving the activity
			// open.
			String newPath = saveBitmapToCache(this, processBitmap);
			return new CropCompressResult(0, null, newPath);
		}

		return new CropCompressResult(2, processBitmap, "");
	}

	// Type 0 carries a saved file path, types 1 and 2 carry a bitmap for the crop view
	private Unit handleDecodeResult(Task<CropCompressResult> task) {
		// The task can complete after the user has left the screen.
		if (isFinishing() || isDestroyed()) {
			return Unit.INSTANCE;
		}

		int type = task.getResult().getType();
		if (type == 0) {
			if (task.getResult().getPath().length() > 0) {
				PictureSelector pictureSelector = GuideRegistry.instance.getFirstSelector();
				if (pictureSelector != null && pictureSelector.isSingleMode()) {
					Intent intent = new Intent();
					intent.setData(Uri.parse(task.getResult().getPath()));
					this.setResult(5000, intent);
				} else {
					ArrayList<MediaItem2> mediaList = new ArrayList<>();
					MediaItem2 mediaItem2 = new MediaItem2(this);
					mediaItem2.path = task.getResult().getPath();
					mediaList.add(mediaItem2);
					PictureSelector pictureSelector1 = GuideRegistry.instance.getFirstSelector();
					if (pictureSelector1 != null) {
						pictureSelector1.deliverResult(this, mediaList, false);
					}
				}
				// Finishes only when a non-empty path was delivered.
				finish();
			}
		} else if (type == 1 || type == 2) {
			Bitmap bitmap = task.getResult().getBitmap();
			if (bitmap != null) {
				AlbumCropView cropView = findViewById(ViewIds.fl_crop_view);
				if (cropView != null) {
					// The counts are truncated to int; for type 1 they may still be -1.
					cropView.setBitmap(bitmap, (int) previewCount, (int) maxCount);
				}
			}
		}
		return Unit.INSTANCE;
	}

	@Override
	public void onDestroy() {
		// Released before super.onDestroy while the view can still be looked up.
		AlbumCropView cropView = findViewById(ViewIds.fl_crop_view);
		if (cropView != null) {
			cropView.release();
		}
		super.onDestroy();
	}

	public final void saveBitmap(final Context context, Bitmap bitmap, Function1<? super String, Unit> callBack) {

		// Bolts Task.call runs the save on the calling thread; only the callback is posted to the
		// UI thread.
		Task.call(() -> saveCropBitmap(AlbumCropActivity.this, context, bitmap))
				.continueWith(new Continuation<String, Void>() {
					@Override
					public Void then(Task<String> task) {
						if (callBack != null) {
							String path = task.getResult();
							// The path is "" when saving failed.
							callBack.invoke(path);
						}
						return null;
					}
				}, Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_album_crop;
	}

	@Override
	public void onBitmapChanged(Bitmap bitmap) {
		if (null == bitmap) {
			return;
		}

		if (isFinishing() || isDestroyed()) {
			return;
		}

		saveBitmap(this, bitmap, new Function1<String, Unit>() {

			@Override
			public Unit invoke(String path) {
				// Checked again because the callback runs in a later UI-thread step.
				if (isFinishing() || isDestroyed()) {
					return Unit.INSTANCE;
				}
				// Same delivery as handleDecodeResult's type 0 branch; an empty path keeps the
				// activity open.
				if (path.length() > 0) {
					PictureSelector pictureSelector = GuideRegistry.instance.getFirstSelector();
					if (pictureSelector != null && pictureSelector.isSingleMode()) {
						Intent intent = new Intent();
						intent.setData(Uri.parse(path));
						AlbumCropActivity.this.setResult(5000, intent);
					} else {
						ArrayList<MediaItem2> mediaList = new ArrayList<>();
						MediaItem2 mediaItem2 = new MediaItem2(AlbumCropActivity.this);
						mediaItem2.path = path;
						mediaList.add(mediaItem2);
						PictureSelector pictureSelector1 = GuideRegistry.instance.getFirstSelector();
						if (pictureSelector1 != null) {
							pictureSelector1.deliverResult(AlbumCropActivity.this, mediaList, false);
						}
					}
					AlbumCropActivity.this.finish();
				}
				return Unit.INSTANCE;
			}
		});
	}

	public static void onBackClick(AlbumCropActivity context, View view) {
		context.onBackPressed();
	}

	public static void onFinishClick(AlbumCropActivity context, View view) {
		AlbumCropView cropView = context.findViewById(ViewIds.fl_crop_view);
		if (cropView != null) {
			// Asks the crop view to crop; the activity is its listener as set in onCreate.
			cropView.cropAndSave();
		}
	}

	public static String saveCropBitmap(AlbumCropActivity activity, Context context, Bitmap bitmap) {
		return activity.saveBitmapToCache(context, bitmap);
	}

	public final String saveBitmapToCache(final Context context, Bitmap bitmap) {
		if (null == bitmap) {
			return "";
		}
		try {
			// Each call asks for a cache path ending in .jpg, and the bitmap is written there at
			// quality 100.
			String outputImageFilePath = FileUtils.getCacheImagePath(context.getApplicationContext(), ".jpg");
			BitmapUtil.saveBitmapToFile(this, bitmap, outputImageFilePath, 100);
			return outputImageFilePath;
		} catch (OutOfMemoryError | Exception ignored) {
			return "";
		}
	}
}
