package app.core.module.common.ui.guide.cutout.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.util.TemplateFiles;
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

    @Test
    public void aSavedTemplateShowsItsPreviewPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File folder = new File(TemplateFiles.helper.getStoragePath("cut_template"), "template-03-07 14:05:09");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "preview.jpg"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new FileOutputStream(new File(folder, "template.zip")).close();
        LocalTemplateAdapter adapter = new LocalTemplateAdapter(activity, TemplateFiles.helper.listTemplates(), item -> kotlin.Unit.INSTANCE);
        LocalTemplateAdapter.LocalTemplateViewHolder holder =
                (LocalTemplateAdapter.LocalTemplateViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        holder.getImageView().layout(0, 0, 20, 20);

        adapter.onBindViewHolder(holder, 0);
        for (int i = 0; i < 300 && holder.getImageView().getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The picture is the preview; the archive beside it is what a tap unzips.
        assertNotNull(holder.getImageView().getDrawable());
    }
}
