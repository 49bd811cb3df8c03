/*
 * Serves typed settings for each effect, read on every call from function_play_type.prop through
 * AssetHelper.getInt, with the third argument as the fallback value. No value is cached, so each
 * getter reflects the file at call time. Many getters clamp the value read to a floor with
 * Math.max; the delay and server-select getters pass it through unclamped. getPlayParam combines
 * the age lists with a selection index to produce the string parameter an effect runs with.
 */
package app.ads.callbacks;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.settings.store.AssetHelper;

/**
 * 玩法配置统一入口：从 function_play_type.prop 读取。
 */
public class FunctionPlayConfig {

    private static final String PROP_FILE = "function_play_type.prop";

    /**
     * Both disable checks are constant false and never consult the prop file.
     */
    public static boolean isLegacyDisabled() {
        return false;
    }

    public static boolean isModernDisabled() {
        return false;
    }

    /**
     * Whether the face processes track unlocked options by id (the new scheme, one face per
     * result) instead of by value; off unless the prop file turns it on (key name a guess).
     */
    public static boolean isNewUnlock() {
        return AssetHelper.getInt(PROP_FILE, "new_unlock", 0) == 1;
    }

    /** How many faces one result of the old unlock scheme counts (key name a guess). */
    public static int count() {
        // Clamped so a zero or negative entry still counts as one face.
        return Math.max(AssetHelper.getInt(PROP_FILE, "face_count", 1), 1);
    }

    /**
     * Index 0 means the current age ("now") for every type except change_gender, whose "now" is
     * index 1; for index 1 and up, grow_old and younger map to list entry index-1. Example with
     * defaults: grow_old at index 2 gives "-4" and at index 4 gives "now" because the list holds
     * only 3 entries; change_gender at 0 gives "6" and at 2 gives "-6".
     */
    public static String getPlayParam(String typeName, int index) {
        if (index < 0) {
            return "now";
        }
        if (TextUtils.isEmpty(typeName)) {
            return "now";
        }
        // These early returns mean cartoon_face and photo_age reach the switch only at index 1 or
        // higher; at index 0 they also yield "now".
        if (index == 0 && !"change_gender".equals(typeName)) {
            return "now";
        } else if (index == 1 && "change_gender".equals(typeName)) {
            return "now";
        }
        switch (typeName) {
            case "grow_old":
                List<Integer> ages = getGrowOldAges();
                // The size check falls back to "now" instead of throwing once the index passes the
                // last configured age.
                return ages.size() >= index ? String.valueOf(ages.get(index - 1)) : "now";
            case "change_gender":
                List<Integer> genderAges = getChangeGenderAges();
                // Index 0 reads the first entry directly because index-1 would be -1; index 1
                // never gets here.
                return genderAges.size() >= index ? (index == 0 ? String.valueOf(genderAges.get(0)) : String.valueOf(genderAges.get(index - 1))) : "now";
            case "younger":
                List<Integer> youngerAges = getYoungAges();
                return youngerAges.size() >= index ? String.valueOf(youngerAges.get(index - 1)) : "now";
            case "cartoon_face":
                return "1";
            case "photo_age":
                return "";
            default:
                return "now";
        }
    }

    /** 变老岁数，grow_old_1/2/3 */
    public static List<Integer> getGrowOldAges() {
        int g1 = AssetHelper.getInt(PROP_FILE, "grow_old_1", -2);
        int g2 = AssetHelper.getInt(PROP_FILE, "grow_old_2", -4);
        int g3 = AssetHelper.getInt(PROP_FILE, "grow_old_3", -6);
        List<Integer> list = new ArrayList<>();
        list.add(g1);
        list.add(g2);
        list.add(g3);
        return list;
    }

    /** 年轻化岁数，young_1/2/3 */
    public static List<Integer> getYoungAges() {
        int y1 = AssetHelper.getInt(PROP_FILE, "young_1", 2);
        int y2 = AssetHelper.getInt(PROP_FILE, "young_2", 4);
        int y3 = AssetHelper.getInt(PROP_FILE, "young_3", 6);
        List<Integer> list = new ArrayList<>();
        list.add(y1);
        list.add(y2);
        list.add(y3);
        return list;
    }

    /** 变性年龄，change_gender_man / change_gender_woman */
    public static List<Integer> getChangeGenderAges() {
        int man = AssetHelper.getInt(PROP_FILE, "change_gender_man", 6);
        int woman = AssetHelper.getInt(PROP_FILE, "change_gender_woman", -6);
        List<Integer> list = new ArrayList<>();
        list.add(man);
        list.add(woman);
        return list;
    }

    // ---------- 各玩法的 serve_select 配置 ----------

    /** 变老 */
    public static int getGrowOldServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "grow_old_serve_select", 2);
    }

    /** 变性 */
    public static int getExchangeGenderServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "exchange_gender_serve_select", 0);
    }

    /** 魔法脸 */
    public static int getMagicFaceServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "magic_face_serve_select", 2);
    }

    /** 颜值 */
    public static int getFaceValueServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "face_value_serve_select", 0);
    }

    /** 年轻化 */
    public static int getGrowYoungerServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "grow_younger_serve_select", 2);
    }

    /** 人脸融合 */
    public static int getFaceFusionServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "face_fusion_serve_select", 2);
    }

    /** 融合年轻 */
    public static int getFusionYoungerServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "fusion_younger_serve_select", 0);
    }

    /** 变老 (key name a guess, as the fusion counts beside it) */
    public static int getGrowOldUnlockCount() {
        // Every unlock count uses the same floor of 1, so a missing or zero entry still yields one
        // unlock.
        return Math.max(AssetHelper.getInt(PROP_FILE, "grow_old_unlock_count", 1), 1);
    }

    /** 变年轻: the younger process's unlock count (key name a guess) */
    public static int getPlayCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "grow_young_unlock_count", 1), 1);
    }

    /** 年龄 (age_set): the age process's unlock count (key name a guess) */
    public static int getMaxCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "age_set_unlock_count", 1), 1);
    }

    /** 变性 (key name a guess, as the fusion counts beside it) */
    public static int getExchangeGenderUnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "change_gender_unlock_count", 1), 1);
    }

    /** 融合变老 */
    public static int getFusionOldServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "fusion_old_serve_select", 0);
    }

    /** 多人融合 */
    public static int getMultiFusionServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "multi_fusion_serve_select", 2);
    }

    /** 宝宝预测 */
    public static int getBabyPredictServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "baby_predict_serve_select", 0);
    }

    /** 融合类玩法共用的服务器 */
    public static int getCommonServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "common_serve_select", 0);
    }

    /** 其余玩法的服务器 */
    public static int getDefaultServeSelect() {
        return AssetHelper.getInt(PROP_FILE, "default_serve_select", 2);
    }

    // ---------- 加载最小时长 ----------

    /** 其他玩法加载最小时长 */
    public static int getOtherTricksLoadingMinTime() {
        // The floor equals the default, so the file can lengthen this minimum but never shorten it
        // below 4.
        return Math.max(AssetHelper.getInt(PROP_FILE, "other_tricks_loading_min_time", 4), 4);
    }

    /** 人脸融合 */
    public static int getFaceFusionLoadingMinTime() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "face_fusion_loading_min_time", 4), 4);
    }

    /** 融合年轻 */
    public static int getFusionAgeYoungerSelectIndex() {
        // Selection indices are floored at 1 too, so 0 never comes from these getters.
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_age_younger_select_index", 1), 1);
    }

    /** 融合老 */
    public static int getFusionAgeOldSelectIndex() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_age_old_select_index", 1), 1);
    }

    /** 融合年轻 */
    public static int getFusionAgeYoungerUnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_age_younger_unlock_count", 1), 1);
    }

    /** 融合变老 */
    public static int getFusionAgeOldUnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_age_old_unlock_count", 1), 1);
    }

    /** 多人融合 */
    public static int getMultiFaceFusionUnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "multi_face_fusion_unlock_count", 1), 1);
    }

    /** 人脸融合 */
    public static int getFaceFusionUnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "face_fusion_unlock_count", 1), 1);
    }

    /** 融合年轻 v3 */
    public static int getFusionYoungerV3UnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_younger_v3_unlock_count", 1), 1);
    }

    /** 融合变老 v3 */
    public static int getFusionOldV3UnlockCount() {
        return Math.max(AssetHelper.getInt(PROP_FILE, "fusion_old_v3_unlock_count", 1), 1);
    }

    /**
     * Returns a boxed Boolean and defaults to true, unlike the two category checks below, which
     * default to false.
     */
    public static Boolean hasFaceValueFortune() {
        return AssetHelper.getInt(PROP_FILE, "face_value_has_fortune", 1) > 0;
    }

    public static boolean hasFaceFusionUnlockCategory() {
        return AssetHelper.getInt(PROP_FILE, "face_fusion_unlock_category", 0) > 0;
    }

    public static boolean hasMultiFaceFusionUnlockCategory() {
        return AssetHelper.getInt(PROP_FILE, "multi_face_fusion_unlock_category", 0) > 0;
    }

    // ---------- 延迟配置 ----------

    public static int getSaveLoadingMinTime() {
        // Floored at 5, so a smaller entry in the file has no effect.
        return Math.max(AssetHelper.getInt(PROP_FILE, "save_loading_min_time", 5), 5);
    }

    public static int getDelayGrowOld() {
        // Delays are not clamped, so a zero or negative entry passes through to the caller.
        return AssetHelper.getInt(PROP_FILE, "delay_grow_old", 5);
    }

    public static int getDelayGrowYoung() {
        return AssetHelper.getInt(PROP_FILE, "delay_grow_young", 5);
    }

    public static int getDelayChangeGender() {
        return AssetHelper.getInt(PROP_FILE, "delay_change_gender", 5);
    }

    public static int getDelayMagicFace3d() {
        return AssetHelper.getInt(PROP_FILE, "delay_magic_face_3d", 5);
    }

    public static int getDelayMagicFaceTwoDimensional() {
        return AssetHelper.getInt(PROP_FILE, "delay_magic_face_two_dimensional", 5);
    }

    public static int getDelayMagicFace() {
        return AssetHelper.getInt(PROP_FILE, "delay_magic_face", 5);
    }

    public static int getDelayFusion() {
        return AssetHelper.getInt(PROP_FILE, "delay_fusion", 5);
    }

    public static int getBabyPredictAge() {
        int babyPredictAge = AssetHelper.getInt(PROP_FILE, "baby_predict_age", 3);
        // Zero or negative entries fall back to 3 instead of being floored, so an entry of -1
        // gives 3, not 1.
        return babyPredictAge <= 0 ? 3 : babyPredictAge;
    }
}
