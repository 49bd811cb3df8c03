package app.ads.rule;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.photo.config.GlobalRule;
import app.photo.config.NotifyConfig;
import app.photo.config.SecondaryRule;

import kotlin.Unit;
public final class ChainedAdLoader
    extends TemplateFeedPresenter<Unit> {

  public final int loaderType = 2;

  @Override
  public Unit load(@Nullable Handler handler,
      @Nullable NotifyConfig config,
      int network) {
    // 配置有效性检查，若无效则直接返回。
    if (handler == null) {
      return null;
    }

    if (config == null) {
        return null;
    }

    GlobalRule global = config.getGlobalRule();
    if (global == null) {
        return null;
    }

    // 配置有效且开启
    if (!config.isEnabled()) {
      // A disabled config is reported through the handler but not registered.
      reportDisabled(handler);
        return null;
    }

    // 全局次数判断
    int limit = getLimit();
    // Count must exceed the limit strictly; at or below it, nothing is registered or dispatched.
    if (global.getCount() <= limit) {
        return null;
    }

    // 注册全局配置
    registerGlobal(handler, global);
    // 拼接规则
    List<SecondaryRule> rules = new ArrayList<>();
    // Primary rules are placed before secondary ones, so dispatch sees them first; a null list
    // adds nothing.
    List<SecondaryRule> primaryRules = config.getPrimaryRules();
    if (primaryRules != null) {
      rules.addAll(primaryRules);
    }
    List<SecondaryRule> secondaryRules = config.getSecondaryRules();
    if (secondaryRules != null) {
      rules.addAll(secondaryRules);
    }
    dispatchRules(network, handler, global, rules);
    return null;
  }

  @Override
  public int getLoaderType() {
    return loaderType;
  }
}
