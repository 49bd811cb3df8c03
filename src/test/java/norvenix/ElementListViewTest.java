package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.camera.element.bar.ShortcutCallback;
import app.camera.element.bar.ShortcutItem;

@RunWith(RobolectricTestRunner.class)
public class ElementListViewTest {

    private final List<String> reports = new ArrayList<>();
    private ElementListView elements;

    @Before
    public void setUp() throws Exception {
        // ClickThrottle's last tap is process-wide; an earlier test's tap must not hold back the first one here
        java.lang.reflect.Field last = app.camera.util.ClickThrottle.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
        Context context = RuntimeEnvironment.getApplication();
        elements = new ElementListView(context, Robolectric.buildAttributeSet().build());
        elements.setElementClickListener(new ShortcutCallback() {
            @Override public void onDragEnded() { reports.add("filter"); }
            @Override public void onDragStateChanged(boolean on) { reports.add("flash " + on); }
            @Override public void onDragStarted() { reports.add("album"); }
            @Override public void onElementToggled(boolean open, int height) { reports.add("more " + open); }
            @Override public void onFlipClicked() { reports.add("flip"); }
            @Override public void onCloseClicked() { reports.add("close"); }
            @Override public void onItemAdded(int state) { reports.add("timer " + state); }
            @Override public void onItemRemoved(int state) { reports.add("ratio " + state); }
            @Override public void onPositionChanged(int state) { reports.add("continue " + state); }
            @Override public void onTopSheetToggled(boolean on) { reports.add("grid " + on); }
        });
    }

    private void tap(int elementId) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        for (int i = 0; i < elements.workspace.getChildCount(); i++) {
            DragItemView child = (DragItemView) elements.workspace.getChildAt(i);
            if (child.getElementInfo().getId() == elementId) {
                child.performClick();
                return;
            }
        }
        // elements of the closed top sheet are tapped through their own item view
        for (ShortcutItem item : elements.elementBar.getItems()) {
            if (item.getId() == elementId) {
                DragItemView view = new DragItemView(RuntimeEnvironment.getApplication());
                view.setElementInfo(item);
                elements.onClick(view);
                return;
            }
        }
        throw new AssertionError("no element " + elementId);
    }

    @Test
    public void workspaceElementsReachTheCameraPage() {
        tap(20001);
        tap(20003);
        tap(20002);
        // the sheet shows once the workspace has slid down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("close", "flip", "more true"), reports);
        assertTrue(elements.topSheetOpen);
        assertEquals(View.VISIBLE, elements.topSheet.getVisibility());
    }

    @Test
    public void toggleElementsCycleTheirStateAndTheFilterClosesTheSheet() {
        tap(20005);
        tap(20005);
        tap(20007);
        assertEquals(List.of("flash true", "flash false", "ratio 1"), reports);

        reports.clear();
        tap(20002);
        tap(20009);
        assertEquals(List.of("more true", "more false", "album"), reports);
        assertFalse(elements.topSheetOpen);
    }
}
