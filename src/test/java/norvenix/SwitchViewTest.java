package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchViewTest {

  @Test
  public void aTapTogglesTheSwitchAndSettingTheSameStateIsNotReported() {
    SwitchView view = new SwitchView(RuntimeEnvironment.getApplication(), null);
    List<Boolean> changes = new ArrayList<>();
    view.setOnClickCheckedListener(changes::add);

    view.performClick();
    assertTrue(view.isChecked());
    view.setChecked(true);
    view.performClick();
    assertFalse(view.isChecked());

    assertEquals(2, changes.size());
    assertEquals(Boolean.TRUE, changes.get(0));
    assertEquals(Boolean.FALSE, changes.get(1));
  }
}
