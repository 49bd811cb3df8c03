/*
 * Presents a dark-themed home screen without a title bar, whose nine image buttons each forward a
 * throttled click to a different ActivityCallbacks method. inflateBinding supplies the view
 * binding, and initViews attaches the listeners after the base setup has run. Each click fetches
 * the hosting activity, asks ServiceFactory to create an object for it, and calls one method on
 * that object. Instances come from Companion.newInstance, which attaches an empty argument bundle.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.home.binding.CameraHomeFragmentBinding;
import app.ui2.ThemeMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.common.widget.click.ClickUtils;

/**
 * The type parameter ties the base class to CameraHomeFragmentBinding, so inflateBinding and
 * initViews both work with that binding type.
 */
public final class CameraHomeFragment extends BaseBindingActivity<CameraHomeFragmentBinding> {
    /**
     * Single shared holder for newInstance; it is built through the marker constructor, which only
     * forwards to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Builds the binding from the inflater alone; container is accepted for the base contract but
     * is never passed to inflate.
     */
    @Override
    public CameraHomeFragmentBinding inflateBinding(
        @NotNull LayoutInflater inflater,
        @Nullable ViewGroup container
    ) {
        // Throws at once if a caller passes a null inflater despite the annotation.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CameraHomeFragmentBinding binding = CameraHomeFragmentBinding.inflate(inflater);
        // Throws if inflate returns null, so the base class never receives a null binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    public static final class Companion {

        /**
         * Returns a new instance with an empty bundle set as its arguments, so later reads of the
         * arguments find a bundle rather than null.
         */
        public final CameraHomeFragment newInstance() {
            Bundle args = new Bundle();

            CameraHomeFragment fragment = new CameraHomeFragment();
            fragment.setArguments(args);
            return fragment;

        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Returns false for this screen, whatever default the base class uses.
     */
    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    /**
     * Wires nine buttons. Every handler has the same shape and differs only in which
     * ActivityCallbacks method it calls, so adding a button means copying one block and choosing
     * its method.
     */
    @Override
    public void initViews(@NotNull CameraHomeFragmentBinding binding,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Base setup runs before any listener is attached.
        super.initViews(binding, savedInstanceState);
        // Each binding field is checked for null one at a time; a layout without one of these
        // views fails here with an exception naming that field.
        ImageView ivTakePhoto = binding.ivTakePhoto;
        Intrinsics.checkNotNullExpressionValue(ivTakePhoto, "ivTakePhoto");
        // mask 1: the throttle interval takes its default value
        ClickUtils.setThrottleClick(ivTakePhoto, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                // it is the clicked view; it is checked but not otherwise used, since each handler
                // is bound to exactly one button.
                Intrinsics.checkNotNullParameter(it, "it");
                // getActivity can return null once the screen is detached; the click is then
                // ignored and the handler still returns Unit.
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    // create is called again on every click, and nothing is cached here. The cast
                    // throws ClassCastException if the factory returns an object of another type.
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    // The same activity that was passed to create is passed to the callback.
                    activityCallbacks.onActivityPreCreated(fragmentActivity);
                }
                // Function1 must return a value, so each handler ends with Unit.INSTANCE, whether
                // or not an activity was found.
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Same pattern as the photo button. Only the callback method differs (each tool button
        // calls the callback whose code opens that tool's panel), and the same null-activity rule
        // applies.
        ImageView ivLvjing = binding.ivLvjing;
        Intrinsics.checkNotNullExpressionValue(ivLvjing, "ivLvjing");
        ClickUtils.setThrottleClick(ivLvjing, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityStarted(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        // ivCrop goes to onActivityDestroyed. The callback names do not follow the order of the
        // buttons, so check each block's call before moving or reusing one.
        ImageView ivCrop = binding.ivCrop;
        Intrinsics.checkNotNullExpressionValue(ivCrop, "ivCrop");
        ClickUtils.setThrottleClick(ivCrop, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityDestroyed(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivTiaose = binding.ivTiaose;
        Intrinsics.checkNotNullExpressionValue(ivTiaose, "ivTiaose");
        ClickUtils.setThrottleClick(ivTiaose, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityCreated(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivXuhua = binding.ivXuhua;
        Intrinsics.checkNotNullExpressionValue(ivXuhua, "ivXuhua");
        ClickUtils.setThrottleClick(ivXuhua, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    // This callback takes only the activity and no Bundle, so no saved state is
                    // handed over from here.
                    activityCallbacks.onActivitySaveInstanceState(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivTuya = binding.ivTuya;
        Intrinsics.checkNotNullExpressionValue(ivTuya, "ivTuya");
        ClickUtils.setThrottleClick(ivTuya, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityPostCreated(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivXiangkuang = binding.ivXiangkuang;
        Intrinsics.checkNotNullExpressionValue(ivXiangkuang, "ivXiangkuang");
        ClickUtils.setThrottleClick(ivXiangkuang, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityStopped(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivTiezhi = binding.ivTiezhi;
        Intrinsics.checkNotNullExpressionValue(ivTiezhi, "ivTiezhi");
        ClickUtils.setThrottleClick(ivTiezhi, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    activityCallbacks.onActivityResumed(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView ivCharacter = binding.ivCharacter;
        Intrinsics.checkNotNullExpressionValue(ivCharacter, "ivCharacter");
        ClickUtils.setThrottleClick(ivCharacter, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ActivityCallbacks activityCallbacks = (ActivityCallbacks) ServiceFactory.Companion.get().create(fragmentActivity);
                    // Last of the nine blocks; after it initViews returns, and no listener is
                    // attached anywhere else in this class.
                    activityCallbacks.onActivityPaused(fragmentActivity);
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Returns DarkMode every time and reads no state.
     */
    @Override
    @NotNull
    public ThemeMode getThemeMode() {
        return ThemeMode.DarkMode;
    }

}
