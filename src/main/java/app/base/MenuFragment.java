/*
 * Builds a dark menu screen without a title bar, whose six image buttons each open a page when
 * clicked. Five of them load a URL from StringProvider into WebViewActivity, and the about button
 * starts AboutActivity2. initViews wires every button through ClickUtils.setThrottleClick and then
 * writes the version label. Each handler, and the label step, fetches the Context at the moment it
 * runs and does nothing when it is null. The layout comes from inflateBinding, and instances are
 * made through COMPANION.newInstance.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.AboutActivity2;
import norvenix.WebViewActivity;

import java.util.Arrays;

import lib.common.widget.click.ClickUtils;

import app.home.binding.CameraMineFragmentBinding;
import app.ui2.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuFragment extends BaseBindingActivity<CameraMineFragmentBinding> {

    /**
     * Shared factory holder, built through the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final Companion COMPANION = new Companion(null);


    @Override
    public void initViews(CameraMineFragmentBinding binding, Bundle savedInstanceState) {
        super.initViews(binding, savedInstanceState);
        ImageView ivPerson = binding.ivPerson;
        // Mask 1 lets the click interval fall back to its default value.
        ClickUtils.setThrottleClick(ivPerson, 0L, new Function1<View, Unit>() {
            // Adapts the Kotlin Function1 callback to the local onClick and returns Unit.INSTANCE,
            // since a Kotlin function returning Unit must hand back that singleton when
            // implemented from Java.
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // The Context is read at click time rather than captured during setup, so a click
                // that arrives after the screen has lost its Context is ignored instead of
                // starting an activity.
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    WebViewActivity.Companion companion = WebViewActivity.Companion;
                    // The URL is resolved on every click from the StringProvider singleton, so
                    // each click uses whatever the provider returns for this Context at that time.
                    companion.start(context, StringProvider.Companion.get().getPersonalInfoUrl(context));
                }
            }
        }, 1, null);
        // The remaining buttons repeat the same throttled, null-Context-guarded pattern and differ
        // only in which StringProvider URL they open.
        ImageView ivThird = binding.ivThird;
        ClickUtils.setThrottleClick(ivThird, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    WebViewActivity.Companion companion = WebViewActivity.Companion;
                    companion.start(context, StringProvider.Companion.get().getThirdPartyInfoUrl(context));
                }
            }
        }, 1, null);
        ImageView ivPrivacy = binding.ivPrivacy;
        ClickUtils.setThrottleClick(ivPrivacy, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    WebViewActivity.Companion companion = WebViewActivity.Companion;
                    companion.start(context, StringProvider.Companion.get().getPrivacyPolicyUrl(context));
                }
            }
        }, 1, null);
        ImageView ivService = binding.ivService;
        ClickUtils.setThrottleClick(ivService, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    WebViewActivity.Companion companion = WebViewActivity.Companion;
                    companion.start(context, StringProvider.Companion.get().getUserAgreementUrl(context));
                }
            }
        }, 1, null);
        // Unlike the others, the about button starts AboutActivity2 directly instead of loading a
        // URL in WebViewActivity.
        ImageView ivAbout = binding.ivAbout;
        ClickUtils.setThrottleClick(ivAbout, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    AboutActivity2.launcher.start(context);
                }
            }
        }, 1, null);
        ImageView ivAdvice = binding.ivAdvice;
        ClickUtils.setThrottleClick(ivAdvice, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onClick(it);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Context context = MenuFragment.this.getContext();
                if (context != null) {
                    WebViewActivity.Companion companion = WebViewActivity.Companion;
                    companion.start(context, StringProvider.Companion.get().getFeedbackUrl(context));
                }
            }
        }, 1, null);
        // The version label is set only when a Context is available; otherwise tvVersion keeps
        // whatever text the layout gives it.
        Context context = getContext();
        if (context != null) {
            TextView textView = binding.tvVersion;
            String v = "V";
            // The version code is appended to a V prefix and passed through String.format with an
            // empty argument array, so the text comes out as built; for a version code of 12 the
            // label reads V12.
            String result = String.format(v + Integer.valueOf(StringProvider.Companion.get().getVersionCode(context)), Arrays.copyOf(new Object[]{}, 0));
            textView.setText(result);
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        // Always false, so this screen reports its title bar as hidden.
        return false;
    }

    @Override
    public CameraMineFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // The parent argument is unused, so the layout is inflated with no parent to attach to or
        // take layout parameters from.
        CameraMineFragmentBinding inflate = CameraMineFragmentBinding.inflate(inflater);
        return inflate;
    }

    @Override
    public ThemeMode getThemeMode() {
        // This screen always asks for the dark theme.
        return ThemeMode.DarkMode;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Each call returns a new instance with no arguments set.
         */
        public final MenuFragment newInstance() {
            return new MenuFragment();
        }
    }

}
