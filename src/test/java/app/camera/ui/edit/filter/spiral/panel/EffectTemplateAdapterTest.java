package app.camera.ui.edit.filter.spiral.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.main.common.ui.panel.filter.GalleryViewHolder;
import app.editor.main.common.ui.panel.filter.OriginalViewHolder;
import app.filter.panel.EffectType;
import app.filter.panel.TemplateItem;
import app.ui.notch.BaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class EffectTemplateAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private BaseAdapter.ItemViewHolder bind(EffectTemplateAdapter adapter, TemplateItem item) {
        adapter.replaceData(Collections.singletonList(item));
        BaseAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void spiralListMarksTheSelectedOriginalEntryOnItsIcon() {
        EffectTemplateAdapter adapter = new EffectTemplateAdapter();
        TemplateItem original = OriginalCategoryProvider.INSTANCE.invoke();
        adapter.setSelectedIndex(original.getId().hashCode());

        BaseAdapter.ItemViewHolder holder = bind(adapter, original);

        assertTrue(holder instanceof OriginalViewHolder);
        assertTrue(((OriginalViewHolder) holder).icon.isSelected());
        assertFalse(((OriginalViewHolder) holder).selectIcon.isSelected());
    }

    @Test
    public void maskListShowsTheGalleryEntryInTheGalleryRow() {
        EffectTemplateAdapter adapter = new EffectTemplateAdapter();
        adapter.setType(EffectType.MASK);

        BaseAdapter.ItemViewHolder holder = bind(adapter, GalleryCategoryProvider.INSTANCE.invoke());

        assertTrue(holder instanceof GalleryViewHolder);
        assertTrue(((GalleryViewHolder) holder).icon.getBackground() != null);
    }
}
