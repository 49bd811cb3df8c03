package com.bramerel.edit.free.wallpaper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.module.wallpaper.ui.main.category.SingleCategoryFragment;

/**
 * The screen of the link route "wallpaper" ({@code app.route.RouteMap}): it hosts the wallpaper
 * list page {@link SingleCategoryFragment} (the store's wallpapers, first page of the main list,
 * two-column cells); a tapped wallpaper opens the detail screen, which downloads and sets it.
 */
public final class WallPaperActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list_container);
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.list_container, new SingleCategoryFragment("", 0, null, 0))
                    .commitNow();
        }
    }
}
