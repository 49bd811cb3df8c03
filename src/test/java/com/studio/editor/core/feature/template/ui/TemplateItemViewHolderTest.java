package com.studio.editor.core.feature.template.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import material.model.StickerMaterial;
import sdk.mediation.request.view.AdMediationGate;

@RunWith(RobolectricTestRunner.class)
public class TemplateItemViewHolderTest {

    @Test
    public void rewardTemplateShowsNoLockWhileAdsAreSwitchedOff() {
        AdMediationGate.setVipFree(true); // not VIP (static, reset here)
        // No total-control switch is stored, so AdSwitch2 blocks ads: no reward-ad lock.
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        int[] images = {R.id.a2o, R.id.a0s, R.id.a0t, R.id.a03};
        for (int id : images) {
            ImageView v = new ImageView(context);
            v.setId(id);
            root.addView(v);
        }
        TextView name = new TextView(context);
        name.setId(R.id.b35);
        root.addView(name);

        TemplateItemViewHolder holder = new TemplateItemViewHolder(root, 0, 1, i -> kotlin.Unit.INSTANCE);
        holder.bind(new StickerMaterial("tpl_spring", 0, null, 1, null, "Spring", null, null, null, false, null, null, 2, 1, null, 0), 0);

        assertEquals("Spring", holder.getTvName().getText().toString());
        assertEquals(View.GONE, holder.getIvLock().getVisibility());
        assertEquals(View.GONE, holder.getIvVip().getVisibility());
        assertEquals(View.VISIBLE, holder.getIvType().getVisibility());
    }
}
