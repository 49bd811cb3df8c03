package com.abc.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.filter.panel.EffectType;
import app.filter.panel.TemplateItem;

@RunWith(RobolectricTestRunner.class)
public class MaterialListLayoutTest {
    private static TemplateItem item(String id, String group) throws Exception {
        return new TemplateItem(new JSONObject("{\"id\":\"" + id + "\",\"name\":\"" + id + "\"}"), 1, group, EffectType.MATERIAL);
    }

    @Test
    public void defaultGroupGetsItsFirstMaterialSelected() throws Exception {
        MaterialListLayout layout = new MaterialListLayout(RuntimeEnvironment.getApplication(), null);
        List<TemplateItem> picked = new ArrayList<>();
        layout.setMaterialItemClickListener((position, item) -> picked.add(item));
        Map<String, List<TemplateItem>> map = new LinkedHashMap<>();
        map.put("Hot", Arrays.asList(item("h1", "Hot"), item("h2", "Hot")));
        map.put("New", Arrays.asList(item("n1", "New")));

        // "Empty" has no data and gets no tab.
        layout.updateGroups(map, "New", true, false, Arrays.asList("Hot", "Empty", "New"));
        ShadowLooper.idleMainLooper();

        assertEquals(2, layout.tabContainer.getChildCount());
        assertEquals(3, layout.adapter.getItemCount());
        assertEquals(1, picked.size());
        assertSame(map.get("New").get(0), picked.get(0));
        assertSame(picked.get(0), layout.adapter.selectedItem);
        assertEquals("New", layout.currentGroup);
        assertEquals(2, layout.findItemIndex("New"));
    }
}
