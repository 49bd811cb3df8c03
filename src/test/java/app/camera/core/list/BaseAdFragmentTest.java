package app.camera.core.list;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdFragmentTest {

    public static class Page extends BaseAdFragment {
        @Override public void onAdClosed() {}
        @Override public void onBitmapReady(Bitmap bitmap) {}
        @Override public void onBlurSuccess() {}
        @Override public void onAdImpressed() {}
        @Override public void onAdClicked() {}
        @Override public void onAdFailed() {}
    }

    private static Page pageFor(String type) {
        Bundle args = new Bundle();
        args.putString("extra_type", type);
        args.putInt("face_count", 3);
        Page page = new Page();
        page.setArguments(args);
        page.readArguments();
        page.loadConfig();
        return page;
    }

    @Test
    public void facesAndRewardPositionFollowTheFunctionType() {
        Page multi = pageFor("multi_face_fusion");
        assertEquals(3, multi.faceCount);
        assertEquals("QUANODOR2_MULTI_FACE_FUSION_RESULTS_Reward_VC42", multi.adPosId);
        assertEquals(89, multi.sv);

        Page single = pageFor("face_fusion");
        assertEquals(1, single.faceCount);
        assertEquals("QUANODOR2_FACE_FUSION_RESULTS_Reward_VC24", single.adPosId);
        assertEquals(75, single.sv);
    }
}
