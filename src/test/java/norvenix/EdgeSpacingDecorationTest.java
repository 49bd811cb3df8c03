package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.imaging.bitmap.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class EdgeSpacingDecorationTest {

    @Test
    public void onlyTheFirstAndLastItemsGetTheEdgeMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 50);

        EdgeSpacingDecoration decoration = new EdgeSpacingDecoration();
        int margin = DensityUtils.dp2px(activity, 6f);
        assertEquals(new Rect(margin, 0, 0, 0), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 0), offsets(decoration, list, 1));
        assertEquals(new Rect(0, 0, margin, 0), offsets(decoration, list, 2));
    }

    private static Rect offsets(EdgeSpacingDecoration decoration, RecyclerView list, int position) {
        Rect outRect = new Rect();
        decoration.getItemOffsets(outRect, list.getChildAt(position), list, new RecyclerView.State());
        return outRect;
    }
}
