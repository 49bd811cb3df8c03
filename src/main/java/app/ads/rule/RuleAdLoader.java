/*
 * Applies one SecondaryRule under a GlobalRule: only type-1 rules pass, then a network filter and
 * the global message limit, after which a Notify is picked and posted with the rule's link and
 * picture. Every exit returns null.
 */
package app.ads.rule;

import android.os.Handler;

import app.photo.core.push.config.rule.NewPhotoNotifyRule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import app.photo.config.GlobalRule;
import app.photo.config.Notify;
import app.photo.config.PhotoNotifyConfig;
import app.photo.config.SecondaryRule;

import kotlin.Unit;
import app.core.util.Preconditions2;

public final class RuleAdLoader
    extends NewPhotoNotifyRule<Unit> {

  public final GlobalRule global;
  public final SecondaryRule rule;

  public RuleAdLoader(@NonNull GlobalRule global,
      @NonNull SecondaryRule rule) {
    Preconditions2.checkNotNullParameter(global, "global");
    Preconditions2.checkNotNullParameter(rule, "rule");
    this.global = global;
    this.rule = rule;
  }

  @Override
  public Unit create(@Nullable Handler handler,
      @Nullable PhotoNotifyConfig config,
      int network) {

    // Any rule type other than 1 is ignored here.
    if (rule.getType() != 1) {
      return null;
    }

    Collection<Integer> networks = rule.getNetworks();
    // A non-empty network list must contain the given network: with [3, 5], network 4 stops here
    // and network 5 goes on.
    if (Preconditions2.areEqual(networks == null ? null : Boolean.valueOf(!networks.isEmpty()), Boolean.TRUE)
        && !rule.getNetworks().contains(network)) {
      // 禁止的渠道不进行流程处理
      return null;
    }

    List<Integer> networkList = rule.getNetworks();
    // An empty list lets only network -1 through, while a null list passes both checks for any
    // network.
    if (Preconditions2.areEqual(networkList == null ? null : Boolean.valueOf(networkList.isEmpty()), Boolean.TRUE)
        && network != -1) {
      // 若无设置渠道，则只适用于 默认的渠道
      return null;
    }

    // 次数判断
    int limit = getMessageCount();
    // Same cap as the chained loader: a count at or above topLimit stops here.
    if (global.getTopLimit() <= limit) {
      return null;
    }

    // 规则的本地 创建 Notify
    @Nullable Notify notify = pickNotify(global, rule);
    // No Notify picked means nothing is posted.
    if (notify == null) {
      return null;
    }

    // Posts the picked Notify with the rule's own link and picture.
    postText(notify, rule.getLink(), rule.getPic());

    return null;
  }
}
