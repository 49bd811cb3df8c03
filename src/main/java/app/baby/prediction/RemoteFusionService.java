/*
 * Declares a remote fusion backend: an availability check, helpers that sign a path and a
 * parameter string, and three calls that submit face records for fusion, each taking a watermark
 * flag.
 */
package app.baby.prediction;

import java.util.List;

import app.ads.callbacks.FaceRecord;
import app.filter.panel.TemplateItem;

public interface RemoteFusionService {

    boolean isAvailable();

    String signPath(String fullResPath);

    String signParams(String params);

    void submit(String kind, FaceRecord faceRecord, boolean noWatermark,
                String userId, String deviceId);

    void fuse(String kind, List<FaceRecord> faceRecords, TemplateItem template, boolean noWatermark);

    void fuseWithSign(String kind, FaceRecord faceRecord, boolean noWatermark,
                      String userId, String deviceId, String requestId, String sign);
}
