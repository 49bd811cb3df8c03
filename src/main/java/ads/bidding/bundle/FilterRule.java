package ads.bidding.bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Date;

import app.cache.data.util.ArrayUtils;
import app.cache.data.util.DateUtils;
import app.cache.pref.PrefUtils;
import app.platform.context.AppContext;
import app.common.util.StringDecoder;

/**
 * 过滤器规则：
 * 过滤出满足条件的 {@link ValueEntry}。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FilterRule<T> extends ConditionalTransform<ValueEntry, T> {

  @NonNull
  public static FilterRule<Integer> dailyLimitFilter() {
    return new DailyLimitFilter(CollectionParser.parse().orNull());
  }

  @NonNull
  public static FilterRule<Integer> countLimitFilter() {
    return new CountLimitFilter(CollectionParser.parse().orNull());
  }

  @Nullable
  public final Collection<String> values;

  public FilterRule(@Nullable final Collection<String> values) {
    this.values = values;
  }

  @Override
  public boolean accepts(@NonNull final ValueEntry valueEntry) {
    return this.values != null && !this.values.isEmpty() && this.values.contains(valueEntry.getKey());
  }

  /**
   * 按天累计次数的过滤器。
   */
  public static class DailyLimitFilter extends FilterRule<Integer> {
    static {
      StringDecoder.decode("");
    }

    public DailyLimitFilter(@Nullable Collection<String> values) {
      super(values);
    }

    @NonNull
    @Override
    public Optional<Integer> apply(@NonNull ValueEntry valueEntry) {
      final long currentTime = System.currentTimeMillis();

      /*
       * 判断时间跨天情况。
       */
      long lastTime = CounterStore.getLastTime();
      if (!DateUtils.isSameDay(new Date(currentTime), new Date(lastTime))) {
        /*
         * 跨天计数清0。
         */
        CounterStore.setDailyCount(0);
      }

      int count = CounterStore.getDailyCount();
      int newCount = count + valueEntry.getValue();

      /*
       * 保存最新次数及本次时间。
       */
      CounterStore.setDailyCount(newCount);
      CounterStore.setLastTime(currentTime);

      return Optional.of(newCount);
    }
  }

  /**
   * 累计次数过滤器。
   */
  public static class CountLimitFilter extends FilterRule<Integer> {
    static {
      StringDecoder.decode("");
    }

    public CountLimitFilter(@Nullable Collection<String> values) {
      super(values);
    }

    @NonNull
    @Override
    public Optional<Integer> apply(@NonNull ValueEntry valueEntry) {
      int totalCount = CounterStore.getTotalCount() + valueEntry.getValue();
      CounterStore.setTotalCount(totalCount);
      return Optional.of(totalCount);
    }
  }

  /**
   * 解析集合。
   */
  public static class CollectionParser {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_VALUES = StringDecoder.decode("");

    /**
     * 解析集合。
     *
     * @return 返回值列表的{@link Optional}。
     */
    @NonNull
    public static Optional<Collection<String>> parse() {
      String value = AppContext.getString(PREFS_NAME, KEY_VALUES, null);
      if (Strings.isNullOrEmpty(value)) {
        return Optional.absent();
      }

      if (value.contains(StringDecoder.decode(""))) {
        String[] valueArray = value.split(StringDecoder.decode(""));
        if (ArrayUtils.isEmpty(valueArray)) {
          return Optional.absent();
        }

        return Optional.of(Collections2.filter(Lists.newArrayList(valueArray), Predicates.not(Strings::isNullOrEmpty)));
      }

      return Optional.of(Lists.newArrayList(value));
    }
  }

  /**
   * 计数存储器。
   */
  public static class CounterStore {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_DAILY_COUNT = StringDecoder.decode("");
    public static final String KEY_LAST_TIME = StringDecoder.decode("");
    public static final String KEY_TOTAL_COUNT = StringDecoder.decode("");

    /**
     * 获取每日次数。
     *
     * @return 返回每日次数。
     */
    public static int getDailyCount() {
      return PrefUtils.getInt(AppContext.getContext(), PREFS_NAME, KEY_DAILY_COUNT, 0);
    }

    /**
     * 设置每日次数。
     *
     * @param value 每日次数。
     */
    public static void setDailyCount(final int value) {
      PrefUtils.putInt(AppContext.getContext(), PREFS_NAME, KEY_DAILY_COUNT, value);
    }

    /**
     * 获取上次计数时间。
     *
     * @return 返回时间值。
     */
    public static long getLastTime() {
      return PrefUtils.getLong(AppContext.getContext(), PREFS_NAME, KEY_LAST_TIME, 0L);
    }

    /**
     * 设置上次计数时间。
     *
     * @param value 时间值。
     */
    public static void setLastTime(final long value) {
      PrefUtils.putLong(AppContext.getContext(), PREFS_NAME, KEY_LAST_TIME, value);
    }

    /**
     * 获取累积次数。
     *
     * @return 返回累积次数。
     */
    public static int getTotalCount() {
      return PrefUtils.getInt(AppContext.getContext(), PREFS_NAME, KEY_TOTAL_COUNT, 0);
    }

    /**
     * 设置累积次数。
     *
     * @param value 累积次数。
     */
    public static void setTotalCount(final int value) {
      PrefUtils.putInt(AppContext.getContext(), PREFS_NAME, KEY_TOTAL_COUNT, value);
    }
  }
}
