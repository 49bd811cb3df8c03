package app.share.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.share.model.PickShareAppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppShareAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final List<Object> calls = new ArrayList<>();

    private final AppShareAdapter.OnShareListener listener = new AppShareAdapter.OnShareListener() {
        @Override
        public void onShare(PickShareAppInfo info) {
            calls.add(info);
        }

        @Override
        public void onMoreClick() {
            calls.add("more");
        }
    };

    private List<PickShareAppInfo> apps(int count) {
        List<PickShareAppInfo> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PickShareAppInfo info = new PickShareAppInfo();
            info.setAppName("App " + i);
            info.setPackageName("com.example.app" + i);
            info.setLauncherName("com.example.app" + i + ".ShareActivity");
            apps.add(info);
        }
        return apps;
    }

    private AppShareAdapter.AppViewHolder bind(AppShareAdapter adapter, int position) {
        AppShareAdapter.AppViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void tappingAnAppSharesToIt() {
        List<PickShareAppInfo> apps = apps(3);
        AppShareAdapter adapter = new AppShareAdapter(context, apps, listener);

        bind(adapter, 1).icon.performClick();

        assertEquals(1, calls.size());
        assertSame(apps.get(1), calls.get(0));
    }

    @Test
    public void moreAppsThanCellsTurnsTheLastCellIntoMore() {
        AppShareAdapter adapter = new AppShareAdapter(context, apps(7), listener);
        assertEquals(5, adapter.getItemCount());

        AppShareAdapter.AppViewHolder holder = bind(adapter, 4);
        holder.icon.performClick();

        assertEquals("More", holder.name.getText().toString());
        assertEquals("more", calls.get(0));
    }
}
