package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.filter.camera.lite.R;

import app.filter.view.ItemActionListener;

@RunWith(RobolectricTestRunner.class)
public class FilterProgressBarTest {

  @Test
  public void dragShowsTheValueInTheBubbleReportsItAndHidesTheBubbleASecondAfterRelease() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FilterProgressBar bar = new FilterProgressBar(activity, null);
    List<String> calls = new ArrayList<>();
    bar.setProgressListener(new ItemActionListener() {
      @Override public void onItemChanged(int position) { calls.add("change " + position); }
      @Override public void onItemMoved(int position) { calls.add("stop " + position); }
      @Override public void onItemRemoved() { calls.add("start"); }
    });
    ProgressSeekBar seekBar = bar.findViewById(R.id.filter_seek_bar);
    View bubble = bar.findViewById(R.id.fl_bubble_view);

    seekBar.getStartTrackingTouch().invoke();
    assertEquals(View.VISIBLE, bubble.getVisibility());
    seekBar.getProgressChanged().invoke(49.9f);
    assertEquals("49", ((TextView) bubble.findViewById(R.id.tv_bubble_progress)).getText().toString());
    seekBar.getStopTrackingTouch().invoke(49.9f);
    assertEquals(List.of("start", "change 49", "stop 49"), calls);

    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals(View.INVISIBLE, bubble.getVisibility());
  }

  @Test
  public void aTapOnTheBarSetsTheValueThere() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FilterProgressBar bar = new FilterProgressBar(activity, null);
    activity.setContentView(bar);
    List<String> calls = new ArrayList<>();
    bar.setProgressListener(new ItemActionListener() {
      @Override public void onItemChanged(int position) { calls.add("change " + position); }
      @Override public void onItemMoved(int position) { calls.add("stop " + position); }
      @Override public void onItemRemoved() { calls.add("start"); }
    });

    Finger.tap(bar.findViewById(R.id.filter_seek_bar));
    assertEquals(List.of("start", "change 50", "stop 50"), calls);
  }
}
