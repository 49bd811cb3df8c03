package app.core.module.common.ui.guide.cutout.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.guide.cutout.LocalTemplateBean;

@RunWith(RobolectricTestRunner.class)
public class LocalTemplateAdapterTest {

    private static LocalTemplateBean bean(String name) {
        LocalTemplateBean bean = new LocalTemplateBean();
        bean.setName(name);
        bean.setPath("/sdcard/templates/" + name + ".png");
        return bean;
    }

    @Test
    public void pickedTemplateIsMarkedInPlaceOfItsName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LocalTemplateBean> picked = new ArrayList<>();
        LocalTemplateBean first = bean("first");
        LocalTemplateAdapter adapter = new LocalTemplateAdapter(activity, Arrays.asList(first, bean("second")),
                item -> {
                    picked.add(item);
                    return kotlin.Unit.INSTANCE;
                });
        FrameLayout parent = new FrameLayout(activity);
        LocalTemplateAdapter.LocalTemplateViewHolder holder =
                (LocalTemplateAdapter.LocalTemplateViewHolder) adapter.onCreateViewHolder(parent, 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("first", holder.getNameView().getText().toString());
        assertEquals(View.VISIBLE, holder.getNameView().getVisibility());
        assertEquals(View.GONE, holder.getSelectView().getVisibility());

        holder.getRootView().performClick();
        assertEquals(1, picked.size());
        assertSame(first, picked.get(0));

        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getSelectView().getVisibility());
        assertEquals(View.GONE, holder.getNameView().getVisibility());
    }
}
