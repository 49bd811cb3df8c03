package app.promotion;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class PromotionBannerViewHolderTest {

    private PromotionBannerViewHolder holder() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o6, parent, false);
        return new PromotionBannerViewHolder(view, null);
    }

    @Test
    public void aBannerOfAnActivityWearsTheMissionTagWithItsTitle() {
        PromotionBannerViewHolder holder = holder();
        PromotionBanner banner = new PromotionBanner();
        banner.setTitle("Weekly task");
        banner.setDescription("Make three cutouts");
        banner.activityId = 12;

        holder.bind(banner);

        TextView mission = holder.itemView.findViewById(R.id.mission_tag);
        assertEquals(View.VISIBLE, mission.getVisibility());
        assertEquals("Weekly task", mission.getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.normal_tag).getVisibility());
        assertEquals("Make three cutouts", ((TextView) holder.itemView.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void aBannerTallerThanTwiceItsWidthIsClampedToOneByTwo() {
        PromotionBannerViewHolder holder = holder();

        holder.loadBanner(null, 0.3f);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                holder.itemView.findViewById(R.id.material_banner_container_view).getLayoutParams();
        assertEquals("h,1:2", params.dimensionRatio);
    }
}
