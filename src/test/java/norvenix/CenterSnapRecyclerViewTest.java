package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.filter.view.ValueListener;
import app.gallery.preview2.FilterViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenterSnapRecyclerViewTest {

    @Test
    public void aTappedLabelIsReportedAndAnEmptyListKeepsTheOldLabels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CenterSnapRecyclerView strip = new CenterSnapRecyclerView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(strip);
        List<String> events = new ArrayList<>();
        strip.setMListener(new ValueListener() {
            @Override
            public void onChanged(int value) {
                events.add("changed " + value);
            }

            @Override
            public void onCommitted(int value) {
                events.add("committed " + value);
            }

            @Override
            public void onReset() {
                events.add("reset");
            }
        });

        strip.setData(Arrays.asList("Portrait", "Food", "Scenery"));
        strip.setData(new ArrayList<>());
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 200);

        assertEquals(3, strip.adapter.getItemCount());
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        ((FilterViewHolder) first).getTextView().performClick();
        assertEquals(Arrays.asList("changed 0"), events);
    }
}
