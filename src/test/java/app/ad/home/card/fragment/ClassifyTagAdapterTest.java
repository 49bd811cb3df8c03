package app.ad.home.card.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.fragment.TagViewHolder;
import app.banner.TagInfo;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTagAdapterTest {

    @Test
    public void onlyTagsWithChangesShowTheirMarkAndATapNamesTheTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ClassifyTagAdapter adapter = new ClassifyTagAdapter(Arrays.asList(
                new TagInfo(1, "Portrait", 0, true), new TagInfo(2, "Retro", 3, true)));
        List<Integer> taps = new ArrayList<>();
        adapter.setListener(taps::add);

        TagViewHolder plain = (TagViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(plain, 0);
        TagViewHolder changed = (TagViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(changed, 1);

        assertEquals("Portrait", plain.label.getText().toString());
        assertEquals(View.GONE, plain.icon.getVisibility());
        assertEquals("Retro", changed.label.getText().toString());
        assertEquals(View.VISIBLE, changed.icon.getVisibility());

        changed.itemView.performClick();
        assertEquals(Arrays.asList(1), taps);
    }
}
