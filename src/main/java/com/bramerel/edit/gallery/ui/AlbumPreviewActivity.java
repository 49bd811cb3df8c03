/*
 * Opens a full-screen preview of a guide item's media and sets that screen up once it is created.
 * startAlbumPreview stores the item list in the GuideRegistry singleton rather than in the Intent,
 * packs the remaining settings as extras and launches the activity for a result with a
 * shared-element transition. onCreate sets window fades and orientation, lets the parent activity
 * read its state, then loads the pager at the starting index. onStart logs a show event each time
 * the screen becomes visible.
 */
package com.bramerel.edit.gallery.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.album.image.PictureSelector;
import app.album.image.GuideItem;
import app.album.image.GuideRegistry;
import album.adapter.PreviewPagerAdapter;
import app.gallery.preview.MediaPreviewActivity;
import app.gallery.preview.MessageHelper;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.gallery.model.MediaActionHandler;
import app.analytics.event.AnalyticsEvents;

public class AlbumPreviewActivity extends MediaPreviewActivity {

    public static void startAlbumPreview(GuideItem model) {
        // Without a host activity there is nothing to start from, so the call does nothing.
        if (model.getActivity() == null) return;

        Intent intent = new Intent(model.getActivity(), AlbumPreviewActivity.class);
        // An empty list becomes null, so a guide item with no media never opens an empty preview.
        ArrayList<MediaItem2> items = model.buildItems().size() <= 0 ? null : (ArrayList<MediaItem2>) model.buildItems();
        if (items == null) return;

        // The items go through the shared registry, so this must run before the activity starts
        // and reads them.
        GuideRegistry.instance.setItems(items);
        intent.putExtra("extra_from_source", model.getItemKey());

        // When the first selector has a config, its label replaces the item key written just above
        // as the source extra.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector != null) {
            PickerConfig albumInfo = selector.getConfig();
            if (albumInfo != null) {
                intent.putExtra("extra_from_source", albumInfo.getLabel());
            }
        }

        intent.putExtra("extra_checked_display", model.isGuideEnabled());
        intent.putExtra("extra_album_title", model.getTitle());
        intent.putExtra("extra_default_index", model.getPosition());
        intent.putExtra("extra_download_action", model.getType());
        intent.putExtra("extra_show_title", model.isFromLeave());
        intent.putExtra("extra_operation", model.getShareAction());
        intent.putExtra("extra_resource_id", model.getKey());
        intent.putExtra("extra_menu_operation", model.getStage());

        // Likewise, a config's action handler replaces the stage value stored under the
        // menu-operation key.
        PictureSelector selectorRef = GuideRegistry.instance.getFirstSelector();
        if (selectorRef != null) {
            PickerConfig albumInfo = selectorRef.getConfig();
            if (albumInfo != null) {
                MediaActionHandler mediaActionHandler = albumInfo.getActionHandler();
                if (mediaActionHandler != null) {
                    intent.putExtra("extra_menu_operation",mediaActionHandler);
                }
            }
        }

        // Request code 1000 is what the caller's onActivityResult receives when this preview
        // closes.
        model.getActivity().startActivityForResult(intent,
                1000, ActivityOptions.makeSceneTransitionAnimation(model.getActivity()).toBundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Enter and exit fades of 300 ms each are set on the window before the parent onCreate
        // runs.
        Window window = getWindow();
        Fade slide = new Fade();
        slide.setDuration(300L);
        window.setEnterTransition(slide);
        window.setExitTransition(new Fade().setDuration(300L));

        // Orientation is not locked on API 26 and 27.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        // The parent may finish during its own setup, and the fields used below would then not be
        // ready.
        if (isFinishing()) return;

        // Items and index are read by the parent; the adapter is refilled and the pager jumped
        // there without animation.
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) pager.getAdapter();
        if (adapter != null) {
            adapter.setItems(mediaItems);
            adapter.notifyDataSetChanged();

            pager.setCurrentItem(currentIndex, false);
            // The bounds check keeps get from failing when the starting index lies past the end of
            // the list.
            if (mediaItems != null && mediaItems.size() > currentIndex) {

                // For download action 2 the title is hidden but keeps its space, and the check
                // control shows the current item's state.
                if (downloadAction == 2) {
                    titleView.setVisibility(View.INVISIBLE);
                    checkView.setVisibility(View.VISIBLE);
                    updateCheckState(mediaItems.get(currentIndex));
                }

            }

            // The initial page is reported by hand, since jumping with setCurrentItem does not
            // pass through this callback here.
            onPageSelected(currentIndex);
            MessageHelper.INSTANCE.logSimple("gallery_detail_page", fromSource);
        } else {
            // With no adapter there is nothing to show, so the screen closes at once.
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvents.logNamedTimedWithText("fullscreen_content_show",fromSource,"photo", resourceId);
    }
}
