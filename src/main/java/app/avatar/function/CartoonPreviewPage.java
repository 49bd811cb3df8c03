/*
 * Drives the cartoon-avatar preview page. It builds a fixed four-item style list (the original
 * plus three cartoon styles), maps the tapped item ID to a style string, sends the face-change
 * request, passes results to the share bridge and reports each step to analytics. The mutable
 * functionType field is the shared state: logEntry, processRequest and getTappedItem rewrite it,
 * and every log call, getProcessType and the share parameters read it afterwards.
 * provideFaceResult must fill the option list before getTappedItem indexes into it, and
 * getTappedItem stores the tap index that getDefaultCount later returns.
 */
package app.avatar.function;

import android.app.Activity;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.context.core.AppContextHolder;

import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ShareBridge;
import com.normetra.cameraorpcts.R;
import app.share.result.ShareParams;

/**
 * 卡通头像（cartoon_face）及其变体（cartoon_face_3d、cartoon_face_two_dimensional）的预览页实现。
 */
public final class CartoonPreviewPage extends AbsGeneralImageProcess {
    /** 当前的卡通风格类型 */
    public  String functionType;

    /**
     * 构造函数。
     * @param functionType 传入的初始功能类型字符串
     */
    public CartoonPreviewPage(String functionType) {
        super(functionType);
        // This class keeps its own copy and rewrites it on each tap and request, while the
        // superclass value is read back only in getTappedItem.
        this.functionType=functionType;
    }

    /**
     * 获取该功能对应的事件前缀，用于埋点。
     * @return 事件前缀字符串："cartoon"
     */
    @Override
    public String getEventPrefix() {
        return "cartoon";
    }

    /**
     * 解锁埋点。
     */
    @Override
    public void logUnlock(AgeOption entity, String source) {
        // Item ID "0" is the original photo and is logged as "origin". Any other ID, or a null
        // entity, is logged under the display name of the current functionType, with a null item
        // ID when the entity is null. logCloseBatch and logFunSave apply the same rule.
        AnalyticsEvents.logItemEventDefaults(
                "fun_preview_page",
                source,
                getEventPrefix() + "_unlock",
                null, null, null, null, null,
                entity == null ? null : entity.getId(),
                null,
                entity != null && Objects.equals(entity.getId(), "0") ? "origin" : FunctionHelper.functionName(functionType),
                null, null, null, null, null, null,
                129784, null
        );
    }

    /**
     * 处理用户在底部风格选择列表中点击了某个卡通风格项。
     * @param tapPosition 被点击的风格数据实体
     * @param source 事件来源
     */
    @Override
    public void logEntry(AgeOption tapPosition, String source) {
        // 映射点击的 Tab ID 到具体的功能类型字符串
        this.functionType = switch (tapPosition.getId()) {
            case "1" -> "cartoon_face"; // 卡通头像
            case "2" -> "cartoon_face_3d"; // 3D 卡通头像
            case "3" -> "cartoon_face_two_dimensional"; // 二次元卡通头像
            // Any other ID, including "0" for the original, sets functionType to "origin", and
            // getProcessType then treats that like "cartoon_face".
            default -> "origin";
        };

        // tapPosition must not be null, because getId() is called on it directly. For example,
        // tapping ID "2" stores "cartoon_face_3d" and logs that type's function name.
        AnalyticsEvents.logItemEventDefaults(
                "fun_preview_page",
                source,
                getEventPrefix() + "_list",
                null, null, null, null, null,
                tapPosition.getId(),
                null,
                !Objects.equals(tapPosition.getId(), "0") ? FunctionHelper.functionName(functionType) : "origin",
                null, null, null, null, null, null,
                129784, null);
    }

    /**
     * 根据选中项确定卡通类型并发起换脸请求。
     */
    @Override
    public String processRequest(PreviewState data) {
        try {
            // Unlike logEntry, an unknown ID here, including "0", falls back to "cartoon_face"
            // rather than "origin".
            switch (data.getItemId()) {
                case "1":
                    functionType = "cartoon_face";
                    break;
                case "2":
                    functionType = "cartoon_face_3d";
                    break;
                case "3":
                    functionType = "cartoon_face_two_dimensional";
                    break;
                default:
                    functionType = "cartoon_face";
            }
            // Only the first face record's checksum is sent, so getItems() must hold at least one
            // record. The default empty list in PreviewState makes get(0) throw, and the catch
            // rethrows that unchanged.
            return ChangeFaceApi.INSTANCE.requestChangeFace(
                    data.getItemId(),
                    data.getItems().get(0).getChecksum(),
                    null,
                    FusionConfig.INSTANCE.getServeSelect("cartoon_face"),
                    false);
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends, so no return value is needed.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 页面关闭埋点。
     */
    @Override
    public void logCloseBatch(AgeOption entity, String source) {
        AnalyticsEvents.logItemEventDefaults(
                "fun_preview_page",
                source,
                getEventPrefix() + "_close",
                null, null, null, null, null,
                entity == null ? null : entity.getId(),
                null,
                entity != null && Objects.equals(entity.getId(), "0") ? "origin" : FunctionHelper.functionName(functionType),
                null, null, null, null, null, null,
                129784, null);
    }

    /**
     * 分享处理。至少有两张图时交给 ShareBridge 分享，否则上报保存失败。
     */
    @Override
    public void onSaveResult(Activity activity, boolean hasWatermark, List<String> paths, String faBp, AgeOption tapPosItem) {
        // The bridge gets paths[1] and paths[0] as separate images, so more than one path is
        // required, and with size > 1 both getOrNull calls return non-null.
        if (paths != null && paths.size() > 1 && activity != null) {

            ShareParams editSession = new ShareParams();
            // A null item compares as null, not "0", so it is shared under the current function
            // name.
            editSession.itemType = Objects.equals(tapPosItem == null ? null : tapPosItem.getId(), "0") ? "origin" :
                    FunctionHelper.functionName(functionType);
            editSession.eventName = getEventPrefix() + "_fun";
            editSession.source = faBp;
            editSession.vip = hasWatermark;
            editSession.functionType = functionType;
            editSession.mode = 1;

            FunctionHelper.Bridge shareBridge = FunctionHelper.bridge();
            if (shareBridge != null)
                shareBridge.openResult(activity,
                        CollectionsKt.getOrNull(paths, 1),
                        CollectionsKt.getOrNull(paths, 0),
                        editSession,
                        this.functionType);

            // Logged whether or not a bridge was present.
            logSaveSuccess();
        } else {
            // The reason is "page_close" when the activity is null, finishing or destroyed.
            // Otherwise a single path gives "watermark_fail" and none give "original_image_fail".
            logSave(activity != null && !activity.isFinishing() && !activity.isDestroyed() ?
                    (paths != null && !paths.isEmpty() ? "watermark_fail" : "original_image_fail") :
                    "page_close");
        }
    }

    /**
     * 保存成功埋点。
     */
    @Override
    public void logSaveSuccess() {
        AnalyticsEvents.logNamedTimedDefaults(
                "fun_preview_page",
                getEventPrefix() + "_save_success",
                null,
                null,
                null,
                null,
                null,
                FunctionHelper.functionName(functionType),
                "save",
                null,
                null,
                1660,
                null
        );
    }

    @Override
    public int getDefaultCount() {
        // Returns the index that getTappedItem stored, so on a "cartoon_face_3d" page this is 2
        // once that method has run.
        return getFirstTapIndex();
    }

    @Override
    public int getMaxCount() {
        return faceCountResult();
    }

    @Override
    public int getUnlockCount() {
        return 1;
    }

    /**
     * 根据当前功能类型选中默认风格项。
     */
    @Override
    public AgeOption getTappedItem(List<FaceRecord> allFaces) {
        // Resets the field from the superclass value and discards any style that an earlier tap or
        // request stored in it.
        this.functionType = this.getFunctionType();
        int tapIndex;
        // A string switch throws NullPointerException on null, so getFunctionType() must return a
        // value. Unknown types fall back to index 1.
        switch (this.getFunctionType()) {
            case "cartoon_face":
                tapIndex = 1;
                break;
            case "cartoon_face_3d":
                tapIndex = 2;
                break;
            case "cartoon_face_two_dimensional":
                tapIndex = 3;
                break;
            default:
                tapIndex = 1;
        }
        setFirstTapIndex(tapIndex);
        // The index is the position in getOptionsList(), whose order is fixed by
        // provideFaceResult(): 0 is the original, then 1, 2 and 3. That list must already hold
        // four items, or get() throws.
        AgeOption selected = getOptionsList().get(getFirstTapIndex());
        // logEntry maps the chosen item's ID back into functionType. For
        // "cartoon_face_two_dimensional", index 3 picks ID "3", which restores that same type. An
        // unknown type ends as "cartoon_face" through ID "1".
        logEntry(selected, getPageSourceKey());
        return selected;
    }

    /**
     * 保存失败埋点。
     */
    @Override
    public void logSave(String reason) {
        AnalyticsEvents.logNamedTimedDefaults(
                "fun_preview_page",
                "save_fail",
                reason,
                null,
                null,
                null,
                null,
                FunctionHelper.functionName(functionType),
                "save",
                null,
                null,
                1656,
                null
        );
    }

    /**
     * 按卡通子类型返回对应的动效延迟配置。
     */
    @Override
    public int getProcessType() {
        // Any type outside the three styles, such as "origin" stored by logEntry for ID "0", gets
        // the plain cartoon delay. functionType must be non-null here.
        return switch (functionType) {
            case "cartoon_face" -> FunctionPlayConfig.getDelayMagicFace();
            case "cartoon_face_3d" -> FunctionPlayConfig.getDelayMagicFace3d();
            case "cartoon_face_two_dimensional" -> FunctionPlayConfig.getDelayMagicFaceTwoDimensional();
            default -> FunctionPlayConfig.getDelayMagicFace();
        };
    }

    /**
     * 保存事件上报。
     */
    @Override
    public void logFunSave(AgeOption item, String source, String reason) {
        AnalyticsEvents.logItemEventDefaults(
              "fun_preview_page",
              source,
              getEventPrefix() + "_save",
                null,
                null,
                null,
                null,
                null,
                item == null ? null : item.getId(),
                reason,
                item != null && Objects.equals(item.getId(), "0") ? "origin" : FunctionHelper.functionName(functionType),
                null,
                null,
                null,
                null,
                null,
                null,
                129272,
                null
        );
    }

    @Override
    public FilterParams provideFaceResult() {
        // The list is built once. Later calls wrap the existing items again instead of adding
        // duplicates.
        if (!getOptionsList().isEmpty()) {
            FilterParams filterParams = new FilterParams();
            filterParams.setItems(getOptionsList());
            return filterParams;
        }

        // Items are added in ID order 0 to 3 so that each ID equals its list position, which
        // getTappedItem relies on for its index. Labels come from string resources through the
        // context held by AppContextHolder.
        AgeOption nowItem = new AgeOption();
        nowItem.setId("0");
        nowItem.setIcon(DrawableResources.icon_cartoon_face_now);
        nowItem.setLabel(AppContextHolder.getContext().getString(R.string.now));
        getOptionsList().add(nowItem);

        AgeOption cartoonItem = new AgeOption();
        cartoonItem.setId("1");
        cartoonItem.setIcon(DrawableResources.icon_cartoon_face1);
        cartoonItem.setLabel(AppContextHolder.getContext().getString(R.string.cartoon_face));
        getOptionsList().add(cartoonItem);

        AgeOption cartoon3dItem = new AgeOption();
        cartoon3dItem.setId("2");
        cartoon3dItem.setIcon(DrawableResources.icon_cartoon_face1_3d);
        cartoon3dItem.setLabel(AppContextHolder.getContext().getString(R.string.cartoon_face_3d));
        getOptionsList().add(cartoon3dItem);

        AgeOption animeItem = new AgeOption();
        animeItem.setId("3");
        animeItem.setIcon(DrawableResources.icon_cartoon_ac);
        animeItem.setLabel(AppContextHolder.getContext().getString(R.string.cartoon_face_ac));
        getOptionsList().add(animeItem);

        FilterParams filterParams = new FilterParams();
        filterParams.setItems(getOptionsList());
        return filterParams;
    }

    @Override
    public boolean isFaceRequired() {
        return true;
    }

    @Override
    public boolean isTwoStep() {
        return false;
    }

    @Override
    public boolean supportsUnlock() {
        return true;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    // 将受检异常原样抛出，无需在方法签名中声明
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, and T is inferred as RuntimeException
        // at the call site. A checked exception therefore passes through without a throws clause
        // or wrapping.
        throw (T) thrown;
    }
}
