package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RatioImageViewTest {

  @Test
  public void aPictureTakesTheViewWidthAndItsOwnAspectAsHeight() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RatioImageView view = new RatioImageView(activity, null);
    activity.setContentView(view);
    view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 720, 1280);
    Bitmap bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);

    view.setImageBitmap(bitmap);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

    assertEquals(360, view.imageView.getLayoutParams().height);
    assertEquals(360, view.cropFrame.getLayoutParams().height);
    assertSame(bitmap, ((BitmapDrawable) view.imageView.getDrawable()).getBitmap());
    assertEquals(View.VISIBLE, view.placeholderView.getVisibility());
  }
}
