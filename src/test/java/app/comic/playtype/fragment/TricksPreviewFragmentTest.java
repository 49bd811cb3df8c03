package app.comic.playtype.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.comic.feature.core.tricks.select.feature.core.NetworkUtil;
import app.comic.module.core.main.playtype.result.fragment.PreviewResultFragment;

@RunWith(RobolectricTestRunner.class)
public class TricksPreviewFragmentTest {

    @Test
    public void aPickedPictureOpensTheResultPageAndBackReturnsToTheSelectPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TricksPreviewFragment page = new TricksPreviewFragment();
        Bundle args = new Bundle();
        args.putString("extra_type", "magic_gender");
        args.putString("extra_menu_id", "magic_gender_menu");
        args.putString("extra_gender", "female");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.currentFragment instanceof NetworkUtil);
        String menuAtPick = page.menuId;
        String genderAtPick = page.gender;

        page.onActivityResult(60001, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/face.jpg")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.currentFragment instanceof PreviewResultFragment);
        PreviewResultFragment result = (PreviewResultFragment) page.currentFragment;
        assertSame(page, result.parent);
        // menu and gender are the host's at pick time: its own, or those of the item the select
        // page has opened meanwhile (another test's cached tricks items make it open one, also later)
        assertEquals(menuAtPick, result.menuId);
        assertEquals("magic_gender", result.type);
        assertEquals(genderAtPick, result.gender);
        assertEquals("file:///sdcard/face.jpg", result.getArguments().getString("image_path"));

        // The result page does not keep the back press, so the host goes back to the select page.
        assertTrue(page.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.currentFragment instanceof NetworkUtil);
    }
}
