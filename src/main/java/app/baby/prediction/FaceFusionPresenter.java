/*
 * Runs a face-fusion screen. setPreview checks a bitmap for a face on the device, then uploads it
 * to get face records, and handleResult turns that outcome into resultState. showMessage loads
 * grade lists and updateFace loads template maps; both set faceState. refreshView reads the two
 * states to choose which host callback runs. Background work runs through Bolts
 * Task.callInBackground, and its results are applied on Task.UI_THREAD_EXECUTOR. isOneMode chooses
 * between the "one" and "zero" collections; showProgress toggles it, and getTemplateMode and
 * getActiveTemplates may reset it from currentKey.
 */
package app.baby.prediction;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import bolts.Task;

import norvenix.GrowOldActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.FaceRecord;
import app.analytics.event.EventSender;
import app.camera.list.EffectStore;
import app.camera.list.FaceEditCallback;
import app.camera.list.Grade;
import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import app.filter.panel.TemplateItem;
import app.common.core.data.storage.file.CacheFiles;
import app.net3.ApiException;
import app.page.base.OverlayHostPresenter;
import app.photo.scan.ImageScanner;

public class FaceFusionPresenter extends OverlayHostPresenter implements TemplateView {
    /**
     * Created on first use in showMessage and reused by later calls.
     */
    public EffectStore ageConfigLoader;
    public String currentKey;
    /**
     * Set by setPreview's background task and passed to the host by refreshView; errorCode -1
     * stands in wherever no specific code is known.
     */
    public int errorCode = 0;
    public String errorMessage = "";
    public String fusionType;
    public boolean isOneMode;
    public List<FaceRecord> faceRecords;

    public final Map<String, List<TemplateItem>> typeOneTemplates = new HashMap<>();
    public final Map<String, List<TemplateItem>> typeZeroTemplates = new HashMap<>();

    public final List<Grade> oneFaces = new ArrayList<>();
    public final List<Grade> zeroFaces = new ArrayList<>();

    public final List<String> typeOneKeys = new ArrayList<>();
    public final List<String> typeZeroKeys = new ArrayList<>();

    /**
     * 0 until a request finishes, 1 when face records came back, 2 when the request failed, 3 when
     * no face was found locally while the first-error preference was still set.
     */
    public int resultState = 0;
    /**
     * 0 until content has loaded, 1 when grades or templates were found, 2 when none were found.
     */
    public int faceState = 0;
    public int maxCount = 1;
    /**
     * Faces chosen for editing; index 0 is read as the primary face in several places, so callers
     * that read it need the list to be non-empty.
     */
    public final List<FaceRecord> selectedTemplates = new ArrayList<>();

    @Override
    public void release() {
        super.release();
        // Clears the shared sticker cache singleton, not only this presenter's data.
        StickerCacheManager.INSTANCE.clearAll();
    }

    /**
     * Returns 0 unless both grade lists have entries; for example, oneFaces with 3 items and an
     * empty zeroFaces gives 0, while two filled lists give 1 or 2 according to isOneMode.
     */
    public final int getFusionMode() {
        if (oneFaces.size() == 0 || zeroFaces.size() == 0) {
            return 0;
        }
        return isOneMode ? 1 : 2;
    }

    @Override
    public void showProgress() {
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view == null) {
            return;
        }
        // Flips the mode and sends the other collection; grade-based types pass the first selected
        // face, and template-based types pass the whole map with the flag false.
        if (this.isOneMode) {
            this.isOneMode = false;
            if (!"face_fusion".equals(this.fusionType) && !"younger_fusion_v3".equals(this.fusionType) && !"old_fusion_v3".equals(this.fusionType)) {
                view.onGradesUpdated(2, this.zeroFaces, this.selectedTemplates.get(0));
            } else {
                view.onFaceListUpdated(2, this.typeZeroTemplates, false, this.selectedTemplates);
            }
        } else {
            this.isOneMode = true;
            if (!"face_fusion".equals(this.fusionType) && !"younger_fusion_v3".equals(this.fusionType) && !"old_fusion_v3".equals(this.fusionType)) {
                view.onGradesUpdated(1, this.oneFaces, this.selectedTemplates.get(0));

            } else {
                view.onFaceListUpdated(1, this.typeOneTemplates, false, this.selectedTemplates);
            }
        }
    }

    public final void setFaceFound(boolean isFaceFound) {
        // Any state change ends in refreshView, so the view only moves on when resultState is also
        // set.
        this.faceState = isFaceFound ? 1 : 2;
        this.refreshView();
    }

    public final List<Grade> getCurrentFaces() {
        // With either list empty it returns the larger one; when both are empty the strict
        // comparison picks zeroFaces.
        if (oneFaces.size() == 0 || zeroFaces.size() == 0) {
            return this.oneFaces.size() > this.zeroFaces.size() ? this.oneFaces : this.zeroFaces;
        }
        if (this.isOneMode) {
            return this.oneFaces;
        }
        return this.zeroFaces;
    }

    @Override
    public void showMessage(String type) {
        if (this.ageConfigLoader == null) {
            this.ageConfigLoader = new EffectStore();
        }
        // An exception in loadConfig becomes false, and the continuation then clears both lists so
        // grades from an earlier type don't remain.
        Task.callInBackground(() -> {
            try {
                ageConfigLoader.loadConfig(type);
                return true;
            } catch (Exception e) {
                return false;
            }
        }).continueWith(t -> {
            if (t.getResult()) {
                oneFaces.clear();
                oneFaces.addAll(ageConfigLoader.getMaleEffects());
                zeroFaces.clear();
                zeroFaces.addAll(ageConfigLoader.getFemaleEffects());
            } else {
                oneFaces.clear();
                zeroFaces.clear();
            }
            // Loading counts as a success if either gender list has at least one effect.
            setFaceFound(oneFaces.size() > 0 || zeroFaces.size() > 0);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void showFaces(List<FaceRecord> faces) {
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view == null) {
            return;
        }
        selectedTemplates.clear();
        selectedTemplates.addAll(faces);
        // multi_face_fusion always uses the one mode; other types follow the first face's isMale,
        // so faces must not be empty.
        isOneMode = "multi_face_fusion".equals(this.fusionType) || selectedTemplates.get(0).isMale();
        // Unlike refreshView, this branch also sends multi_face_fusion down the template-map path.
        if ("face_fusion".equals(this.fusionType) || "multi_face_fusion".equals(this.fusionType) || "younger_fusion_v3".equals(this.fusionType) || "old_fusion_v3".equals(this.fusionType)) {
            view.onFaceListUpdated(this.getTemplateMode(), this.getActiveTemplates(), true, selectedTemplates);
        } else {
            view.onGradesUpdated(this.getFusionMode(), this.getCurrentFaces(), selectedTemplates.get(0));
        }
        view.onFaceEditStart();
    }

    @Override
    public void updateFace(final String gender, final boolean keyOnly, final boolean isMuti) {
        // Kept so getTemplateMode and getActiveTemplates can tell which map holds the requested
        // group.
        this.currentKey = gender;
        // Results build up in these local collections and are copied into the fields on the UI
        // thread only after success, so a failed load leaves the previous data in place.
        final Map<String, List<TemplateItem>> loadedOneTemplates = new HashMap<>();
        final Map<String, List<TemplateItem>> loadedZeroTemplates = new HashMap<>();
        final List<String> loadedOneKeys = new ArrayList<>();
        final List<String> loadedZeroKeys = new ArrayList<>();

        Task.callInBackground(() -> {
            try {
                Map<String, List<TemplateItem>> allTemplates;
                // fusionType takes precedence over isMuti when choosing the category to load.
                if ("old_fusion_v3".equals(fusionType)) {
                    allTemplates = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.FUSION_OLD);
                } else if ("younger_fusion_v3".equals(fusionType)) {
                    allTemplates = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.FUSION_YOUNGER);
                } else if (isMuti) {
                    allTemplates = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.MUTIL_MATERIAL);
                } else {
                    allTemplates = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.MATERIAL);
                }

                // An empty category is reported as failure, which ends as faceState 2.
                if (allTemplates.isEmpty()) {
                    return false;
                }

                if (!keyOnly) {
                    for (String key : allTemplates.keySet()) {
                        List<TemplateItem> groupMultiList = new ArrayList<>();
                        List<TemplateItem> groupSingleList = new ArrayList<>();

                        // Sorting rule: in multi mode every item goes to the one list; otherwise
                        // gender 1 goes to one, gender 0 goes to zero, and any other value goes to
                        // both. For example, genders 1, 0 and 2 give one = [1, 2] and zero = [0,
                        // 2].
                        for (TemplateItem item : allTemplates.get(key)) {
                            if (isMuti) {
                                groupMultiList.add(item);
                                continue;
                            }
                            if (item.getGender() == 1) {
                                groupMultiList.add(item);
                                continue;
                            }
                            if (item.getGender() == 0) {
                                groupSingleList.add(item);
                                continue;
                            }
                            groupMultiList.add(item);
                            groupSingleList.add(item);
                        }

                        // Empty groups are skipped, so the key lists only name groups that have
                        // items.
                        if (groupMultiList.size() > 0) {
                            loadedOneTemplates.put(key, groupMultiList);
                            loadedOneKeys.add(key);
                        }
                        if (groupSingleList.size() > 0) {
                            loadedZeroTemplates.put(key, groupSingleList);
                            loadedZeroKeys.add(key);
                        }
                    }
                } else {
                    // With keyOnly only the requested group is split; if it is absent, the first
                    // key in the map's iteration order is used instead.
                    String targetKey = gender;
                    if (!allTemplates.containsKey(targetKey)) {
                        targetKey = allTemplates.keySet().iterator().next();
                    }

                    for (String key : allTemplates.keySet()) {
                        if (key.equals(targetKey)) {
                            List<TemplateItem> groupMultiList = new ArrayList<>();
                            List<TemplateItem> groupSingleList = new ArrayList<>();

                            for (TemplateItem item : allTemplates.get(key)) {
                                if (isMuti) {
                                    groupMultiList.add(item);
                                    continue;
                                }
                                if (item.getGender() == 1) {
                                    groupMultiList.add(item);
                                    continue;
                                }
                                if (item.getGender() == 0) {
                                    groupSingleList.add(item);
                                    continue;
                                }
                                groupMultiList.add(item);
                                groupSingleList.add(item);
                            }

                            if (groupMultiList.size() > 0) {
                                loadedOneTemplates.put(key, groupMultiList);
                                loadedOneKeys.add(key);
                            }
                            if (groupSingleList.size() > 0) {
                                loadedZeroTemplates.put(key, groupSingleList);
                                loadedZeroKeys.add(key);
                            }
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }).continueWith(t -> {
            if (t.getResult()) {
                // The key lists are replaced, but putAll merges into the maps, so groups from
                // earlier loads stay unless overwritten.
                typeOneKeys.clear();
                typeZeroKeys.clear();
                typeOneKeys.addAll(loadedOneKeys);
                typeZeroKeys.addAll(loadedZeroKeys);
                typeOneTemplates.putAll(loadedOneTemplates);
                typeZeroTemplates.putAll(loadedZeroTemplates);
            }
            // Data is stored first, then UI work is skipped if the activity is going away.
            if (isActivityGone()) {
                return null;
            }
            setFaceFound(t.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void setPreview(Bitmap bitmap, String fusionType, int maxCount) {
        // Stored before the host check, so later callbacks see the new type and limit even when no
        // host is attached.
        this.maxCount = maxCount;
        this.fusionType = fusionType;
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view == null) {
            return;
        }

        view.showProgress();

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        Task.callInBackground(() -> {
            // Face detection runs on the device first, so bitmaps without a face are never
            // uploaded.
            boolean isFace = ImageScanner.hasFace(bitmap);

            if (!isFace) {
                errorCode = -1;
                EventSender.sendSimpleEvent("fun_request", "local_face", "error");
                // Returns -1 only while the "key_first_face_error" preference is true (default
                // true). refreshView clears it when it shows that error, so later no-face results
                // return -2 and go through onItemUpdated instead.
                return CommonSharedPrefs.getBoolean("sp_fusion_name", context, "key_first_face_error", true) ? -1 : -2;
            }

            EventSender.sendSimpleEvent("fun_request", "local_face", "ok");
            // The bitmap is saved to a cache file, and that path is sent together with the server
            // selection that FusionConfig gives for this fusionType.
            String imagePath = CacheFiles.saveBitmap(context, bitmap, false);
            try {
                faceRecords = ChangeFaceApi.INSTANCE.requestAppearanceScore(imagePath, null, true, FusionConfig.INSTANCE.getServeSelectByMode(fusionType)).getItems();
                if (faceRecords.size() <= 0) {
                    errorCode = -1;
                    EventSender.sendSimpleEvent("fun_request", "remote_review", "" + errorCode);
                    return -2;
                } else {
                    if (faceRecords.size() > maxCount) {
                        faceRecords.subList(0, maxCount);
                    } else {
                        // Appended without clearing, so selectedTemplates gains these records
                        // after any already present.
                        selectedTemplates.addAll(faceRecords);
                    }
                    EventSender.sendSimpleEvent("fun_request", "remote_review", "ok");
                    return 1;
                }
            } catch (ApiException e) {
                // An API error code of 0 is replaced by -1, so the host never receives 0 as an
                // error.
                errorCode = e.getErrorCode();
                if (errorCode == 0) {
                    errorCode = -1;
                }
                errorMessage = e.getErrorMessage();
                EventSender.sendSimpleEvent("fun_request", "remote_review", "" + errorCode);
                return -2;
            } catch (Exception e2) {
                // Other failures keep any code already set and fall back to -1 otherwise.
                if (errorCode == 0) {
                    errorCode = -1;
                }
                return -2;
            }
        }).continueWith(t -> {
            if (isActivityGone()) {
                return null;
            }
            // Runs on the UI thread; the unboxed result is -2, -1 or 1 from the task above.
            this.handleResult((int) t.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public List<String> getTemplateIds() {
        if (isOneMode) {
            return this.typeOneKeys;
        } else {
            return this.typeZeroKeys;
        }
    }

    @Override
    public Grade getGrade(String value) {
        if (isOneMode) {
            for (Grade grade : oneFaces) {
                if (grade.getValue().equals(value)) {
                    return grade;
                }
            }
        } else {
            for (Grade grade : zeroFaces) {
                if (grade.getValue().equals(value)) {
                    return grade;
                }
            }
        }
        return null;
    }

    public final Map<String, List<TemplateItem>> getActiveTemplates() {
        // Uses the same size fallback as getCurrentFaces. When currentKey exists in only one map,
        // it also forces isOneMode to match that map, as a side effect.
        if (typeOneTemplates.size() == 0 || typeZeroTemplates.size() == 0) {
            return typeOneTemplates.size() > typeZeroTemplates.size() ? typeOneTemplates : typeZeroTemplates;
        }
        if (typeOneTemplates.containsKey(currentKey) && !typeZeroTemplates.containsKey(currentKey)) {
            isOneMode = true;
            return typeOneTemplates;
        }
        if (!typeOneTemplates.containsKey(currentKey) && typeZeroTemplates.containsKey(currentKey)) {
            isOneMode = false;
            return typeZeroTemplates;
        }
        if (isOneMode) {
            return typeOneTemplates;
        }
        return typeZeroTemplates;
    }

    /**
     * True only for an Activity context that is destroyed or finishing; a missing host, a missing
     * context or a non-Activity context all return false.
     */
    public final boolean isActivityGone() {
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity)context;
        return activity.isDestroyed() || activity.isFinishing();
    }

    @Override
    public void hideProgress() {
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view != null) {
            view.onLoadingChanged(true);
        }
    }

    /**
     * Same rules as getActiveTemplates but returns the mode number; for example, currentKey "a"
     * present only in typeZeroTemplates sets isOneMode false and returns 2.
     */
    public final int getTemplateMode() {
        if (typeOneTemplates.size() == 0 || typeZeroTemplates.size() == 0) {
            return 0;
        }
        if (typeOneTemplates.containsKey(currentKey) && !typeZeroTemplates.containsKey(currentKey)) {
            isOneMode = true;
            return 1;
        }
        if (!typeOneTemplates.containsKey(currentKey) && typeZeroTemplates.containsKey(currentKey)) {
            isOneMode = false;
            return 2;
        }
        return isOneMode ? 1 : 2;
    }

    public final void handleResult(int code) {
        // Code -1 gives 3; any other non-positive code, or a positive code with null or empty
        // records, gives 2. For example, code 1 with an empty list gives 2.
        if (code <= 0 || faceRecords == null || faceRecords.size() <= 0) {
            if (code == -1) {
                resultState = 3;
            } else {
                resultState = 2;
            }
        } else {
            resultState = 1;
        }

        refreshView();
    }

    public final void refreshView() {
        FaceEditCallback view = (FaceEditCallback)this.getHost();
        if (view == null) {
            return;
        }

        // The no-face error waits until content loading has finished, and showing it clears the
        // first-error preference so it appears only once.
        if (resultState == 3 && (faceState == 1 || faceState == 2)) {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            CommonSharedPrefs.putBoolean("sp_fusion_name", context, "key_first_face_error", false);
            view.onFaceChanged(errorCode);
        } else if (resultState == 2) {
            view.onItemUpdated(errorCode, errorMessage);
        } else if (faceState == 2 && resultState == 1) {
            view.clearFaces();
        } else if (faceState == 1 && resultState == 1) {
            // Face, younger and old fusion use the template map; other types use the grade list.
            if ("face_fusion".equals(fusionType)
                    || "younger_fusion_v3".equals(fusionType)
                    || "old_fusion_v3".equals(fusionType)) {
                // A single face goes straight to editing, with the mode taken from isMale; several
                // faces go to the host so it can pick.
                if (faceRecords.size() == 1) {
                    isOneMode = selectedTemplates.get(0).isMale();
                    view.onFaceListUpdated(this.getTemplateMode(), this.getActiveTemplates(), true, selectedTemplates);
                    view.onFaceEditStart();
                } else {
                    view.onFacesSelected(faceRecords);
                }
            } else if ("multi_face_fusion".equals(fusionType)) {
                // Up to maxCount faces go straight to editing in the one mode; more than that are
                // handed to the host to choose from.
                if (faceRecords.size() <= maxCount) {
                    isOneMode = true;
                    view.onFaceListUpdated(this.getTemplateMode(), this.getActiveTemplates(), true, selectedTemplates);
                    view.onFaceEditStart();
                } else {
                    view.onFacesSelected(faceRecords);
                }
            } else {
                // Grade-based types follow the same single-versus-several rule but send grade
                // lists instead of template maps.
                if (faceRecords.size() == 1) {
                    isOneMode = selectedTemplates.get(0).isMale();
                    view.onGradesUpdated(this.getFusionMode(), this.getCurrentFaces(), selectedTemplates.get(0));
                    view.onFaceEditStart();
                } else {
                    view.onFacesSelected(faceRecords);
                }
            }
        }
    }
}
