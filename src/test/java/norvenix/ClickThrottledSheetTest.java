package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.camera.element.bar.ElementBar;

/** The camera's top shortcut sheet: the bar's top-sheet elements in a row, clicks passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w300dp-h600dp-mdpi")
public class ClickThrottledSheetTest {

  private ClickThrottledSheet sheet;
  private ElementBar bar;

  private RecyclerView showSheet() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    bar = new ElementBar(root);
    bar.setup(300, 100);
    sheet = new ClickThrottledSheet(activity, null);
    root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    sheet.setup(bar);
    sheet.show();
    ShadowLooper.idleMainLooper();
    return sheet.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
  }

  @Test
  public void theTopSheetShowsTheBarsTopElementsAndPassesAClickOn() {
    RecyclerView list = showSheet();
    List<View> clicked = new ArrayList<>();
    sheet.setElementClickListener(clicked::add);

    // the five default top-sheet elements (zoom, optimise, lut, aspect, settings) in order
    assertEquals(5, list.getAdapter().getItemCount());
    View first = list.getLayoutManager().findViewByPosition(0);
    DragItemView icon = first.findViewById(com.normetra.cameraorpcts.R.id.gm);
    assertEquals(20005, icon.getElementInfo().getId());
    assertEquals(108, sheet.getLayoutParams().height); // one item plus 8 dp

    first.performClick();
    assertEquals(List.of(first), clicked);
  }

  @Test
  public void aClickOnAnItemMostlyOffScreenIsDropped() {
    RecyclerView list = showSheet();
    List<View> clicked = new ArrayList<>();
    sheet.setElementClickListener(clicked::add);

    // items are 100 px with a 20 px gap: the third starts at 240, only 60 px of it show on 300
    View third = list.getLayoutManager().findViewByPosition(2);
    third.performClick();
    assertTrue(clicked.isEmpty());
  }

  @Test
  public void theRowDoesNotScrollWhileAnElementIsDragged() {
    RecyclerView list = showSheet();
    assertTrue(list.getLayoutManager().canScrollHorizontally());
    bar.enableHaptic(); // DragOverlayView.startDrag
    assertFalse(list.getLayoutManager().canScrollHorizontally());
  }

  @Test
  public void theIconsTurnWithThePhoneAndLaterOnesTakeTheNewAngle() {
    RecyclerView list = showSheet();
    sheet.onDrag(0f, 90f); // ElementListView.onSheetSlide: from 0 to 90 degrees
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(90f, list.getLayoutManager().findViewByPosition(0).getRotation(), 0.01f);

    list.scrollToPosition(4);
    ShadowLooper.idleMainLooper();
    assertEquals(90f, list.getLayoutManager().findViewByPosition(4).getRotation(), 0.01f);
  }
}
