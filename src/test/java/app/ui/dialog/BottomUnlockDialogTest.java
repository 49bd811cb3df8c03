package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ads.ids.ViewIds;
import app.ad.reward.RewardAdDailyCounter;

@RunWith(RobolectricTestRunner.class)
public class BottomUnlockDialogTest {

    @Test
    public void unlockSheetOffersVipAndCountsRewardsLeftToday() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        BaseBottomDialog sheet = DialogFactory.create()
                .withVipUnlockListener(v -> clicks.add("vip"))
                .withCloseListener(v -> clicks.add("close"));
        sheet.show(host.getSupportFragmentManager(), "unlock");
        ShadowLooper.idleMainLooper();

        Dialog dialog = sheet.getDialog();
        TextView rewards = dialog.findViewById(ViewIds.tv_ten_times_reward);
        assertEquals(RewardAdDailyCounter.INSTANCE.getRewardTitle(), rewards.getText().toString());

        dialog.findViewById(ViewIds.ll_vip_unlock).performClick();
        assertTrue(sheet.isAdded());
        dialog.findViewById(ViewIds.img_close_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("vip", "close"), clicks);
        assertFalse(sheet.isAdded());
    }
}
