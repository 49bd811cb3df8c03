package app.camera.element.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElementBarTest {

    private static ShortcutItem find(ElementBar bar, int id) {
        for (ShortcutItem item : bar.getItems()) {
            if (item.getId() == id) return item;
        }
        throw new AssertionError("no shortcut " + id);
    }

    @Test
    public void aShortcutMovedOnTheCameraBarIsFoundThereWhenTheBarIsBuiltAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ElementBar bar = new ElementBar(new FrameLayout(context));
        bar.setup(1000, 100);
        // the watermark shortcut starts in the right column; the user drags it into the top row
        find(bar, 20003).setLocation(new Rect(100, 0, 200, 100));
        bar.saveElements();

        ElementBar next = new ElementBar(new FrameLayout(context));
        next.setup(1000, 100);

        assertEquals(new Rect(100, 0, 200, 100), find(next, 20003).getLocation());
        assertTrue(find(next, 20001).isLocked());
    }

    @Test
    public void theShortcutsOfTheTopSheetAreStillThereWhenTheBarIsBuiltAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ElementBar bar = new ElementBar(new FrameLayout(context));
        bar.setup(1000, 100);
        bar.saveElements();

        ElementBar next = new ElementBar(new FrameLayout(context));
        next.setup(1000, 100);

        assertTrue(find(next, 20005).isInTopSheet());
    }
}
