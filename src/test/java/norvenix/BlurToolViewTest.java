package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BlurToolViewTest {

    @Test
    public void theOriginalTypeHidesTheSizeRowAndResetPicksGaussianAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlurToolView tools = new BlurToolView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(tools);
        activity.setContentView(tools);
        List<Integer> types = new ArrayList<>();
        tools.setBlurListener(new BlurToolView.BlurListener() {
            @Override
            public void onTypeSelected(int blurType) {
                types.add(blurType);
            }

            @Override
            public void onSizeChanged(int progress) {
            }

            @Override
            public void onTrackingStart() {
            }

            @Override
            public void onTrackingStop() {
            }
        });
        RecyclerView list = tools.findViewById(com.filter.camera.lite.R.id.recycler_list);
        View sizeRow = tools.findViewById(com.filter.camera.lite.R.id.rl_seek_bar);
        SeekBar size = tools.findViewById(com.filter.camera.lite.R.id.size_seek_bar);

        tapTool(list, 0);
        assertEquals(View.GONE, sizeRow.getVisibility());
        tapTool(list, 2);
        assertEquals(View.VISIBLE, sizeRow.getVisibility());
        assertEquals(List.of(0, 101), types);

        size.setProgress(40);
        tools.resetDefault();
        assertEquals(1, tools.adapter.getSelectedPosition());
        assertEquals(13, size.getProgress());
    }

    private static void tapTool(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        Finger.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
