package com.bramerel.edit.free.pid;

import androidx.annotation.Keep;

import app.common.util.StringDecoder;

@Keep
public final class PickCloudAdProp {
    public static final String PICK_U_NAD_108_ENABLE = null;
    public static final String PICK_U_NAD_109_ENABLE = null;
    public static final String PICK_U_NAD_31_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_31_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_31_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_31_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_31_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_32_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_32_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_32_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_32_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_32_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_33_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_33_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_33_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_33_BATCH_REQUEST_SIZE = StringDecoder.decode("");
    public static final String PICK_U_NAD_34_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_34_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_34_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_34_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_34_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_35_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_35_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_35_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_36_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_36_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_36_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_36_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_36_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_37_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_37_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_37_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_37_BATCH_REQUEST_SIZE = StringDecoder.decode("");
    public static final String PICK_U_NAD_38_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_38_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_38_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_38_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_39_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_39_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_39_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_39_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_39_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_40_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_40_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_40_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_40_BATCH_REQUEST_SIZE = StringDecoder.decode("");
    public static final String PICK_U_NAD_41_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_41_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_41_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_41_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_41_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_42_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_42_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_42_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_43_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_43_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_43_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_43_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_43_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_44_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_44_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_44_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_48_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_48_LOADING_WAITING_TIME = StringDecoder.decode("");
    public static final String PICK_U_NAD_48_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_52_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_52_LOADING_WAITING_TIME = StringDecoder.decode("");
    public static final String PICK_U_NAD_52_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_54_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_54_LOADING_WAITING_TIME = StringDecoder.decode("");
    public static final String PICK_U_NAD_54_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_PRELOAD_QUANODOR2_CUTPAYTEMPLATE_REWARD_VC46 = StringDecoder.decode("");
    public static final String PICK_U_NAD_PRELOAD_QUANODOR2_AICUT_REWARD_VC46 = StringDecoder.decode("");
    public static final String PICK_U_NAD_PRELOAD_QUANODOR2_1DAYPREMIUM_REWARD_VC68 = StringDecoder.decode("");
    public static final String PICK_U_NAD_PRELOAD_QUANODOR2_STORYPAYTEMPLATE_REWARD_VC40 = StringDecoder.decode("");
    public static final String PICK_U_CUT_EDIT_LOCK_PLAN = StringDecoder.decode("");
    public static final String PICK_U_CUT_EDIT_UNLOCK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_60_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_60_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_60_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_60_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_60_NATIVE_START_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_61_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_61_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_61_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_62_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_62_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_62_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_63_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_63_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_63_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_64_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_64_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_64_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_65_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_65_NATIVE_START_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_65_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_66_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_66_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_67_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_68_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_68_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");
    public static final String PICK_U_NAD_68_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_69_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_69_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_69_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_69_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_69_NATIVE_START_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_70_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_70_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_70_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_71_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_72_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_74_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_74_NEW_MIN_DISPLAY_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_74_NEW_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_75_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_75_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_75_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_75_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_FACE_FUSION_REWARD_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_79_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_79_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_79_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_79_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_79_NATIVE_START_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_80_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_80_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_80_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_81_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_81_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_81_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_81_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_81_NATIVE_START_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_82_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_82_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_82_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_83_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_83_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_83_NATIVE_BANNER_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_83_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_83_NATIVE_START_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_84_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_84_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");
    public static final String PICK_U_NAD_84_NATIVE_INTERVAL_PARAM = StringDecoder.decode("");

    public static final String PICK_U_NAD_89_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_89_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_89_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_89_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_94_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_94_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_94_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_95_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_95_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_95_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_96_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_96_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_96_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_97_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_97_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_97_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_99_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_99_NATIVE_PLACE_HOLDER_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_99_NATIVE_BANNER_CLICK_TYPE = StringDecoder.decode("");

    public static final String PICK_U_NAD_100_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_3_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_3_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_3_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_3_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_4_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_4_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_4_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_4_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_GALLERY_START_LINE = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_GALLERY_INTERVAL_LINE = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_BATCH_REQUEST_SIZE = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_GALLERY_START_LINE = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_GALLERY_INTERVAL_LINE = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_BATCH_REQUEST_SIZE = StringDecoder.decode("");
    public static final String PICK_U_NAD_3_BREAK_SPLASH_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_4_BREAK_SPLASH_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_5_BREAK_SPLASH_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_7_BREAK_SPLASH_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_24_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_24_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_24_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_73_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_73_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_76_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_76_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_76_SHOW_MAX_NUM = StringDecoder.decode("");

    public static final String PICK_U_NAD_77_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_77_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_78_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_78_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_85_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_85_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_86_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_86_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_86_SHOW_MAX_NUM = StringDecoder.decode("");

    public static final String PICK_U_NAD_88_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_88_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_88_SHOW_MAX_NUM = StringDecoder.decode("");

    public static final String PICK_U_NAD_93_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_93_REQUEST_INTERVAL = StringDecoder.decode("");
    public static final String PICK_U_NAD_93_SHOW_MAX_NUM = StringDecoder.decode("");

    public static final String PICK_U_NAD_101_ENABLE = StringDecoder.decode("");

    public static final String PICK_U_NAD_102_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_102_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_102_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_102_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_103_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_103_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_103_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_103_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_104_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_104_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_104_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_104_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_105_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_105_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_105_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_105_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_106_ENABLE = StringDecoder.decode("");
    public static final String PICK_U_NAD_106_STRATEGY = StringDecoder.decode("");
    public static final String PICK_U_NAD_106_SHOW_MAX_NUM = StringDecoder.decode("");
    public static final String PICK_U_NAD_106_REQUEST_INTERVAL = StringDecoder.decode("");

    public static final String PICK_U_NAD_107_ENABLE = StringDecoder.decode("");
}
