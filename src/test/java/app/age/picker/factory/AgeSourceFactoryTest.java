package app.age.picker.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.callbacks.ViewIds;
import app.age.picker.editor.material.factory.AgeOptionTabView;
import app.avatar.function.AgeOption;

@RunWith(RobolectricTestRunner.class)
public class AgeSourceFactoryTest {

    static AgeOption option(String group) {
        AgeOption option = new AgeOption();
        option.groupName = group;
        return option;
    }

    @Test
    public void theAgeSetGetsTheTabViewWhichFirstPicksTheStartGroupsFirstItem() {
        BaseTapView view = AgeSourceFactory.create(RuntimeEnvironment.getApplication(), "age_set");
        assertTrue(view instanceof AgeOptionTabView);
        List<AgeOption> picked = new ArrayList<>();
        view.setMListener(new TapSelectListener() {
            public void onSelect(AgeOption option) { }
            public void onSave() { }
            public void onDismiss() { }
            public void onBottomClick() { }
            public void onTabSelected(AgeOption option) { picked.add(option); }
        });
        AgeOption older = option("old");
        Map<String, List<AgeOption>> groups = new LinkedHashMap<>();
        groups.put("young", Arrays.asList(option("young"), option("young")));
        groups.put("old", Arrays.asList(older));

        view.setData(groups, Arrays.asList("young", "missing", "old"), "old", true);

        assertEquals(Arrays.asList(older), picked);
        assertEquals(2, ((LinearLayout) view.findViewById(ViewIds.ll_groups)).getChildCount());
        assertTrue(AgeSourceFactory.create(RuntimeEnvironment.getApplication(), "age") instanceof TapPositionPickerView);
    }
}
