/*
 * Counts the rewarded ads shown today in the "show_reward_ad_count" preferences as a timestamp and
 * a count. updateShowCount either adds one or starts over at 1. getShowCount returns the stored
 * count only when the stored time formats to today's date. getRewardTitle turns that count into
 * title text with a ceiling of 10. The timestamp is written only when the count restarts, so it
 * marks the first show of the day. Days are compared as "yyyy-MM-dd" strings in the default locale
 * and time zone.
 */
package app.ad.reward;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.platform.context.AppContext;
import photo.editor.core.ad.flow.R;
import app.common.core.toast.ToastUtil;
import app.core.util.Preconditions2;

public final class RewardAdDailyCounter {

    public static final RewardAdDailyCounter INSTANCE = new RewardAdDailyCounter();


    /**
     * 更新广告次数
     *
     */
    public final void updateShowCount() {
        try {
            // A stored time of 0 formats as the epoch date, which never matches today, so the
            // first call starts the count at 1.
            long lastShowTime = CommonSharedPrefs.getLong("show_reward_ad_count", AppContext.getContext(), "key_last_show_reward_time", 0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String lastDate = format.format(lastShowTime);
            String currentDate = format.format(new Date());
            if (Preconditions2.areEqual(lastDate, currentDate)) {
                int count = CommonSharedPrefs.getInt("show_reward_ad_count", AppContext.getContext(), "key_show_reward_count", 0);
                CommonSharedPrefs.putInt("show_reward_ad_count", AppContext.getContext(), "key_show_reward_count", count + 1);
            } else {
                CommonSharedPrefs.putLong("show_reward_ad_count", AppContext.getContext(), "key_last_show_reward_time", System.currentTimeMillis());
                CommonSharedPrefs.putInt("show_reward_ad_count", AppContext.getContext(), "key_show_reward_count", 1);
            }
        } catch (Exception e) {
            // Any failure resets the record to today with a count of 1.
            CommonSharedPrefs.putLong("show_reward_ad_count", AppContext.getContext(), "key_last_show_reward_time", System.currentTimeMillis());
            CommonSharedPrefs.putInt("show_reward_ad_count", AppContext.getContext(), "key_show_reward_count", 1);
        }
    }


    public final String getRewardTitle() {
        String title;
        final int count = getShowCount();
        // The toast appears on each call made while the count is exactly 9, not only once.
        if (count == 9) {
            ToastUtil.show(AppContext.getContext(), AppContext.getContext().getString(R.string.reward_count_ad_show_toast));
        }
        // At 9 or more the no-limit title is shown. Below 9 the remaining figure is 10 - count, so
        // a count of 3 shows 7.
        if (count >= 9) {
            // 展示【今日不再限制解锁机会】
            title = AppContext.getContext().getString(R.string.reward_count_title_no_limits);
        } else {
            title = String.format(
                    AppContext.getContext().getString(R.string.reward_count_title_limits),
                    10 - count
            );
        }
        return title;
    }

    public final int getShowCount() {
        // Stays 0 when the stored day is not today or when reading fails.
        int count = 0;
        try {
            long lastShowTime = CommonSharedPrefs.getLong("show_reward_ad_count", AppContext.getContext(), "key_last_show_reward_time", 0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String lastDate = format.format(lastShowTime);
            String currentDate = format.format(new Date());
            if (Preconditions2.areEqual(lastDate, currentDate)) {
                count = CommonSharedPrefs.getInt("show_reward_ad_count", AppContext.getContext(), "key_show_reward_count", 0);
            }
        } catch (Exception e) {
        }
        return count;
    }
}
