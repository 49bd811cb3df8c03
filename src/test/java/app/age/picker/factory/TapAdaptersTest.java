package app.age.picker.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.avatar.function.AgeOption;

@RunWith(RobolectricTestRunner.class)
public class TapAdaptersTest {

    static AgeOption option(String id) {
        AgeOption option = new AgeOption();
        option.id = id;
        option.name = "age " + id;
        return option;
    }

    @Test
    public void onlyTheStoredPositionShowsItsMarkerAndAnUnknownIdSelectsNothing() {
        AgeOption first = option("a");
        AgeOption second = option("b");
        TapPositionAdapter positions = new TapPositionAdapter();
        positions.setItems(Arrays.asList(first, second), 1);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Deflate cell0 = (Deflate) positions.onCreateViewHolder(parent, 0);
        Deflate cell1 = (Deflate) positions.onCreateViewHolder(parent, 0);
        positions.onBindViewHolder(cell0, 0);
        positions.onBindViewHolder(cell1, 1);
        assertEquals(View.GONE, cell0.selectView.getVisibility());
        assertEquals(View.VISIBLE, cell1.selectView.getVisibility());
        assertEquals("age b", cell1.nameView.getText().toString());

        TapItemAdapter tabs = new TapItemAdapter();
        tabs.replaceData(Arrays.asList(first, second));
        assertEquals(1, tabs.selectById("b"));
        assertSame(second, tabs.selected);
        assertEquals(2, tabs.selectById("zz"));
        assertSame(second, tabs.selected);
    }
}
