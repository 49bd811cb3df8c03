/*
 * Requests server-side face fusion, either onto a template's faces or onto an age style, and
 * caches each result's image URL and result id per key. fuse and fuseWithSign follow the same
 * path: they refuse to start while isRunning is set and cast the host to FaceEditCallback. They
 * answer at once when a non-empty URL is already cached, and otherwise store an empty placeholder
 * for the key. They then call ChangeFaceApi on a background thread and report on the UI thread
 * through onEditConfirm or onItemSelected. errorCode and errorMessage are written by the
 * background work and read afterwards by the UI continuation.
 */
package app.baby.prediction;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import norvenix.GrowOldActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import app.camera.list.MultiFace;
import app.camera.list.FaceEditCallback;
import app.analytics.event.EventSender;
import app.filter.panel.TemplateItem;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceFusionBean;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.TricksBean;
import app.net3.ApiException;
import ui.loading.overlay.OverlayHost;
import app.page.base.OverlayHostPresenter;

public class FaceTemplateGenerator extends OverlayHostPresenter implements RemoteFusionService {

    // 成功后保存图片路径
    public final Map<String, String> signedPaths = new HashMap<>();

    /**
     * Result id returned by the server for each key, filled only on success and read back through
     * signParams.
     */
    public final Map<String, String> signedParams = new HashMap<>();

    /**
     * Returns true only when the host's context is an Activity that is destroyed or finishing; a
     * missing host, a missing context or a non-Activity context all count as alive.
     */
    public final boolean isHostDestroyed() {

        OverlayHost host = getHost();
        if (host == null) {
            return false;
        }

        Context ctx = host.getContext();
        if (ctx == null) {
            return false;
        }

        if (ctx instanceof Activity) {

            Activity ac = (Activity) ctx;

            return (ac.isDestroyed() || ac.isFinishing());
        }

        return false;

    }

    /**
     * Written by the background task and read by the UI continuation; reportFailure turns 0 into
     * -1 before logging.
     */
    public int errorCode = 0;

    public String errorMessage = "";

    /**
     * Single-request guard shared by fuse and fuseWithSign; it is cleared on every early return
     * and in the UI continuation.
     */
    public boolean isRunning = false;

    /**
     * Returns the in-flight flag itself, so it is true while a fusion request is running.
     */
    @Override
    public boolean isAvailable(){

        return isRunning;
    }

    @Override
    public void fuse(final String ttId,
                                      final List<FaceRecord> faceList,
                                      final TemplateItem templateItem,
                                      final boolean useTtApi) {

        if (isRunning) {
            return;
        }

        isRunning = true;

        FaceEditCallback faceEditCallback = (FaceEditCallback) this.getHost();

        if (faceEditCallback == null) {

            isRunning = false;
            return;
        }

        // A missing template or an empty face list reports code -1 with an empty message through
        // onItemSelected, with no request made.
        if (templateItem == null) {

            isRunning = false;

            faceEditCallback.onItemSelected(-1, "");
            return;
        }

        String path = signedPaths.get(templateItem.getId());

        // The empty placeholder written below does not count as cached, so a key whose earlier
        // request failed can be retried.
        if (path != null && !path.isEmpty()) {

            isRunning = false;

            faceEditCallback.onEditConfirm();

            return;
        }

        if (faceList.isEmpty()) {
            isRunning = false;
            faceEditCallback.onItemSelected(-1, "");
            return;
        }

        // 每个人脸一项：templateFaceId 与 faceLocation
        JSONArray faceInfoArray = new JSONArray();

        // In this mode each template face gets a face location, paired by buildFaceMapping; if
        // mapping throws, the request still goes out with whatever entries were added before the
        // throw.
        if (useTtApi) {

            List<MultiFace> templateFaceList = templateItem.getFaceConfigs();

            if (templateFaceList == null || templateFaceList.size() == 0) {

                isRunning = false;

                faceEditCallback.onItemSelected(-1, "");

                return;

            } else {

                try {
                    buildFaceMapping(faceInfoArray, faceList, templateFaceList);

                } catch (Exception exception) {

                }

            }

        } else {

            // Otherwise a single entry goes out with an empty templateFaceId and the first
            // detected face's location.
            try {
                JSONObject faceJson = new JSONObject();

                FaceRecord faceRecord = faceList.get(0);

                faceJson.put("templateFaceId", "");
                faceJson.put("faceLocation", faceRecord.getLocation().toJson());

                faceInfoArray.put(faceJson);

            } catch (Exception exception) {

            }

        }

        // Marks the key as requested; until a success overwrites it, signPath returns an empty
        // string for it.
        signedPaths.put(templateItem.getId(), "");

        Task.callInBackground(new Callable<Boolean>() {

            @Override
            public Boolean call() {

                try {

                    // Both modes send the checksum of the first face in the list, whatever mapping
                    // was built.
                    List<FaceFusionBean> data = ChangeFaceApi.INSTANCE.requestFusionV1(faceList.get(0).getChecksum(),
                            templateItem.getThirdpartyActivityId(),
                            templateItem.getThirdpartyTemplateId(),
                            templateItem.getId(),
                            faceInfoArray,
                            FusionConfig.INSTANCE.getServeSelect(ttId)).getItems();

                    if (data.size() > 0) {

                        FaceFusionBean fusionBean = data.get(0);

                        // Only the first returned item is used; its result id and URL are stored
                        // under the template id.
                        signedParams.put(templateItem.getId(), fusionBean.getResultId());

                        return recordSuccess(templateItem.getId(), fusionBean.getUrl());

                    } else {

                        return reportFailure();
                    }

                } catch (ApiException apiException) {

                    errorCode = apiException.getErrorCode();
                    errorMessage = apiException.getErrorMessage();

                    return reportFailure();

                } catch (Exception exception) {

                    errorCode = -1;
                    errorMessage = "";

                    return reportFailure();
                }
            }

        }).continueWith((Continuation<Boolean, Void>) task -> {

            // The flag is cleared before the destroyed check, so a finished request never blocks
            // the next one even when the screen is gone.
            isRunning = false;

            if (isHostDestroyed()) {

                return null;
            }
            boolean success = task.getResult();

            if (success) {
                faceEditCallback.onEditConfirm();
            } else {
                // errorCode here was set by the background catch blocks or forced to -1 by
                // reportFailure.
                faceEditCallback.onItemSelected(errorCode, errorMessage);
            }

            return null;

        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns the stored result id for a template or style id, or null if no request for it has
     * succeeded.
     */
    @Override
    public String signParams(String ttId) {

        if (signedParams.containsKey(ttId)) {
            return signedParams.get(ttId);
        }

        return null;
    }

    /**
     * The argument is used as a key of signedPaths, which holds template or style ids. The result
     * is the URL after success, an empty string while pending or after failure, or null if the key
     * was never requested.
     */
    @Override
    @Nullable
    public String signPath(String path) {

        if (signedPaths.containsKey(path)) {
            return signedPaths.get(path);
        }

        return null;
    }

    /**
     * Logs the current error code as a request event and always returns false, so callers can
     * return its value directly.
     */
    public final boolean reportFailure(){
        if (errorCode == 0) {
            errorCode = -1;
        }
        EventSender.sendSimpleEvent("fun_request", "remote_generate", errorCode + "");

        return false;
    }

    /**
     * Overwrites the empty placeholder with the result URL and logs "ok"; always returns true.
     */
    public final boolean recordSuccess(String key, String path) {

        signedPaths.put(key, path);
        EventSender.sendSimpleEvent("fun_request", "remote_generate", "ok");
        return true;
    }

    /**
     * Appends one JSON entry per template face, pairing each with a detected face's location.
     */
    public final void buildFaceMapping(JSONArray faceInfoArray,
                                            List<FaceRecord> faceList,
                                            List<MultiFace> templateFaceList) throws Exception {

        Map<String, List<FaceRecord>> facesMap = groupRecordsByGender(faceList);
        Map<String, List<MultiFace>> templatesMap = groupFacesByGender(templateFaceList);

        // With equal totals and equal male counts, the female counts are equal too, so
        // faces.get(i) stays in range. For example, faces [M, F] and templates [F, M] pair male
        // with male and female with female.
        if (templateFaceList.size() == faceList.size()) {

            List<FaceRecord> maleFaces = facesMap.get("male");
            List<MultiFace> maleTemplate = templatesMap.get("male");

            int maleFaceSize = maleFaces.size();
            int maleTemplateSize = maleTemplate.size();

            if (maleFaceSize == maleTemplateSize) {

                for (String key : templatesMap.keySet()) {

                    List<MultiFace> templates = templatesMap.get(key);
                    List<FaceRecord> faces = facesMap.get(key);

                    for (int i = 0; i < templates.size(); i++) {

                        MultiFace templateFaceConfig = templates.get(i);
                        FaceRecord faceRecord = faces.get(i);

                        JSONObject faceJson = new JSONObject();
                        faceJson.put("templateFaceId", templateFaceConfig.getFaceId());
                        faceJson.put("faceLocation", faceRecord.getLocation().toJson());

                        faceInfoArray.put(faceJson);
                    }
                }

            } else {
                // 直接随机无脑全都上传
                Collections.shuffle(templateFaceList);

                for (int i = 0; i < templateFaceList.size(); i++) {

                    MultiFace templateFaceConfig = templateFaceList.get(i);
                    FaceRecord faceRecord = faceList.get(i);

                    JSONObject faceJson = new JSONObject();
                    faceJson.put("templateFaceId", templateFaceConfig.getFaceId());
                    faceJson.put("faceLocation", faceRecord.getLocation().toJson());

                    faceInfoArray.put(faceJson);
                }
            }

        } else {

            // 资源脸的个数与模板的人脸个数不一致
            Collections.shuffle(templateFaceList);

            for (int i = 0; i < templateFaceList.size(); i++) {

                MultiFace templateFaceConfig = templateFaceList.get(i);

                FaceRecord faceRecord;

                if (faceList.size() > i) {
                    faceRecord = faceList.get(i);
                } else {
                    // 否则直接从资源图随机拿
                    int size = faceList.size();
                    // For 3 templates and 2 faces, indices 0 and 1 take faces 0 and 1, and index 2
                    // takes face 0 or 1 at random. size is at least 1 because fuse returns early
                    // on an empty list.
                    faceRecord = faceList.get(new Random().nextInt(size));
                }

                JSONObject faceJson = new JSONObject();
                faceJson.put("templateFaceId", templateFaceConfig.getFaceId());
                faceJson.put("faceLocation", faceRecord.getLocation().toJson());

                faceInfoArray.put(faceJson);
            }
        }
    }

    /**
     * Splits records into "male" and everything else, keeping list order. Both keys are always
     * present, possibly with empty lists, so buildFaceMapping's map lookups never return null.
     */
    public final Map<String, List<FaceRecord>> groupRecordsByGender(List<FaceRecord> records) {

        Map<String, List<FaceRecord>> facesMap = new HashMap<>();

        List<FaceRecord> maleFaces = new ArrayList<>();
        List<FaceRecord> femaleForces = new ArrayList<>();

        for (FaceRecord record : records) {

            if (record.isMale()) {
                maleFaces.add(record);

            } else {
                femaleForces.add(record);
            }
        }

        facesMap.put("male", maleFaces);
        facesMap.put("female", femaleForces);

        return facesMap;
    }

    /**
     * Same split as groupRecordsByGender, applied to template face configs.
     */
    public final Map<String, List<MultiFace>> groupFacesByGender(List<MultiFace> faceConfigs) {

        Map<String, List<MultiFace>> templatesMap = new HashMap<>();

        List<MultiFace> maleFaceConfigs = new ArrayList<>();
        List<MultiFace> femaleForces = new ArrayList<>();

        for (MultiFace faceConfig : faceConfigs) {

            if (faceConfig.isMale()) {
                maleFaceConfigs.add(faceConfig);

            } else {
                femaleForces.add(faceConfig);
            }
        }

        templatesMap.put("male", maleFaceConfigs);
        templatesMap.put("female", femaleForces);

        return templatesMap;
    }

    /**
     * styleId becomes the cache key, and both extra parameters are sent as empty strings.
     */
    @Override
    public void submit(String ttId,
                               FaceRecord selectFace,
                               boolean isMale,
                               String style,
                               String styleId) {
        fuseWithSign(ttId, selectFace, isMale, style, styleId, "", "");
    }

    /**
     * Age or style fusion for one selected face, cached under id; unlike fuse, it has no template
     * or face-list checks.
     */
    @Override
    public void fuseWithSign(String ttId,
                                         FaceRecord selectFace,
                                         boolean isMale,
                                         String style,
                                         String id,
                                         String pa1,
                                         String pa2) {

        if (isRunning) {
            return;
        }
        isRunning = true;
        FaceEditCallback faceEditCallback = (FaceEditCallback) this.getHost();

        if (faceEditCallback == null) {
            isRunning = false;
            return;
        }

        String path = signedPaths.get(id);

        if (path != null && !path.isEmpty()) {

            isRunning = false;

            faceEditCallback.onEditConfirm();

            return;
        }

        signedPaths.put(id, "");

        Task.callInBackground(new Callable<Boolean>() {

            @Override
            public Boolean call() {

                try {

                    // Gender is sent as the string "male" or "female", together with the face's
                    // checksum, location and the two extra parameters.
                    List<TricksBean> data =
                            ChangeFaceApi.INSTANCE.requestAgeFusionV1(
                                    selectFace.getChecksum(),
                                    isMale ? "male" : "female",
                                    style,
                                    selectFace.getLocation(),
                                    FusionConfig.INSTANCE.getServeSelect(ttId),
                                    pa1,
                                    pa2
                            ).getItems();

                    if (data.size() > 0) {

                        TricksBean fusionBean = data.get(0);

                        signedParams.put(id, fusionBean.getResultId());

                        // recordSuccess's own true result is ignored here, and true is returned
                        // explicitly.
                        recordSuccess(id, fusionBean.getUrl());

                        return true;

                    } else {

                        reportFailure();

                        return false;
                    }

                } catch (ApiException apiException) {

                    errorCode = apiException.getErrorCode();
                    errorMessage = apiException.getErrorMessage();

                    reportFailure();

                    return false;

                } catch (Exception exception) {

                    errorCode = -1;
                    errorMessage = "";

                    reportFailure();

                    return false;
                }


            }

        }).continueWith((Continuation<Boolean, Void>) task -> {

            // Same completion handling as fuse: the guard is cleared first, then the host is
            // notified on the UI thread unless its activity is gone.
            isRunning = false;
            if (isHostDestroyed()) {

                return null;
            }
            boolean success = task.getResult();

            if (success) {
                faceEditCallback.onEditConfirm();
            } else {
                faceEditCallback.onItemSelected(errorCode, errorMessage);
            }

            return null;

        }, Task.UI_THREAD_EXECUTOR);
    }


}
