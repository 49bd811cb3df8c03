package norvenix;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableSizeTextViewTest {

  @Test
  public void aDrawableTakesTheSizeFromTheAttributesOnlyWhenBothSidesAreGiven() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.drawableLeftWidth, "20px")
        .addAttribute(R.attr.drawableLeftHeight, "12px")
        .addAttribute(R.attr.drawableTopWidth, "30px")
        .build();
    DrawableSizeTextView view = new DrawableSizeTextView(RuntimeEnvironment.getApplication(), attrs);
    ColorDrawable left = new ColorDrawable();
    ColorDrawable top = new ColorDrawable();
    top.setBounds(0, 0, 5, 5);

    view.setCompoundDrawables(left, top, null, null);

    assertEquals(new Rect(0, 0, 20, 12), left.getBounds());
    assertEquals(new Rect(0, 0, 5, 5), top.getBounds());
  }
}
