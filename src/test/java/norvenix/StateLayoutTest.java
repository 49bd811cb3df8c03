package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.page.state.PageState;

@RunWith(RobolectricTestRunner.class)
public class StateLayoutTest {

  private StateLayout newLayout() {
    return new StateLayout(RuntimeEnvironment.getApplication(), null);
  }

  @Test
  public void loadingShowsOnlyTheSpinnerAndAnErrorOffersARetry() {
    StateLayout layout = newLayout();
    AtomicInteger reloads = new AtomicInteger();
    layout.setReloadOnclickListener(reloads::incrementAndGet);

    layout.setLayoutState(StateLayout.LayoutState.LOADING);
    assertEquals(View.VISIBLE, layout.refreshLayout.getVisibility());
    assertEquals(View.GONE, layout.retryView.getVisibility());
    assertEquals(View.GONE, layout.descView.getVisibility());

    layout.setLayoutState(StateLayout.LayoutState.ERROR);
    assertEquals(View.GONE, layout.refreshLayout.getVisibility());
    assertEquals(View.VISIBLE, layout.retryView.getVisibility());
    assertTrue(layout.retryView.performClick());
    assertEquals(1, reloads.get());
  }

  @Test
  public void completePageHidesTheLayoutAndANullPageKeepsTheState() {
    StateLayout layout = newLayout();
    layout.onChanged(PageState.EMPTY_NO_TRY);
    assertEquals(StateLayout.LayoutState.EMPTY_NO_TRY, layout.getCurrentState());
    assertEquals(View.GONE, layout.retryView.getVisibility());

    layout.onChanged(null);
    assertEquals(StateLayout.LayoutState.EMPTY_NO_TRY, layout.getCurrentState());

    layout.onChanged(PageState.COMPLETE);
    assertEquals(StateLayout.LayoutState.DATA, layout.getCurrentState());
    assertEquals(View.GONE, layout.getVisibility());
  }
}
