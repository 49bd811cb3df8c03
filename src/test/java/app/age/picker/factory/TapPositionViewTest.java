package app.age.picker.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.callbacks.ViewIds;
import app.avatar.function.AgeOption;

@RunWith(RobolectricTestRunner.class)
public class TapPositionViewTest {

    @Test
    public void tappingACellSelectsItAndReportsItsOption() {
        TapPositionPickerView view = new TapPositionPickerView(RuntimeEnvironment.getApplication(), "age");
        List<AgeOption> picked = new ArrayList<>();
        view.setMListener(new TapSelectListener() {
            public void onSelect(AgeOption option) { picked.add(option); }
            public void onSave() { }
            public void onDismiss() { }
            public void onBottomClick() { }
            public void onTabSelected(AgeOption option) { }
        });
        AgeOption first = new AgeOption();
        AgeOption second = new AgeOption();
        view.updateItems(Arrays.asList(first, second), 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        RecyclerView cells = view.findViewById(ViewIds.rv_tap_position);
        cells.getChildAt(1).performClick();

        assertEquals(1, view.tapAdapter.getPosition());
        assertEquals(1, picked.size());
        assertSame(second, picked.get(0));
    }
}
