package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingScreensTest {

    static final class FrameBinding implements ViewBinding {
        final FrameLayout root;

        FrameBinding(LayoutInflater inflater) {
            root = new FrameLayout(inflater.getContext());
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    public static class FrameActivity extends BaseBindingActivity<FrameBinding> {
        final List<String> steps = new ArrayList<>();

        @Override
        public void onPreCreate(@Nullable Bundle savedInstanceState) {
            steps.add(binding == null ? "pre-create without binding" : "pre-create with binding");
        }

        @NonNull
        @Override
        public FrameBinding inflateBinding(@NonNull LayoutInflater inflater) {
            return new FrameBinding(inflater);
        }

        @Override
        public void initViews(@NonNull FrameBinding binding, @Nullable Bundle savedInstanceState) {
            steps.add(binding.root.getParent() != null ? "views set up on screen" : "views set up off screen");
        }
    }

    public static class FrameFragment extends BaseBindingFragment<FrameBinding> {
        FrameBinding shown;

        @NonNull
        @Override
        public FrameBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
            return new FrameBinding(inflater);
        }

        @Override
        public void initViews(@NonNull FrameBinding binding, @Nullable Bundle savedInstanceState) {
            shown = binding;
        }
    }

    @Test
    public void activityShowsItsBindingAndSetsUpViewsAfterward() {
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FrameActivity activity = controller.setup().get();

        assertEquals(List.of("pre-create without binding", "views set up on screen"), activity.steps);
        assertSame(activity.getBinding().root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(360f, activity.getSizeInDp(), 0f);
    }

    @Test
    public void fragmentDropsItsBindingWithItsView() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        controller.setup();
        FrameFragment fragment = new FrameFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(fragment.shown.root, fragment.getView());

        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        assertNull(fragment.binding);
        assertThrows(NullPointerException.class, fragment::getBinding);
    }
}
