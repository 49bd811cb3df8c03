/*
 * Type-2 notification rule that checks a PhotoNotifyConfig and passes its picture rules, followed
 * by its operate rules, to the inherited process method. Every path returns null, so the work is
 * done through calls on the handler.
 */
package app.ads.rule;

import android.os.Handler;

import app.photo.core.push.config.rule.NewPhotoNotifyRule;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.photo.config.GlobalRule;
import app.photo.config.PhotoNotifyConfig;
import app.photo.config.SecondaryRule;

import kotlin.Unit;
public final class ChainedAdLoader
    extends NewPhotoNotifyRule<Unit> {

  /**
   * Value that getType reports to the base rule.
   */
  public final int loaderType = 2;

  @Override
  public Unit create(@Nullable Handler handler,
      @Nullable PhotoNotifyConfig config,
      int network) {
    // 配置有效性检查，若无效则直接返回。
    if (handler == null) {
      return null;
    }

    if (config == null) {
        return null;
    }

    GlobalRule global = config.getGlobal();
    if (global == null) {
        return null;
    }

    // 配置有效且开启
    if (!config.isEnable()) {
      // A disabled config still triggers sendRefresh before stopping.
      sendRefresh(handler);
        return null;
    }

    // 全局次数判断
    int limit = getMessageCount();
    // Stops once the count reaches the limit: with topLimit 5, a count of 5 stops here and a count
    // of 4 continues.
    if (global.getTopLimit() <= limit) {
        return null;
    }

    // 注册全局配置
    scheduleDelayed(handler, global);
    // 拼接规则
    List<SecondaryRule> rules = new ArrayList<>();
    // Picture rules come first, then operate rules, each list keeping its own order.
    List<SecondaryRule> primaryRules = config.getPicture();
    if (primaryRules != null) {
      rules.addAll(primaryRules);
    }
    List<SecondaryRule> secondaryRules = config.getOperate();
    if (secondaryRules != null) {
      rules.addAll(secondaryRules);
    }
    process(network, handler, global, rules);
    return null;
  }

  @Override
  public int getType() {
    return loaderType;
  }
}
