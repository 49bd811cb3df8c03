/*
 * Decides whether to offer the rate-us dialog after a save, and shows it. Building an instance
 * counts one save in stored preferences. canShow then checks a per-instance flag, an installed
 * market, the config's enable switch, the save count against the trigger list and a stored
 * already-rated flag. canShow also records the market that show passes to the dialog, so it must
 * run first.
 */
package app.photo.complete;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.overlay.video.ads.RateUsDialogFragment;
import app.photo.complete.core.service.market.AppMarket;
import app.rate.prefs.RateUsPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class MarketScorePromptManager {
    public boolean debug;

    public Context context;

    public String marketName;

    public boolean needsShow;

    public final String tag;

    public MarketScorePromptManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.tag = "AppMarketScoreManager";
        this.needsShow = true;
        this.marketName = "";

        this.context = context;
        // Each new instance raises the stored save counter, for example from 2 to 3, before any
        // check reads it.
        RateUsPrefs.setInt(context, "KEY_SAVE_NUMBER", RateUsPrefs.getInt(context, "KEY_SAVE_NUMBER", 0) + 1);
    }

    public final boolean canShow() {
        String marketPackageName;
        marketPackageName = AppMarket.INSTANCE.getDefaultMarket(context);
        // Stored before the checks, so show passes the market found by the last canShow. Without a
        // prior canShow, show uses the value set in the constructor.
        marketName = marketPackageName;

        if (!needsShow) {
            if (debug)
                Log.d(tag, "已经显示过弹窗");
            return false;
        }

        if (TextUtils.isEmpty(marketPackageName)) {
            if (debug)
                Log.d(tag, "未获取到手机安装的应用市场");
            return false;
        }

        if (!RateUsConfig.Companion.getInstance().isEnabled()) {
            if (debug)
                Log.d(tag, "用户属性--云控未开启");
            return false;
        }

        // Matches the exact count, not a threshold. With trigger [3, 10], counts 3 and 10 pass and
        // 4 fails. An empty trigger list blocks every count.
        if (!RateUsConfig.Companion.getInstance().getTrigger().contains(RateUsPrefs.getInt(context, "KEY_SAVE_NUMBER", 0))) {
            if (debug)
                Log.d(tag, "未达到触发条件--次数限制 当前保存次数=" + RateUsPrefs.getInt(context, "KEY_SAVE_NUMBER", 0));
            return false;
        }

        if (RateUsPrefs.getBoolean(context, "KEY_IS_SCORE", false)) {
            if (debug)
                Log.d(tag, "已经完成评分");
            return false;
        }

        // Cleared only when every check passes, so one instance returns true at most once.
        needsShow = false;
        return true;
    }

    public final void show(FragmentActivity activity, String forWhat) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        // An existing fragment tagged score means a dialog is already attached, so a second one is
        // not added.
        Fragment fragment = fragmentManager.findFragmentByTag("score");
        if (fragment != null)
            return;

        RateUsDialogFragment dialogFragment = new RateUsDialogFragment();

        dialogFragment.setMarketPackage(this.marketName);
        dialogFragment.show(fragmentManager, "score");
    }
}
