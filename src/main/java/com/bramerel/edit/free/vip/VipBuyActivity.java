package com.bramerel.edit.free.vip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.notch.NotchAwareActivity;
import app.common.util.StringDecoder;
import app.statusbar.core.StatusBarStyler;
import app.ads.leave.ErrorPageFragment;

import cn.minomex.userguide.NewGuideAnimationFragment;

import com.normetra.cameraorpcts.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VipBuyActivity extends NotchAwareActivity {

    // 需要额外展示指引页的类型
    public static final String GUIDE_TYPE = StringDecoder.decode("");

    public ErrorPageFragment errorFragment;
    public NewGuideAnimationFragment guideFragment;

    @Override
    public int getLayoutId() {
        return R.layout.bs;
    }

    @Override
    public void setupStatusBar() {
        StatusBarStyler styler = StatusBarStyler.from(this);
        styler.setLightStatusBar(false);
        styler.apply();
    }

    @Override
    public void onBackPressed() {
        if (errorFragment != null) {
            errorFragment.handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 读取 type 入参，缺省时回退
        final String type = resolveType(getIntent().getExtras());

        if (errorFragment == null) {
            errorFragment = new ErrorPageFragment();
            // 传入参数，并在回调时直接关闭 Activity
            errorFragment.setOrderId(resolveOrderId(getIntent().getExtras()));
            errorFragment.setDismissCallback(() -> {
                finish();
                return Unit.INSTANCE;
            });
        }

        // 类型匹配时创建指引页
        if (Intrinsics.areEqual(type, GUIDE_TYPE)) {
            if (guideFragment == null) {
                guideFragment = new NewGuideAnimationFragment();
            }
        }

        // 先替换为 errorFragment
        if (errorFragment != null) {
            replaceErrorFragment();
        }

        // 类型匹配时额外添加指引页
        if (Intrinsics.areEqual(type, GUIDE_TYPE)) {
            if (guideFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.su, guideFragment)
                        .show(guideFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
            }
        }
    }

    /** Ends the guide shown over the VIP page (its skip and last next button), so the page shows. */
    public final void openVipPage() {
        if (guideFragment == null) return;
        getSupportFragmentManager()
                .beginTransaction()
                .remove(guideFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .commitAllowingStateLoss();
        guideFragment = null;
    }

    public final void replaceErrorFragment() {
        if (errorFragment == null) return;
        Fragment cur = errorFragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.su, cur, Reflection.getOrCreateKotlinClass(VipBuyActivity.class).getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * 解析类型参数，extras 为空或取不到值时回退到默认值。
     *
     * @param extras 传入 extras 字典（可为空）
     * @return 传入的类型或默认值
     */
    private String resolveType(Bundle extras) {
        if (extras == null) return StringDecoder.decode("");
        String val = extras.getString(StringDecoder.decode(""));
        return val != null ? val : StringDecoder.decode("");
    }

    /**
     * 解析传给 errorFragment 的参数，逻辑同 resolveType
     *
     * @param extras 传入的extras
     * @return 传入的值或默认值
     */
    private String resolveOrderId(Bundle extras) {
        if (extras == null) return StringDecoder.decode("");
        String val = extras.getString(StringDecoder.decode(""));
        return val != null ? val : StringDecoder.decode("");
    }

}
