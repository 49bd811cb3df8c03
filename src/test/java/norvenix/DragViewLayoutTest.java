package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DragViewLayoutTest {

  @Test
  public void panelSlidesDownToItsBottomStripOnFirstShowAndTheTopAreaGoes() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.drag_margin_top, "100px")
        .addAttribute(R.attr.drag_min_height, "50px")
        .build();
    DragViewLayout panel = new DragViewLayout(activity, attrs);
    View content = new View(activity);
    panel.setDragView(content);
    List<Integer> states = new ArrayList<>();
    panel.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
      @Override
      public void onStateChanged(int state) {
        states.add(state);
      }

      @Override
      public void onScrolled(int scrollYDelta, float scrollYPercent, int scrollYOffset) {
      }
    });
    activity.setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
    ShadowLooper.idleMainLooper();
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

    // anchor top 950 minus the 100 px top area: the content rests 850 px down, collapsed
    assertEquals(850f, content.getTranslationY(), 0.5f);
    assertEquals(List.of(DragLayout.STATE_COLLAPSED), states);
    assertEquals(View.GONE, panel.findViewById(R.id.view_top).getVisibility());

    panel.resetDragPosition();
    assertEquals(0f, content.getTranslationY(), 0f);
    assertEquals(View.VISIBLE, panel.findViewById(R.id.view_top).getVisibility());
  }
}
