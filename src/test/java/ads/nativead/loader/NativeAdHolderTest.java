package ads.nativead.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHolderTest {

    @Test
    public void bindFindsTheAdViewsAndEmptiesTheAdChoiceContainer() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        TextView title = add(root, new TextView(context));
        TextView body = add(root, new TextView(context));
        ImageView icon = add(root, new ImageView(context));
        NativeMediaView media = add(root, new NativeMediaView(context));
        FrameLayout adChoice = add(root, new FrameLayout(context));
        adChoice.addView(new View(context));

        PopupSpec spec = new PopupSpec.Builder(root)
                .setTitleId(title.getId())
                .setTextId(body.getId())
                .setGravity(icon.getId())
                .setMediaViewId(media.getId())
                .setOffsetY(adChoice.getId())
                .build();
        NativeAdHolder holder = NativeAdHolder.bind(root, spec);

        assertSame(title, holder.titleView);
        assertSame(body, holder.bodyView);
        assertSame(icon, holder.iconView);
        assertSame(media, holder.mediaView);
        // No call-to-action id was given, so only the four views found are registered.
        assertEquals(4, holder.getViews().size());
        assertEquals(0, adChoice.getChildCount());
    }

    @Test
    public void aLayoutWhoseViewHasTheWrongTypeGivesTheEmptyHolder() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        ImageView notText = add(root, new ImageView(context));

        PopupSpec spec = new PopupSpec.Builder(root).titleId(notText.getId()).build();

        assertSame(NativeAdHolder.EMPTY, NativeAdHolder.bind(root, spec));
        assertTrue(NativeAdHolder.EMPTY.getViews().isEmpty());
    }

    private static <V extends View> V add(FrameLayout root, V view) {
        view.setId(View.generateViewId());
        root.addView(view);
        return view;
    }
}
