package norvenix;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalSeekBarTest {

  private static MotionEvent touch(int action, float x) {
    long now = SystemClock.uptimeMillis();
    return MotionEvent.obtain(now, now, action, x, 10f, 0);
  }

  @Test
  public void aProgressSetBeforeLayoutIsKeptUntilTheTicksAreMeasured() {
    HorizontalSeekBar bar = new HorizontalSeekBar(RuntimeEnvironment.getApplication(), null);
    bar.setProgress(20f);
    assertEquals(0f, bar.getProgress(), 0.001f);

    bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));

    assertEquals(20f, bar.getProgress(), 0.001f);
  }

  @Test
  public void draggingLeftRaisesTheProgressAndTheReleaseIsReported() {
    HorizontalSeekBar bar = new HorizontalSeekBar(RuntimeEnvironment.getApplication(), null);
    bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
    bar.layout(0, 0, 500, 80);
    List<Float> changes = new ArrayList<>();
    List<String> stops = new ArrayList<>();
    bar.setOnSeekBarListener(new HorizontalSeekBar.OnSeekBarListener() {
      @Override
      public void onProgressChanged(float progress) {
        changes.add(progress);
      }

      @Override
      public void onStopTrackingTouch() {
        stops.add("stop");
      }
    });

    bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300f));
    bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200f));
    bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 200f));

    float step = bar.lineWidth + bar.lineGap;
    assertEquals(100f / step * bar.progressPerLine, changes.get(0), 0.001f);
    assertEquals(1, stops.size());
  }
}
