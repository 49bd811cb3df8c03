package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class SwitchPreferenceViewTest {

  @Test
  public void aSwitchRowWithoutAnIconTogglesOnATap() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SwitchPreferenceView row = new SwitchPreferenceView(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.prefer_mode, "2").build());
    activity.setContentView(row);

    Finger.tap(row);
    assertTrue(row.switchButton.isChecked());
  }

  @Test
  public void aTapOnARowWithoutASwitchLeavesItsTextColour() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SwitchPreferenceView row = new SwitchPreferenceView(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.prefer_explanation, "Clear cache").build());
    activity.setContentView(row);
    int colour = row.explanationView.getCurrentTextColor();

    Finger.tap(row);
    assertEquals(colour, row.explanationView.getCurrentTextColor());
  }

  @Test
  public void aSwitchRowTakenOffItsListAndPutBackStillReportsATap() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout list = new FrameLayout(activity);
    activity.setContentView(list);
    SwitchPreferenceView row = new SwitchPreferenceView(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.prefer_mode, "2").build());
    list.addView(row);
    boolean[] reported = {false};
    row.setOnCheckedChangeListener((button, checked) -> reported[0] = checked);

    list.removeView(row);
    list.addView(row);
    Finger.tap(row);
    assertTrue(reported[0]);
  }
}
