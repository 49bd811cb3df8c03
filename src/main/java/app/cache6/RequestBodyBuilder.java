/*
 * Builds JSON request bodies as strings for list, category and three-level list requests, each
 * with a base_info object filled by ClientInfo.fillClientInfo. The list and three-level builders
 * pass oneClassifyId to putVersion, which adds versionStart 0 and versionEnd 1 for five fixed ids
 * and nothing for others. INSTANCE is a shared instance, and the class has no other fields.
 */
package app.cache6;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.util.ClientInfo;

public final class RequestBodyBuilder {

    public static final RequestBodyBuilder INSTANCE = new RequestBodyBuilder();

    // Adds a version range for the classify ids that need one.
    public void putVersion(int classifyId, JSONObject requestJson) throws JSONException {
        // Any id other than the five cases leaves requestJson unchanged.
        switch (classifyId) {

            case 800000:
                requestJson.put("versionStart", 0);
                requestJson.put("versionEnd", 1);
                break;

            case 900000:
                requestJson.put("versionStart", 0);
                requestJson.put("versionEnd", 1);
                break;

            case 1000000:
                requestJson.put("versionStart", 0);
                requestJson.put("versionEnd", 1);
                break;

            case 1100000:
                requestJson.put("versionStart", 0);
                requestJson.put("versionEnd", 1);
                break;

            case 1200000:
                requestJson.put("versionStart", 0);
                requestJson.put("versionEnd", 1);
                break;

        }
    }

    public String buildListRequest(Integer oneClassifyId, Integer twoClassifyId,
                                   Integer currentPage, Integer pageSize, Integer topSize) throws JSONException {
        JSONObject requestJson = new JSONObject();

        // A null id is sent as -1 rather than left out, but no version range is added for it.
        requestJson.put("oneClassifyId", oneClassifyId == null ? -1 : oneClassifyId);
        requestJson.put("twoClassifyId", twoClassifyId == null ? -1 : twoClassifyId);

        // In org.json, putting a null value removes the key, so a null currentPage, pageSize or
        // topSize is absent from the body.
        requestJson.put("currentPage", currentPage);
        requestJson.put("pageSize", pageSize);

        requestJson.put("topSize", topSize);

        if (oneClassifyId != null) {
            putVersion(oneClassifyId, requestJson);
        }

        JSONObject baseInfo = new JSONObject();
        ClientInfo.fillClientInfo(baseInfo);
        requestJson.put("base_info", baseInfo);

        return requestJson.toString();
    }

    public String buildCategoryRequest(Integer rootId, Integer oneClassifyId, Integer twoClassifyId) throws JSONException {
        JSONObject requestJson = new JSONObject();

        // Each id is written only when it is non-null, so the body holds only the levels given.
        if (rootId != null) {
            requestJson.put("rootId", rootId);
        }
        if (oneClassifyId != null) {
            requestJson.put("oneClassifyId", oneClassifyId);
        }
        if (twoClassifyId != null) {
            requestJson.put("twoClassifyId", twoClassifyId);
        }

        // The current time makes each body differ, even for identical ids.
        requestJson.put("time", System.currentTimeMillis());

        JSONObject baseInfo = new JSONObject();
        ClientInfo.fillClientInfo(baseInfo);
        requestJson.put("base_info", baseInfo);

        requestJson.put("protoVersion", 3);

        return requestJson.toString();
    }

    public String buildThreeLevelRequest(Integer oneClassifyId, Integer twoClassifyId,
                                         Integer threeClassifyId, Integer currentPage, Integer pageSize) throws JSONException {
        JSONObject requestJson = new JSONObject();

        // Unlike buildListRequest, null ids are passed through, and org.json drops those keys
        // instead of writing -1.
        requestJson.put("oneClassifyId", oneClassifyId);
        requestJson.put("twoClassifyId", twoClassifyId);
        requestJson.put("threeClassifyId", threeClassifyId);
        requestJson.put("currentPage", currentPage);
        requestJson.put("pageSize", pageSize);

        if (oneClassifyId != null) {
            putVersion(oneClassifyId, requestJson);
        }

        JSONObject baseInfo = new JSONObject();
        ClientInfo.fillClientInfo(baseInfo);
        requestJson.put("base_info", baseInfo);

        return requestJson.toString();
    }
}
