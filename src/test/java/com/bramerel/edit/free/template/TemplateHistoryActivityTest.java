package com.bramerel.edit.free.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.core.common.lib.util.TemplatePaths;
import app.privacy.core.consent.PrivacyHelper;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;
import material.model.StickerMaterial;
import norvenix.CutoutEditActivity;
import norvenix.MediaSelectActivity;

/** The template-history screen: its list load, its "go do one" button, and a record's preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplateHistoryActivityTest {

    @Before
    public void setUp() {
        // the history is a screen behind the privacy agreement
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static TemplateHistoryActivity open() throws InterruptedException {
        TemplateHistoryActivity screen = Robolectric.buildActivity(TemplateHistoryActivity.class).setup().get();
        // the records are read on the IO dispatcher and reported on the main thread
        View empty = screen.findViewById(com.filter.camera.lite.R.id.ll_no_work_container);
        View list = screen.findViewById(com.filter.camera.lite.R.id.recyclerView);
        for (int i = 0; i < 100 && (empty.getVisibility() != View.VISIBLE || list.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void withoutReadableRecordsTheEmptyStateShows() throws Exception {
        TemplateHistoryActivity screen = open();
        // the use-record store's name is a hidden string, so the list read fails: the empty state
        assertEquals(View.VISIBLE, screen.findViewById(com.filter.camera.lite.R.id.ll_no_work_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(com.filter.camera.lite.R.id.recyclerView).getVisibility());
        assertEquals(0, screen.getAdapter().getItemCount());
    }

    @Test
    public void goDoOneOpensThePicker() throws Exception {
        TemplateHistoryActivity screen = open();
        screen.findViewById(com.filter.camera.lite.R.id.tv_go_to_do).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(MediaSelectActivity.Companion.getPendingConfig());
    }

    @Test
    public void aRecordsWorkOpensInThePreview() throws Exception {
        TemplateHistoryActivity screen = open();
        TemplateUseRecord record = new TemplateUseRecord(7L, "12", "Dog", "3", "Pets", "https://x/t.zip",
                "https://x/c.jpg", "/sdcard/work.jpg", 720, 1280, 1000L, null);
        screen.getAdapter().setItems(java.util.Collections.singletonList(record));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.getAdapter().getItemCount());

        screen.getPresenter().onRecordAction(record, false);
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AlbumPreviewActivity.class.getName(), next.getComponent().getClassName());
        // read-only history preview (type 3)
        assertEquals(3, next.getIntExtra("extra_download_action", -1));
    }

    @Test
    public void aVideoTemplatesRecordShowsTheWarningInsteadOfTheCutoutEditor() throws Exception {
        TemplateHistoryActivity screen = open();
        TemplateUseRecord record = new TemplateUseRecord(8L, "100012", "Dance", "3", "Pets", "https://x/t.zip",
                "https://x/c.jpg", "/sdcard/work.mp4", 720, 1280, 1000L, null);
        screen.getPresenter().onRecordAction(record, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPictureTemplatesRecordOpensTheCutoutEditorWithTheTemplatesFolder() throws Exception {
        TemplateHistoryActivity screen = open();
        TemplateUseRecord record = new TemplateUseRecord(9L, "12", "Dog", "3", "Pets", "https://x/t.zip",
                "https://x/c.jpg", "/sdcard/work.jpg", 720, 1280, 1000L, null);
        screen.getPresenter().onRecordAction(record, true);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CutoutEditActivity.class.getName(), next.getComponent().getClassName());
        StickerMaterial template = (StickerMaterial) next.getSerializableExtra(CutoutEditActivity.EXTRA_TEMPLATE);
        assertTrue(template.getFilePath().startsWith(TemplatePaths.INSTANCE.resolveDir("12") + "/"));
    }
}
