package app.feed.ad.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.cameraorpcts.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.material.MaterialBean;

@RunWith(RobolectricTestRunner.class)
public class FeedAdPresenterTest {
    private static MaterialBean bean(String json) throws Exception {
        return new MaterialBean(new JSONObject(json));
    }

    @Test
    public void feedCardShowsTheMaterialsAuthorBannerLikesTagAndBuyTip() throws Exception {
        FeedAdPresenter holder = (FeedAdPresenter) FeedAdPresenter.create(RuntimeEnvironment.getApplication());
        holder.bindItem(bean("{\"id\":7,\"c1\":1,\"c2\":2,\"tp\":3,\"ra\":1.5,\"ba\":\"\",\"pv\":\"\","
                + "\"c2nm\":\"sky\",\"pr\":2,\"il\":1,\"ln\":12345,\"aut\":{\"id\":\"42\",\"nm\":\"Ann\",\"hp\":\"\"}}"));
        View card = holder.itemView;

        assertEquals(View.VISIBLE, card.findViewById(R.id.author_container).getVisibility());
        assertEquals("Ann", ((TextView) card.findViewById(R.id.author_name)).getText().toString());
        ConstraintLayout.LayoutParams banner =
                (ConstraintLayout.LayoutParams) card.findViewById(R.id.material_banner_container_view).getLayoutParams();
        assertEquals("h,1.5:1", banner.dimensionRatio);
        assertTrue(card.findViewById(R.id.like_btn).isSelected());
        assertEquals("12,345", ((TextView) card.findViewById(R.id.like_user_times)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.classic_keyword).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_need_buy_tip).getVisibility());
    }

    @Test
    public void narrowBannerIsClampedAndAnAnonymousUnlikedFreeMaterialHidesItsRows() throws Exception {
        FeedAdPresenter holder = (FeedAdPresenter) FeedAdPresenter.create(RuntimeEnvironment.getApplication());
        holder.bindItem(bean("{\"id\":8,\"c1\":1,\"c2\":2,\"tp\":3,\"ra\":0.3,\"aut\":{\"id\":\"0\",\"nm\":\"x\"}}"));
        View card = holder.itemView;

        ConstraintLayout.LayoutParams banner =
                (ConstraintLayout.LayoutParams) card.findViewById(R.id.material_banner_container_view).getLayoutParams();
        assertEquals("h,1:2", banner.dimensionRatio);
        assertEquals(View.GONE, card.findViewById(R.id.author_container).getVisibility());
        assertEquals("", ((TextView) card.findViewById(R.id.author_name)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.like_user_times).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.classic_keyword).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iv_need_buy_tip).getVisibility());
    }
}
