/*
 * Keeps guide and flag values in the sp_subscribe store through CommonSharedPrefs: a boolean flag,
 * a date stored as a long and a count stored as an int. The outer class only holds the key
 * constants, and all reads and writes go through the single SubscribeStore instance.
 */
package app.ui.guide.util;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

public final class QualeNorPrefs {
  /**
   * Used as the key of the boolean flag within sp_subscribe, not as the name of a store.
   */
  public static final String PREF_NAME = "sp_f_b_f_a_s";

  public static final String KEY_DATE = "key_cutout_guide_date";

  public static final SubscribeStore INSTANCE = new SubscribeStore();

  public static final String accessPrefName() {
    return PREF_NAME;
  }

  public static final String accessKeyDate() {
    return KEY_DATE;
  }

  public static final class SubscribeStore {
    public SubscribeStore() {}

    public final void saveGuideDate(Context context, long date) {
      CommonSharedPrefs.putLong("sp_subscribe", context, getKeyDate(), date);
    }

    /**
     * Only ever writes true. No method here clears the flag, and isFlagSet returns false until
     * this runs.
     */
    public final void setFlag(Context context) {
      CommonSharedPrefs.putBoolean("sp_subscribe", context, getPrefName(), true);
    }

    public final String getPrefName() {
      return QualeNorPrefs.accessPrefName();
    }

    public final void setGuideTimes(Context context, int times) {
      CommonSharedPrefs.putInt("sp_subscribe", context, "key_cutout_guide_times", times);
    }

    public final String getKeyDate() {
      return QualeNorPrefs.accessKeyDate();
    }

    public final int getGuideTimes(Context context) {
      return CommonSharedPrefs.getInt("sp_subscribe", context, "key_cutout_guide_times", 0);
    }

    public final boolean isFlagSet(Context context) {
      if (context == null) {
        return false;
      }
      return CommonSharedPrefs.getBoolean("sp_subscribe", context, getPrefName(), false);
    }

    public final long getGuideDate(Context context) {
      return CommonSharedPrefs.getLong("sp_subscribe", context, getKeyDate(), 0L);
    }
  }
}
