/*
 * Holds app-wide settings for the face features. Static fields keep the registered effect handler,
 * bitmap effect, face bridge, stream source and last function type. The bridge is reached through
 * static methods, and the other fields through instance methods usually called on INSTANCE.
 * Because every field is static, a value set through any instance is the one all readers see, and
 * the getters return null until a setter runs. String switches map a mode name to a style key, a
 * server selection, a threshold, rewarded-ad keys and a header icon, and shared preferences keep
 * whether the VIP tips are shown.
 */
package app.ads.callbacks;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.context.core.AppContextHolder;

/**
 * 人脸融合配置中心
 * <p>
 * 负责：
 * 1. 融合模式 -> 风格 key 映射
 * 2. 服务器选择映射
 * 3. 融合阈值
 * 4. 奖励 ID 映射
 * 5. VIP 提示状态管理
 * 6. EffectHandler / BitmapEffect / StreamSource 的保存
 *
 * <p>导航：
 * <ul>
 *   <li>{@link #getEffectHandler()} — 获取 EffectHandler 实现</li>
 *   <li>{@link #getBitmapEffect()} — 获取 BitmapEffect 实现</li>
 *   <li>{@link #setEffectHandler(EffectHandler)} — 设置 EffectHandler</li>
 *   <li>{@link #setBitmapEffect(BitmapEffect)} — 设置 BitmapEffect</li>
 * </ul>
 */
public final class FusionConfig {

    // ========== 单例 ==========
    public static final FusionConfig INSTANCE = new FusionConfig();

    // ========== EffectHandler 注册 ==========

    public static EffectHandler effectHandler;

    /**
     * 设置 EffectHandler 实现。
     */
    public void setEffectHandler(EffectHandler effectHandler) {
        // Writes the static field, so the last handler set replaces any earlier one for every
        // caller.
        FusionConfig.effectHandler = effectHandler;
    }

    /**
     * 获取已设置的 EffectHandler 实现。
     */
    public EffectHandler getEffectHandler() {
        return effectHandler;
    }

    // ========== BitmapEffect 管理 ==========

    /** The face engine, set at start-up. */
    public static FaceBridge bridge;

    /**
     * Static, unlike the other setters here, so the bridge can be set without going through
     * INSTANCE.
     */
    public static void setBridge(FaceBridge faceBridge) {
        bridge = faceBridge;
    }

    public static FaceBridge getBridge() {
        return bridge;
    }

    /**
     * Public and static, so code can also read or replace it directly without the setter.
     */
    public static BitmapEffect bitmapEffect;

    /**
     * 设置 BitmapEffect 实现
     */
    public void setBitmapEffect(BitmapEffect effect) {
        FusionConfig.bitmapEffect = effect;
    }

    /**
     * 获取已设置的 BitmapEffect 实现
     */
    public BitmapEffect getBitmapEffect() {
        return bitmapEffect;
    }

    // ========== 融合模式映射 -> 风格 key ==========

    /**
     * 将融合模式映射到风格 key。
     * 模式先经 AgeSetKt.normalizeAgeSet 转换，再映射为最终的 key；无法转换时返回 "age"。
     */
    public String getStyleKey(String mode) {
        // The switch looks up the normalized name, not the mode as given, so a mode that
        // normalizeAgeSet rewrites is mapped under its rewritten name.
        String styleKey = AgeSetKt.normalizeAgeSet(mode);
        if (styleKey == null) {
            // A null mode, which AgeSetKt cannot convert, gets the same "age" key as an unrecognised
            // style key in the default branch.
            return "age";
        }

        // Several names share a key: "photo_age" and "magic_face_value" both give "face_score",
        // "face_fusion" and "magic_fusion" give "faceswap", "cartoon_face" and "magic_face" give
        // "cartoon", and "change_gender" and "magic_gender" give "gender".
        switch (styleKey) {
            case "grow_old":
                return "old";
            case "photo_age":
                return "face_score";
            case "old_fusion":
                return "old_v2";
            case "old_fusion_v3":
                return "old_v3";
            case "younger":
                return "young";
            case "younger_fusion":
                return "young_v2";
            case "younger_fusion_v3":
                return "young_v3";
            case "face_fusion":
                return "faceswap";
            case "multi_face_fusion":
                return "multi_faceswap";
            case "cartoon_face":
                return "cartoon";
            case "cartoon_face_two_dimensional":
                return "two_dimensional";
            case "cartoon_face_3d":
                return "cartoon_3d";
            case "baby_prediction":
                return "babyborn";
            case "change_gender":
                return "gender";
            case "age_set":
                return "age_set";
            case "magic_face_value":
                return "face_score";
            case "magic_age":
                return "all_age";
            case "magic_fusion":
                return "faceswap";
            case "magic_3d":
                return "magic_3d";
            case "magic_cartoon":
                return "magic_cartoon";
            case "magic_ac":
                return "magic_ac";
            case "magic_face":
                return "cartoon";
            case "magic_gender":
                return "gender";
            default:
                return "age";
        }
    }

    // ========== 服务器选择映射 ==========

    /**
     * 根据模式返回服务器选择 key
     */
    public int getServeSelect(String mode) {
        // A switch on a null String throws NullPointerException, so null is turned into "" first,
        // and "" matches no case and takes the default branch.
        switch (mode != null ? mode : "") {
            // The v3 variants of the old and younger fusion modes use the same server selection as
            // their base mode.
            case "old_fusion":
                return FunctionPlayConfig.getFusionOldServeSelect();
            case "old_fusion_v3":
                return FunctionPlayConfig.getFusionOldServeSelect();
            case "younger_fusion":
                return FunctionPlayConfig.getFusionYoungerServeSelect();
            case "younger_fusion_v3":
                return FunctionPlayConfig.getFusionYoungerServeSelect();
            case "younger":
                return FunctionPlayConfig.getGrowYoungerServeSelect();
            case "face_fusion":
                return FunctionPlayConfig.getFaceFusionServeSelect();
            case "multi_face_fusion":
                return FunctionPlayConfig.getMultiFusionServeSelect();
            case "cartoon_face":
                return FunctionPlayConfig.getMagicFaceServeSelect();
            case "baby_prediction":
                return FunctionPlayConfig.getBabyPredictServeSelect();
            case "change_gender":
                return FunctionPlayConfig.getExchangeGenderServeSelect();
            case "photo_age":
                return FunctionPlayConfig.getFaceValueServeSelect();
            case "grow_old":
                return FunctionPlayConfig.getGrowOldServeSelect();
            // Unlisted modes, null and "age_set" get the same server selection as "grow_old".
            default:
                return FunctionPlayConfig.getGrowOldServeSelect();
        }
    }

    /**
     * 融合类模式返回通用服务器选择 key，其余模式返回默认服务器选择 key
     */
    public int getServeSelectByMode(String mode) {
        // This list differs from getServeSelect: "age_set" gets the common selection here, while
        // getServeSelect gives it the grow-old selection.
        switch (mode != null ? mode : "") {
            case "old_fusion_v3":
            case "face_fusion":
            case "age_set":
            case "multi_face_fusion":
            case "younger_fusion":
            case "younger_fusion_v3":
            case "old_fusion":
            case "baby_prediction":
                return FunctionPlayConfig.getCommonServeSelect();
            default:
                return FunctionPlayConfig.getDefaultServeSelect();
        }
    }

    // ========== 融合阈值 ==========

    /**
     * 获取融合模式的阈值
     */
    public int getFusionThreshold(String mode) {
        // Modes outside this list, null included, get 75, the same value as "face_fusion";
        // "old_fusion", for example, returns 75.
        switch (mode != null ? mode : "") {
            case "magic_fusion":
                return 104;
            case "multi_face_fusion":
                return 89;
            case "face_fusion":
                return 75;
            case "magic_age":
                return 103;
            case "magic_face_value":
                return 105;
            case "magic_gender":
                return 106;
            case "magic_face":
                return 102;
            default:
                return 75;
        }
    }

    /**
     * 获取融合模式的默认值
     */
    public int getDefaultValue(String mode) {
        // Returns 86 for every mode, null included.
        return 86;
    }

    // ========== 奖励 ID 映射 ==========

    /**
     * 根据融合模式获取对应的激励广告配置 Key。
     */
    public String getRewardId(String mode) {
        // Both v1 and v3 of each fusion mode share a key, and "age_set" shares the younger fusion
        // key. "grow_old" gets the key ending VC1, while unlisted modes, null included, get the
        // one ending VC8.
        switch (mode != null ? mode : "") {
            case "old_fusion":
            case "old_fusion_v3":
                return "QUANODOR2_OLD_FUSION_Reward_VC27";
            case "younger_fusion":
            case "younger_fusion_v3":
                return "QUANODOR2_YOUNGER_FUSION_Reward_VC27";
            case "age_set":
                return "QUANODOR2_YOUNGER_FUSION_Reward_VC27";
            case "younger":
                return "QUANODOR2_BECOME_YOUNG_Reward_VC8";
            case "multi_face_fusion":
                return "QUANODOR2_MULTI_FACE_FUSION_Reward_VC42";
            case "magic_fusion":
                return "QUANODOR2_MAGIC_FUSION_Reward_VC96";
            case "face_fusion":
                return "QUANODOR2_FACE_FUSION_Reward_VC24";
            case "magic_face_value":
                return "QUANODOR2_MAGIC_FACE_VALUE_Reward_VC96";
            case "magic_gender":
                return "QUANODOR2_MAGIC_GENDER_Reward_VC96";
            case "magic_age":
                return "QUANODOR2_MAGIC_AGE_Reward_VC95";
            case "magic_face":
                return "QUANODOR2_MAGIC_FACE_Reward_VC93";
            case "change_gender":
                return "QUANODOR2_CHANGE_SEX_Reward_VC8";
            case "photo_age":
                return "QUANODOR2_FACE_VALUE_Reward_VC8";
            case "grow_old":
                return "QUANODOR2_GROW_OLD_Reward_VC1";
            case "cartoon_face":
            case "cartoon_face_3d":
                return "QUANODOR2_CARTOON_FACE_Reward_VC8";
            default:
                return "QUANODOR2_GROW_OLD_Reward_VC8";
        }
    }

    /**
     * 根据模式获取详情页奖励ID。
     * age_set 模式根据 isFemale 选择不同的广告位。
     */
    public String getResultRewardId(String mode, boolean isFemale) {
        // Compared with getRewardId, "face_fusion", "old_fusion" and "younger_fusion" (and their
        // v3 variants) get results-page keys, "baby_prediction" gets the default key here, and the
        // remaining listed modes get the same key in both methods.
        switch (mode != null ? mode : "") {
            case "magic_fusion":
                return "QUANODOR2_MAGIC_FUSION_Reward_VC96";
            case "face_fusion":
                return "QUANODOR2_FACE_FUSION_RESULTS_Reward_VC24";
            case "cartoon_face":
            case "cartoon_face_3d":
                return "QUANODOR2_CARTOON_FACE_Reward_VC8";
            case "old_fusion":
            case "old_fusion_v3":
                return "QUANODOR2_OLD_FUSION_RESULTS_Reward_VC27";
            case "younger_fusion":
            case "younger_fusion_v3":
                return "RG_YOUNGER_FUSION_RESULTS_Reward_VC27";
            case "age_set":
                // With isFemale true, "age_set" gets the younger fusion results key, and with
                // false it gets the old fusion results key.
                return isFemale
                        ? "RG_YOUNGER_FUSION_RESULTS_Reward_VC27"
                        : "QUANODOR2_OLD_FUSION_RESULTS_Reward_VC27";
            case "multi_face_fusion":
                return "QUANODOR2_MULTI_FACE_FUSION_RESULTS_Reward_VC42";
            case "magic_face_value":
                return "QUANODOR2_MAGIC_FACE_VALUE_Reward_VC96";
            case "magic_gender":
                return "QUANODOR2_MAGIC_GENDER_Reward_VC96";
            case "magic_age":
                return "QUANODOR2_MAGIC_AGE_Reward_VC95";
            case "magic_face":
                return "QUANODOR2_MAGIC_FACE_Reward_VC93";
            case "change_gender":
                return "QUANODOR2_CHANGE_SEX_Reward_VC8";
            case "younger":
                return "QUANODOR2_BECOME_YOUNG_Reward_VC8";
            case "photo_age":
                return "QUANODOR2_FACE_VALUE_Reward_VC8";
            case "grow_old":
                return "QUANODOR2_GROW_OLD_Reward_VC1";
            // Listed for clarity only: "baby_prediction" falls through to the same key as any
            // unlisted mode.
            case "baby_prediction":
            default:
                return "QUANODOR2_GROW_OLD_Reward_VC8";
        }
    }

    // ========== 魔法模式 Header ==========

    /**
     * 根据模式返回结果页 header 图标。
     *
     * @return drawable 资源 ID，如果该模式不需要 header 图标则返回 -1
     */
    public int getMagicHeaderIcon(String mode) {
        // Only the three magic modes below have an icon. With no default branch, every other mode,
        // and null turned into "", leaves the switch and gets -1.
        switch (mode != null ? mode : "") {
            case "magic_gender":
                return DrawableResources.ic_header_result_magic_gender;
            case "magic_face":
                return DrawableResources.ic_header_result_magic_face;
            case "magic_face_value":
                return DrawableResources.ic_header_result_magic_face_value;
        }
        return -1;
    }

    /** The function whose full-screen loading view was built last; null before any. */
    public static String functionType;

    /** Keeps the function a loading view is shown for (the age loading view sets it). */
    public void setFunctionType(String type) {
        // Static, so the last call from any caller replaces the stored function.
        functionType = type;
    }

    // ========== VIP 提示状态管理 ==========

    public boolean shouldShowVipTips() {
        // Defaults to true, so the tips show until hideVipTips stores false. The application
        // context is used, so no activity is needed.
        return CommonSharedPrefs.getBoolean("sp_show_vip_tips", AppContextHolder.getContext(), "key_show_vip_tips", true);
    }

    public void hideVipTips() {
        // The file and key names must match those read in shouldShowVipTips, or the stored false
        // would never be seen.
        CommonSharedPrefs.putBoolean("sp_show_vip_tips", AppContextHolder.getContext(), "key_show_vip_tips", false);
    }

    // ========== StreamSource 管理 ==========

    public static StreamSource effectMode;

    /**
     * 设置当前的相机 StreamSource。
     */
    public void setEffectMode(StreamSource mode) {
        // Static, so the last source set replaces any earlier one for every caller.
        FusionConfig.effectMode = mode;
    }

    /**
     * 获取当前配置的 StreamSource。
     */
    public StreamSource getEffectMode() {
        return effectMode;
    }

    // ========== 模式判定 ==========

    /**
     * 对任意 mode 均返回 1
     */
    public int isKnownMode(String mode) {
        if (mode == null) return 1;
        // The case list does not change the result: a listed name such as "grow_old" returns 1 at
        // the case, and an unlisted one returns 1 after the switch.
        switch (mode) {
            case "grow_old":
            case "photo_age":
            case "old_fusion":
            case "old_fusion_v3":
            case "younger":
            case "younger_fusion":
            case "younger_fusion_v3":
            case "face_fusion":
            case "multi_face_fusion":
            case "cartoon_face":
            case "baby_prediction":
            case "change_gender":
            case "age_set":
                return 1;
        }
        return 1;
    }

    // ========== 统计 ==========

    /**
     * The value an analytics field gets for a source or link that may be missing: null becomes the
     * empty string, anything else goes out as it is.
     */
    public String sanitize(String value) {
        return value == null ? "" : value;
    }
}
