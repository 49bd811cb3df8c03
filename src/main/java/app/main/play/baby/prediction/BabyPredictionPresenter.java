/*
 * Drives a two-photo prediction screen: each picked photo is checked for a face off the main
 * thread before it is kept as targetPath or babyPath, and a generate click runs the whole pipeline
 * in the background, then reports back on the UI thread. The pipeline draws both photos side by
 * side into one bitmap, saves it, asks ChangeFaceApi for faces, picks one face per half, crops
 * them, requests predictions for the pair and downloads each result image into cachePaths. The
 * status field records how far the last run got, so a retry can resume from saved faces or
 * predictions instead of starting over. Every UI-thread callback checks isActivityGone before
 * touching the PlayView host.
 */
package app.main.play.baby.prediction;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import bolts.Task;

import norvenix.GrowOldActivity;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import app.album.image.AlbumImageHelper;
import app.camera.list.PlayView;
import app.config.remote.RemoteConfigFlags;
import app.photo.scan.ImageScanner;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.TricksBean;
import app.ads.callbacks.FaceRecord;
import app.net3.ApiException;
import app.analytics.event.EventSender;
import app.imaging.bitmap.DensityUtils;
import ui.loading.overlay.OverlayHost;
import app.common.core.ui.overlay.base.BasePresenter;

import app.core.util.Preconditions2;
import kotlin.Pair;
import kotlin.Unit;
/**
 * All UI updates go through getHost() cast to PlayView; when the host is null or another
 * OverlayHost type, messages and navigation are skipped without error.
 */
public final class BabyPredictionPresenter extends BasePresenter implements GenerateListener {
    /**
     * Last failure code: an ApiException's code, or -1 for a local failure or an empty face list;
     * onPredictResult shows server text for values above 1 and the generic string for values at or
     * below -1.
     */
    public int errorCode;

    /**
     * Server text from the last ApiException; a null message is stored as an empty string, so this
     * is never null.
     */
    public String errorMessage = "";

    /**
     * Set only after onTargetChecked confirms a face; drawn in the left half of the combined image
     * and used as the fallback for the "tPath" entry.
     */
    public String targetPath;

    /**
     * Set only after onBabyChecked confirms a face; drawn in the right half of the combined image
     * and used as the fallback for the "bPath" entry.
     */
    public String babyPath;

    /**
     * Cache path of the last combined bitmap, reused by runPrediction when status is 3 or more so
     * the photos are not recombined; null if saving failed.
     */
    public String combinedPath;

    /**
     * Resume point for runPrediction: 0 after success, 1 to rebuild everything, 2 after a face
     * detection failure, 3 after a retryable prediction failure, 4 when predictions exist but
     * their images did not download. Changing either photo resets it to 1.
     */
    public int status;

    /**
     * Map handed to openPage: coeff string to image path, image path to result id, plus the
     * "tPath" and "bPath" face images; nothing in this class clears it, so entries from earlier
     * runs stay.
     */
    public final HashMap<String, String> cachePaths = new HashMap<>();

    /**
     * Prediction list from the last successful requestPredictions, kept so a status-4 retry only
     * downloads the images again.
     */
    public List<TricksBean> tricks;

    /**
     * Crop images of the chosen faces under "tPath" and "bPath", rebuilt by each cropFacesToCache
     * call.
     */
    public HashMap<String, String> cropPaths = new HashMap<>();

    /**
     * Checksum of the first chosen face, set at the start of requestPredictions and passed to
     * openPage.
     */
    public String jobId = "";

    /**
     * Left-slot and right-slot faces from the last detection, reused when status is 3 or more so
     * only the prediction request is retried.
     */
    public Pair<FaceRecord, FaceRecord> faceResult;

    /**
     * Runs on a background thread: Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the full-size
     * bitmap is decoded and get() blocks until it is ready; any load or scan exception counts as
     * no face.
     */
    public static final Boolean checkFaceImage(Context context, String path) {
        try {
            return ImageScanner.hasFace(Glide.with(context).asBitmap().load(path).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * UI-thread continuation of the target check. Status drops to 1 only when the path differs, so
     * picking the same photo again keeps saved faces and predictions usable; a rejected photo
     * leaves targetPath unchanged and shows R.string.zz.
     */
    public static final Unit onTargetChecked(BabyPredictionPresenter this$0, String path, Context context, Task it) {
        PlayView playView;
        if (this$0.isActivityGone()) {
            return Unit.INSTANCE;
        }
        if (((Boolean) it.getResult()).booleanValue()) {
            if (!Preconditions2.areEqual(path, this$0.targetPath)) {
                this$0.status = 1;
            }
            this$0.targetPath = path;
            OverlayHost dialogStub = this$0.getHost();
            playView = dialogStub instanceof PlayView ? (PlayView) dialogStub : null;
            if (playView != null) {
                playView.setPreviewImage(this$0.targetPath);
            }
        } else {
            OverlayHost dialogStub2 = this$0.getHost();
            playView = dialogStub2 instanceof PlayView ? (PlayView) dialogStub2 : null;
            if (playView != null) {
                String string = context.getString(R.string.zz);
                playView.showMessage(string);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same full-size face check as checkFaceImage, applied to the second photo.
     */
    public static final Boolean checkBabyImage(Context context, String path) {
        try {
            return ImageScanner.hasFace(Glide.with(context).asBitmap().load(path).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Mirrors onTargetChecked for babyPath, except that the accepted image goes to
     * setBackgroundImage instead of setPreviewImage.
     */
    public static final Unit onBabyChecked(BabyPredictionPresenter this$0, String path, Context context, Task it) {
        PlayView playView;
        if (this$0.isActivityGone()) {
            return Unit.INSTANCE;
        }
        if (((Boolean) it.getResult()).booleanValue()) {
            if (!Preconditions2.areEqual(path, this$0.babyPath)) {
                this$0.status = 1;
            }
            this$0.babyPath = path;
            OverlayHost dialogStub = this$0.getHost();
            playView = dialogStub instanceof PlayView ? (PlayView) dialogStub : null;
            if (playView != null) {
                playView.setBackgroundImage(this$0.babyPath);
            }
        } else {
            OverlayHost dialogStub2 = this$0.getHost();
            playView = dialogStub2 instanceof PlayView ? (PlayView) dialogStub2 : null;
            if (playView != null) {
                String string = context.getString(R.string.zz);
                playView.showMessage(string);
            }
        }
        return Unit.INSTANCE;
    }

    public final void reportOkEvent() {
        EventSender.sendBasic("fun_request", "remote_generate", "ok");
    }

    /**
     * Sends errorCode as the event value, so local failures appear as -1.
     */
    public final void reportErrorEvent() {
        EventSender.sendBasic("fun_request", "remote_generate", String.valueOf(this.errorCode));
    }

    /**
     * Consent is needed only when the remote flag is on and the stored "key_user_privacy" value is
     * not true; a missing preference reads as false.
     */
    public final boolean needsPrivacyConsent(Context context) {
        return RemoteConfigFlags.isPrivacyCheckEnabled() && !CommonSharedPrefs.getBoolean("sp_play_game_name", context, "key_user_privacy", false);
    }

    /**
     * Treats a missing host, a missing context or a context that is not an Activity as gone, so
     * background results that arrive after the screen closed are dropped.
     */
    public final boolean isActivityGone() {
        OverlayHost view = getHost();
        Context it = view == null ? null : view.getContext();
        Activity activity = null;
        if (it == null) {
            return true;
        }
        if (it instanceof Activity) {
            activity = (Activity) it;
        }
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    // Result codes: 1 no usable image, 2 face detection failed, 4 prediction request failed, 3 or 5 from cacheTricks
    public static final Integer runPrediction(BabyPredictionPresenter this$0, Context context) {
        // Cheapest resume: predictions were already fetched and only their images failed to cache;
        // a null or empty tricks list skips this branch.
        if (this$0.status >= 4 && Preconditions2.areEqual(this$0.tricks == null ? null : Boolean.valueOf(!this$0.tricks.isEmpty()), Boolean.TRUE)) {
            return Integer.valueOf(this$0.cacheTricks(context, this$0.tricks));
        }
        // With faces kept from an earlier run, only the prediction request is repeated.
        if (this$0.status >= 3) {
            Pair<FaceRecord, FaceRecord> loadingState = this$0.faceResult;
            if (loadingState != null) {
                List<TricksBean> predictionTrans = this$0.requestPredictions(loadingState);
                if (predictionTrans == null) {
                    return 4;
                }
                this$0.tricks = predictionTrans;
                return Integer.valueOf(this$0.cacheTricks(context, predictionTrans));
            }
        }
        // No saved faces but a saved combined image: reload it at screen width and redo detection
        // from there.
        if (this$0.status >= 3 && Preconditions2.areEqual(this$0.combinedPath == null ? null : Boolean.valueOf(!StringsKt.isBlank(this$0.combinedPath)), Boolean.TRUE)) {
            String str = this$0.combinedPath;
            String path = str;
            if (str == null) {
                return 1;
            }
            Bitmap loadUriBitmap = AlbumImageHelper.INSTANCE.loadUriBitmap(context, path, DensityUtils.getScreenWidth(context), 0);
            if (loadUriBitmap == null) {
                return 1;
            }
            Pair<FaceRecord, FaceRecord> detectFacePair = this$0.detectFacePair(context, path, loadUriBitmap);
            if (detectFacePair == null) {
                return 2;
            }
            this$0.faceResult = detectFacePair;
            List<TricksBean> predictionTrans2 = this$0.requestPredictions(detectFacePair);
            if (predictionTrans2 == null) {
                return 4;
            }
            this$0.tricks = predictionTrans2;
            return Integer.valueOf(this$0.cacheTricks(context, predictionTrans2));
        }
        // Full run in fixed order: combine, save, detect, request, cache, with each stage storing
        // its result in a field so a later retry can skip it.
        Bitmap combineImages = this$0.combineImages(context);
        if (combineImages == null) {
            return 1;
        }
        String path2 = this$0.saveBitmapToCache(context, combineImages);
        // Stored even when null, so a failed save makes the next run rebuild the combined image.
        this$0.combinedPath = path2;
        if (path2 == null) {
            return 1;
        }
        Pair<FaceRecord, FaceRecord> detectFacePair2 = this$0.detectFacePair(context, path2, combineImages);
        if (detectFacePair2 == null) {
            return 2;
        }
        this$0.faceResult = detectFacePair2;
        List<TricksBean> predictionTrans3 = this$0.requestPredictions(detectFacePair2);
        if (predictionTrans3 == null) {
            return 4;
        }
        this$0.tricks = predictionTrans3;
        return Integer.valueOf(this$0.cacheTricks(context, predictionTrans3));
    }

    /**
     * Turns runPrediction's code into the next status, a message and, on success, navigation;
     * progress is hidden first for every outcome.
     */
    public static final Unit onPredictResult(BabyPredictionPresenter this$0, Context context, Task it) {
        PlayView playView2;
        PlayView playView3;
        PlayView playView5;
        PlayView playView6;
        PlayView playView7;
        PlayView playView8;
        PlayView playView9;
        if (this$0.isActivityGone()) {
            return Unit.INSTANCE;
        }
        OverlayHost dialogStub = this$0.getHost();
        PlayView playView14 = dialogStub instanceof PlayView ? (PlayView) dialogStub : null;
        if (playView14 != null) {
            playView14.hideProgress();
        }
        Integer num = (Integer) it.getResult();
        // No usable image: forces a full rebuild, sets errorCode to -1 and passes that code to
        // setOverlayAlpha.
        if (num != null && num.intValue() == 1) {
            this$0.status = 1;
            this$0.errorCode = -1;
            this$0.reportErrorEvent();
            OverlayHost dialogStub2 = this$0.getHost();
            playView8 = dialogStub2 instanceof PlayView ? (PlayView) dialogStub2 : null;
            if (playView8 != null) {
                String string = context.getString(R.string.a9q);
                playView8.showMessage(string);
            }
            OverlayHost dialogStub3 = this$0.getHost();
            playView9 = dialogStub3 instanceof PlayView ? (PlayView) dialogStub3 : null;
            if (playView9 == null) {
                return Unit.INSTANCE;
            }
            playView9.setOverlayAlpha(this$0.errorCode);
            return Unit.INSTANCE;
        }
        if (num != null && num.intValue() == 2) {
            // Codes 407 and 409 force status 1; any other code leaves status 2, which
            // runPrediction also rebuilds from scratch because it is below 3.
            this$0.status = (this$0.errorCode == 407 || this$0.errorCode == 409) ? 1 : 2;
            // Message rule shared by the failure branches: server text when errorCode is above 1
            // and text exists, R.string.a9q when errorCode is -1 or lower, and no message for 0 or
            // 1.
            if (this$0.errorCode > 1 && this$0.errorMessage.length() > 0) {
                OverlayHost dialogStub4 = this$0.getHost();
                PlayView playView15 = dialogStub4 instanceof PlayView ? (PlayView) dialogStub4 : null;
                if (playView15 == null) {
                    return Unit.INSTANCE;
                }
                playView15.showMessage(this$0.errorMessage);
                return Unit.INSTANCE;
            }
            if (this$0.errorCode <= -1) {
                OverlayHost dialogStub5 = this$0.getHost();
                PlayView playView16 = dialogStub5 instanceof PlayView ? (PlayView) dialogStub5 : null;
                if (playView16 != null) {
                    String string2 = context.getString(R.string.a9q);
                    playView16.showMessage(string2);
                }
            }
            return Unit.INSTANCE;
        }
        if (num != null && num.intValue() == 4) {
            int code = this$0.errorCode;
            // Codes 407, 409 and 412 to 414 drop the faces with status 1; any other code sets 3,
            // so the next click only repeats the prediction request. Example: errorCode 500 gives
            // status 3.
            this$0.status = (code == 407 || code == 409 || code == 412 || code == 413 || code == 414) ? 1 : 3;
            if (this$0.errorCode > 1 && this$0.errorMessage.length() > 0) {
                OverlayHost dialogStub6 = this$0.getHost();
                PlayView playView17 = dialogStub6 instanceof PlayView ? (PlayView) dialogStub6 : null;
                if (playView17 != null) {
                    playView17.showMessage(this$0.errorMessage);
                }
            } else if (this$0.errorCode <= -1) {
                OverlayHost dialogStub7 = this$0.getHost();
                PlayView playView18 = dialogStub7 instanceof PlayView ? (PlayView) dialogStub7 : null;
                if (playView18 != null) {
                    String string3 = context.getString(R.string.a9q);
                    playView18.showMessage(string3);
                }
            }
            return Unit.INSTANCE;
        }
        if (num != null && num.intValue() == 5) {
            // Predictions exist but none of their images cached, so the next click only downloads
            // again.
            this$0.status = 4;
            OverlayHost dialogStub8 = this$0.getHost();
            playView7 = dialogStub8 instanceof PlayView ? (PlayView) dialogStub8 : null;
            if (playView7 != null) {
                String string4 = context.getString(R.string.a00);
                playView7.showMessage(string4);
            }
            return Unit.INSTANCE;
        }
        if (num != null && num.intValue() == 3) {
            this$0.status = 0;
            this$0.reportOkEvent();
            // Crop paths take priority over the picked photos, so face crops are shown when
            // cropFacesToCache stored them; a missing key falls back to the source path, then to
            // an empty string.
            this$0.cachePaths.put("tPath", this$0.cropPaths.get("tPath") != null ? this$0.cropPaths.get("tPath") : this$0.targetPath != null ? this$0.targetPath : "");
            this$0.cachePaths.put("bPath", this$0.cropPaths.get("bPath") != null ? this$0.cropPaths.get("bPath") : this$0.babyPath != null ? this$0.babyPath : "");
            OverlayHost dialogStub9 = this$0.getHost();
            playView6 = dialogStub9 instanceof PlayView ? (PlayView) dialogStub9 : null;
            if (playView6 == null) {
                return Unit.INSTANCE;
            }
            playView6.openPage(this$0.jobId, this$0.cachePaths);
            return Unit.INSTANCE;
        }
        // Any other code, including a null result, resets to a full rebuild, shows a message and
        // reports the error.
        this$0.status = 1;
        if (this$0.errorCode > 1 && this$0.errorMessage.length() > 0) {
            OverlayHost dialogStub10 = this$0.getHost();
            playView5 = dialogStub10 instanceof PlayView ? (PlayView) dialogStub10 : null;
            if (playView5 != null) {
                playView5.showMessage(this$0.errorMessage);
            }
        } else if (this$0.errorCode <= -1) {
            OverlayHost dialogStub11 = this$0.getHost();
            playView2 = dialogStub11 instanceof PlayView ? (PlayView) dialogStub11 : null;
            if (playView2 != null) {
                String string5 = context.getString(R.string.a9q);
                playView2.showMessage(string5);
            }
        }
        this$0.reportErrorEvent();
        OverlayHost dialogStub12 = this$0.getHost();
        playView3 = dialogStub12 instanceof PlayView ? (PlayView) dialogStub12 : null;
        if (playView3 == null) {
            return Unit.INSTANCE;
        }
        playView3.setOverlayAlpha(this$0.errorCode);
        return Unit.INSTANCE;
    }

    /**
     * Sends the saved combined image path to requestAppearanceScore; an empty face list or a
     * non-API exception sets errorCode to -1, while an ApiException supplies both code and
     * message. Every failure returns null, which runPrediction maps to code 2.
     */
    public final Pair<FaceRecord, FaceRecord> detectFacePair(Context context, String imagePath, Bitmap bitmap) {
        try {
            List<FaceRecord> detectFace = ChangeFaceApi.INSTANCE.requestAppearanceScore(imagePath, null, false, FunctionPlayConfig.getBabyPredictServeSelect()).getItems();
            if (detectFace.isEmpty()) {
                this.errorCode = -1;
                return null;
            }
            return pickFacePair(context, bitmap, detectFace);
        } catch (ApiException e) {
            this.errorCode = e.getErrorCode();
            String message = e.getErrorMessage();
            if (message == null) {
                message = "";
            }
            this.errorMessage = message;
            return null;
        } catch (Exception e2) {
            this.errorCode = -1;
            return null;
        }
    }

    /**
     * Splits faces by side: a face whose x1 is below half its getLeft() value goes to the first
     * slot, the others to the second. Both slots start as list.get(0); while a slot still equals
     * it, the next face on that side replaces it outright, and after that closerFace chooses. With
     * a single face both slots hold it. The list must be non-empty, which detectFacePair ensures.
     */
    public final Pair<FaceRecord, FaceRecord> pickFacePair(Context context, Bitmap bitmap, List<FaceRecord> list) {
        FaceRecord faceRecord = list.get(0);
        FaceRecord faceRecord2 = list.get(0);
        for (FaceRecord face : list) {
            if (face.getLocation().getX1() < face.getLeft() / 2) {
                if (!Preconditions2.areEqual(faceRecord, list.get(0))) {
                    faceRecord = closerFace(faceRecord, face);
                } else {
                    faceRecord = face;
                }
            } else {
                if (!Preconditions2.areEqual(faceRecord2, list.get(0))) {
                    faceRecord2 = closerFace(faceRecord2, face);
                } else {
                    faceRecord2 = face;
                }
            }
        }
        cropFacesToCache(context, bitmap, faceRecord, faceRecord2);
        return new Pair<>(faceRecord, faceRecord2);
    }

    /**
     * Keeps the face with the wider box, measured as |x2 - x1|; on a tie the first argument wins.
     * Example: widths 80 and 120 return the second face.
     */
    public final FaceRecord closerFace(FaceRecord faceRecord, FaceRecord faceRecord2) {
        return Math.abs(faceRecord.getLocation().getX2() - faceRecord.getLocation().getX1()) < Math.abs(faceRecord2.getLocation().getX2() - faceRecord2.getLocation().getX1()) ? faceRecord2 : faceRecord;
    }

    /**
     * Crop failures are ignored; cropPaths is cleared first, so callers fall back to the full
     * source paths for any crop that failed.
     */
    public final void cropFacesToCache(Context context, Bitmap bitmap, FaceRecord faceRecord, FaceRecord faceRecord2) {
        // Both crops share one try block, so if the first crop throws, the second is never
        // attempted and neither key is set.
        this.cropPaths.clear();
        try {
            int width2 = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Maps face coordinates to bitmap pixels: a 1080-pixel-wide bitmap with getLeft() of
            // 540 gives scale 2.
            float width3 = (bitmap.getWidth() * 1.0f) / faceRecord.getLeft();
            RectF computeCropRect = computeCropRect(width2, height, width3, faceRecord);
            String cachePathLeft = app.common.core.data.storage.file.CacheFiles.saveBitmap(context, Bitmap.createBitmap(bitmap, (int) computeCropRect.left, (int) computeCropRect.top, (int) computeCropRect.width(), (int) computeCropRect.height()), false);
            HashMap<String, String> hashMap = this.cropPaths;
            hashMap.put("tPath", cachePathLeft);
            int width4 = bitmap.getWidth();
            int height2 = bitmap.getHeight();
            float width5 = (bitmap.getWidth() * 1.0f) / faceRecord2.getLeft();
            RectF computeCropRect2 = computeCropRect(width4, height2, width5, faceRecord2);
            String cachePathRight = app.common.core.data.storage.file.CacheFiles.saveBitmap(context, Bitmap.createBitmap(bitmap, (int) computeCropRect2.left, (int) computeCropRect2.top, (int) computeCropRect2.width(), (int) computeCropRect2.height()), false);
            HashMap<String, String> hashMap2 = this.cropPaths;
            hashMap2.put("bPath", cachePathRight);
        } catch (Exception e) {
        }
    }

    /**
     * Downloads each non-blank result URL synchronously with Picasso's get(), which is why it is
     * only called from runPrediction on a background thread. Returns 3 when cachePaths holds any
     * entry afterwards, counting older ones, and 5 when it is empty or any download or save
     * throws; entries stored before a throw stay in the map.
     */
    public final int cacheTricks(Context context, List<TricksBean> list) {
        try {
            if (list != null) {
                Iterator<TricksBean> it = list.iterator();
                while (it.hasNext()) {
                    TricksBean next = it.next();
                    if (!StringsKt.isBlank(next.getUrl())) {
                        String cachePath = app.common.core.data.storage.file.CacheFiles.saveBitmap(context, Picasso.with(context).load(next.getUrl()).get(), false);
                        HashMap<String, String> hashMap = this.cachePaths;
                        String valueOf = String.valueOf(next.getCoeff());
                        // Each cached image gets two entries: coeff string to cached path, and
                        // cached path to result id.
                        hashMap.put(valueOf, cachePath);
                        this.cachePaths.put(cachePath, next.getResultId());
                    }
                }
                if (this.cachePaths.isEmpty()) {
                    return 5;
                }
            } else if (this.cachePaths.isEmpty()) {
                return 5;
            }
            return 3;
        } catch (Exception e) {
            return 5;
        }
    }

    /**
     * Builds a square around the face centre in bitmap pixels. Example: x1 100, x2 200, y1 50, y2
     * 170 and scale 2 give centre (300, 220) and half side 120; on an 800 by 600 bitmap findScale
     * returns 1.5, so the square is left 120, top 40, right 480, bottom 400.
     */
    public final RectF computeCropRect(int width, int height, float scale, FaceRecord faceRecord) {
        int faceWidth = faceRecord.getLocation().getX2() - faceRecord.getLocation().getX1();
        int abs = Math.abs(faceWidth);
        int faceHeight = faceRecord.getLocation().getY2() - faceRecord.getLocation().getY1();
        int abs2 = Math.abs(faceHeight);
        // abs / 2 and the later max / 2 are integer divisions, so odd sizes round down before
        // scaling.
        float min = (Math.min(faceRecord.getLocation().getX1(), faceRecord.getLocation().getX2()) + abs / 2) * scale;
        float min2 = (Math.min(faceRecord.getLocation().getY1(), faceRecord.getLocation().getY2()) + abs2 / 2) * scale;
        float max = Math.max(abs, abs2) / 2 * scale;
        float findScale = findScale(width, height, max, min, min2) * max;
        RectF rectF = new RectF();
        // Only left and top are clamped, to 1; a square running past the right or bottom edge
        // makes Bitmap.createBitmap throw, and cropFacesToCache then leaves that crop out.
        rectF.left = min - findScale < 0.0f ? 1.0f : min - findScale;
        rectF.right = min + findScale;
        rectF.top = min2 - findScale < 0.0f ? 1.0f : min2 - findScale;
        rectF.bottom = min2 + findScale;
        return rectF;
    }

    /**
     * Tries padding factors from 1.5 downward in 0.1 steps and returns the first whose square
     * stays strictly inside the bitmap; once the factor drops below 1.1 it snaps to 1.0, which
     * ends the loop, so 1.0 is returned without a bounds check.
     */
    public final float findScale(int width, int height, float halfSide, float centerX, float centerY) {
        float factor = 1.5f;
        while (factor > 1.0f) {
            float scaledHalfSide = factor * halfSide;
            if (centerX - scaledHalfSide > 0.0f && centerX + scaledHalfSide < width && centerY - scaledHalfSide > 0.0f && centerY + scaledHalfSide < height) {
                return factor;
            }
            factor -= 0.1f;
            if (factor < 1.1f) {
                factor = 1.0f;
            }
        }
        return 1.0f;
    }

    /**
     * Loads both photos for a half-screen width and draws them side by side on a screen-wide
     * ARGB_8888 canvas as tall as the taller one; the shorter photo leaves transparent space below
     * it. Example: a 1080-pixel screen puts the target at x 0 and the baby at x 540, the
     * left/right split pickFacePair relies on.
     */
    public final Bitmap combineImages(Context context) {
        int halfWidth = DensityUtils.getScreenWidth(context) / 2;
        try {
            Bitmap loadUriBitmap = AlbumImageHelper.INSTANCE.loadUriBitmap(context, this.targetPath, halfWidth, 0);
            if (loadUriBitmap == null) {
                return null;
            }
            Bitmap loadUriBitmap2 = AlbumImageHelper.INSTANCE.loadUriBitmap(context, this.babyPath, halfWidth, 0);
            if (loadUriBitmap2 == null) {
                return null;
            }
            int max = Math.max(loadUriBitmap.getHeight(), loadUriBitmap2.getHeight());
            Bitmap createBitmap = Bitmap.createBitmap(DensityUtils.getScreenWidth(context), max, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(loadUriBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(loadUriBitmap2, halfWidth, 0.0f, null);
            return createBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on any exception so runPrediction can report code 1.
     */
    public final String saveBitmapToCache(Context context, Bitmap bitmap) {
        try {
            return app.common.core.data.storage.file.CacheFiles.saveBitmap(context, bitmap, false);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * jobId is set before the request, so it holds the new checksum even if the call fails. Both
     * face locations go into a JSON array, first slot first; a null or empty item list returns
     * null and leaves errorCode as it was.
     */
    public final List<TricksBean> requestPredictions(Pair<FaceRecord, FaceRecord> loadingState) {
        List<TricksBean> list;
        if (loadingState == null) {
            return null;
        }
        this.jobId = loadingState.getFirst().getChecksum();
        try {
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(loadingState.getFirst().getLocation().toJson());
            jSONArray.put(loadingState.getSecond().getLocation().toJson());
            List<TricksBean> listTrans = ChangeFaceApi.INSTANCE.requestBaby("-1,1", String.valueOf(FunctionPlayConfig.getBabyPredictAge()), loadingState.getFirst().getChecksum(), jSONArray, FunctionPlayConfig.getBabyPredictServeSelect()).getItems();
            list = listTrans;
            if (list != null && !list.isEmpty()) {
                return list;
            }
            return null;
        } catch (ApiException e) {
            this.errorCode = e.getErrorCode();
            String message = e.getErrorMessage();
            if (message == null) {
                message = "";
            }
            this.errorMessage = message;
            return null;
        } catch (Exception e2) {
            this.errorCode = -1;
            return null;
        }
    }

    @Override
    public void onBabySelected(String path) {
        // Blank paths are ignored; the face check runs in the background and onBabyChecked applies
        // its result on the UI thread.
        if (path == null || StringsKt.isBlank(path)) {
            return;
        }
        OverlayHost view = getHost();
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        Task.callInBackground(() -> checkBabyImage(context, path)).continueWith(task -> onBabyChecked(this, path, context, task), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onTargetSelected(String path) {
        // Same flow as onBabySelected, with checkFaceImage and onTargetChecked for the first
        // photo.
        if (path == null || StringsKt.isBlank(path)) {
            return;
        }
        OverlayHost view = getHost();
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        Task.callInBackground(() -> checkFaceImage(context, path)).continueWith(task -> onTargetChecked(this, path, context, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Checks run in order: both photos picked, else R.string.a02; consent given, else
     * bindListeners on the host and stop; only then is progress shown and runPrediction started in
     * the background, with onPredictResult on the UI thread.
     */
    @Override
    public void onGenerateClick() {
        OverlayHost view = getHost();
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        if (this.targetPath == null || StringsKt.isBlank(this.targetPath) || this.babyPath == null || StringsKt.isBlank(this.babyPath)) {
            OverlayHost view2 = getHost();
            PlayView playView = view2 instanceof PlayView ? (PlayView) view2 : null;
            if (playView != null) {
                String string = context.getString(R.string.a02);
                playView.showMessage(string);
                return;
            }
            return;
        }
        if (needsPrivacyConsent(context)) {
            OverlayHost view3 = getHost();
            PlayView playView2 = view3 instanceof PlayView ? (PlayView) view3 : null;
            if (playView2 != null) {
                playView2.bindListeners();
                return;
            }
            return;
        }
        OverlayHost view4 = getHost();
        PlayView playView3 = view4 instanceof PlayView ? (PlayView) view4 : null;
        if (playView3 != null) {
            playView3.showProgress();
        }
        Task.callInBackground(() -> runPrediction(this, context)).continueWith(task -> onPredictResult(this, context, task), Task.UI_THREAD_EXECUTOR);
    }
}
