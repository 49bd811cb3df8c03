/*
 * Builds the parameters and the server request for an age-changing face effect. provideFaceResult
 * picks a face, turns the origin id into an age offset, works out a count from the two, and stores
 * the FilterParams that the effect-mode stream source creates. getTappedItem later reads those
 * stored params to pick the first option of the current tag, so it falls back to an empty option
 * when provideFaceResult has not stored any. processRequest takes the selected option, the first
 * preview item and the current face, and sends them as an age fusion request.
 */
package app.avatar.function;

import kotlin.text.StringsKt;
import java.util.List;
import java.util.Map;

import app.ads.callbacks.StreamSource;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.AgeStringKt;

import app.core.util.Preconditions2;
import app.net3.ApiException;
import kotlin.collections.CollectionsKt;

public final class AgeFilter extends AbsGeneralImageProcess {
    public AgeFilter(String functionType) {
        super(functionType);
        Preconditions2.checkNotNullParameter(functionType, "functionType");
    }

    @Override
    public FilterParams provideFaceResult() {
        FaceRecord findFaceRecord = pickFace(getFaceList());
        int ageIndex = AgeStringKt.parseAge(getOriginId());
        // A parsed age at or below zero is clamped to 0, so a result of -3 counts as no offset.
        if (ageIndex <= 0) {
            ageIndex = 0;
        }
        int count;
        if (isSaveFlag()) {
            // In save mode the offset is subtracted from the face count and floored at zero. With
            // 2 faces and an offset of 5 the result is -3, which becomes 0; with no face the count
            // starts from 0.
            count = (findFaceRecord == null ? 0 : findFaceRecord.count) - ageIndex;
            if (count <= 0) {
                count = 0;
            }
        } else {
            // Outside save mode the offset and face count are added, so an offset of 5 with 2
            // faces gives 7.
            count = ageIndex + (findFaceRecord != null ? findFaceRecord.count : 0);
        }
        StreamSource streamSource = FusionConfig.INSTANCE.getEffectMode();
        // When no effect mode is configured, the stored params are set to null rather than left as
        // they were.
        setFilterParams(streamSource == null ? null
                : streamSource.createParams(getFunctionType(), getActionTag(), isPrimarySelected(), isSaveFlag(), count));
        FilterParams filterParams = getFilterParams();
        // The caller always gets a non-null object, but a fresh empty one is not stored, so
        // getTappedItem still sees null params.
        return filterParams == null ? new FilterParams() : filterParams;
    }

    @Override
    public boolean tryUnlock(AgeOption abstractFunction, boolean z) {
        return unlockItemIfAllowed(abstractFunction, z);
    }

    @Override
    public String processRequest(PreviewState param) throws ApiException {
        Preconditions2.checkNotNullParameter(param, "param");
        AgeOption selectedItem = param.getSelectedItem();
        String name = selectedItem == null ? null : selectedItem.getName();
        // Keep only the part of the name before the age suffix
        int index = name == null ? -1 : StringsKt.indexOf(name, "岁", 0, false);
        // The name is cut only when the suffix appears after the first character. If it is at
        // index 0 or absent, the full name is kept; at index 2 the first two characters are kept.
        if (index > 0) {
            if (name == null) {
                name = null;
            } else {
                name = name.substring(0, index);
                Preconditions2.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
            }
        }
        // The items list must not be empty, because get(0) throws IndexOutOfBoundsException on an
        // empty list.
        String id = param.getItems().get(0).getChecksum();
        int fusionType = FusionConfig.INSTANCE.getServeSelect("cartoon_face");
        AgeOption selectedItem2 = param.getSelectedItem();
        String type = selectedItem2 == null ? null : selectedItem2.getType();
        AgeOption selectedItem3 = param.getSelectedItem();
        String id2 = selectedItem3 == null ? null : selectedItem3.getId();
        FaceRecord currentFaceRecord = getCurrentFace();
        // The face count is sent as a decimal string, or null when there is no current face.
        String num = currentFaceRecord == null ? null : Integer.valueOf(currentFaceRecord.count).toString();
        AgeOption selectedItem4 = param.getSelectedItem();
        Object gender = selectedItem4 == null ? null : selectedItem4.getGender();
        if (gender == null) {
            // A missing gender defaults to 1, so only an explicit 2 maps to "female" and every
            // other value maps to "male".
            gender = 1;
        }
        String str2 = Preconditions2.areEqual(gender, (Object) 2) ? "female" : "male";
        // This gender comes from the first preview item, separate from the option's gender above.
        String str3 = param.getItems().get(0).isMale() ? "male" : "female";
        return ChangeFaceApi.INSTANCE.requestAgeFusionV2(id, type, id2, fusionType, name, num, str2, str3);
    }

    @Override
    public int getMaxCount() {
        return faceCountResult();
    }

    @Override
    public AgeOption getTappedItem(List<FaceRecord> list) {
        // Group mode looks up the tag in groupsByType, otherwise in groupsByKey. Either way it
        // takes the first entry of that group, or a new empty AgeOption when the params,
        // map, group or entry is missing. The result is never null.
        AgeOption abstractFunction = null;
        if (isPrimarySelected()) {
            FilterParams filterParams = getFilterParams();
            Map<String, List<AgeOption>> groupsByType = filterParams == null ? null : filterParams.getGroupsByType();
            if (groupsByType != null) {
                FilterParams filterParams2 = getFilterParams();
                List<AgeOption> list2 = groupsByType.get(filterParams2 == null ? null : filterParams2.getTag());
                if (list2 != null) {
                    abstractFunction = CollectionsKt.getOrNull(list2, 0);
                }
            }
            if (abstractFunction == null) {
                abstractFunction = new AgeOption();
            }
        } else {
            FilterParams filterParams3 = getFilterParams();
            Map<String, List<AgeOption>> groupsByKey = filterParams3 == null ? null : filterParams3.getGroupsByKey();
            if (groupsByKey != null) {
                FilterParams filterParams4 = getFilterParams();
                List<AgeOption> list3 = groupsByKey.get(filterParams4 == null ? null : filterParams4.getTag());
                if (list3 != null) {
                    abstractFunction = CollectionsKt.getOrNull(list3, 0);
                }
            }
            if (abstractFunction == null) {
                abstractFunction = new AgeOption();
            }
        }
        return abstractFunction;
    }

    @Override
    public String getEventPrefix() {
        return "age";
    }

    @Override
    public int getUnlockCount() {
        // The unlock count comes from FunctionPlayConfig.getMaxCount, whereas GrowOldFilter uses
        // getPlayCount.
        return FunctionPlayConfig.getMaxCount();
    }

    @Override
    public int getDefaultCount() {
        // A default count of 0 means no option index is preselected, unlike GrowOldFilter's first
        // tap index.
        return 0;
    }

    @Override
    public int getProcessType() {
        return 1;
    }

    @Override
    public boolean isTwoStep() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public boolean supportsUnlock() {
        return true;
    }

    @Override
    public boolean isFaceRequired() {
        return true;
    }
}
