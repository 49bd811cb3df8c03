package com.abc.camera.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.data.model.StatusItem;
import com.normetra.cameraorpcts.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import app.font.ui.picker.TextEditResultHolder;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    @Test
    public void aNewTextIsSavedWithThePickedColour() {
        TextEditorActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Hello");

        // the third swatch of the colour row
        RecyclerView colours = activity.findViewById(R.id.recycler_color);
        int picked = activity.getResources().getIntArray(R.array.font_txt_color)[2];
        tap(colours.findViewHolderForAdapterPosition(2).itemView);
        tap(activity.findViewById(R.id.img_save));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("is_new", false));
        assertTrue(activity.isFinishing());
        StatusItem saved = TextEditResultHolder.INSTANCE.getStatusItem();
        assertEquals("Hello", saved.getLabel());
        assertEquals(picked, saved.getIndex());
        assertFalse(saved.isSelected());
        assertEquals(0, saved.getColor());
        assertNotNull(TextEditResultHolder.INSTANCE.getBitmap());
    }

    @Test
    public void aNewTextTypedBeforeARotationIsStillSavedAsNew() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)
                .putExtra("form_source", "cutout_edit_page");
        ActivityController<TextEditorActivity> controller =
                Robolectric.buildActivity(TextEditorActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.edit_text)).setText("Hello");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextEditorActivity activity = controller.get();

        tap(activity.findViewById(R.id.img_save));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("is_new", false));
        assertEquals("Hello", TextEditResultHolder.INSTANCE.getStatusItem().getLabel());
    }

    @Test
    public void anUnchangedOrBlankTextIsNotSaved() {
        StatusItem before = new StatusItem("Hi", 0xFFFF5252, true, 0);
        TextEditResultHolder.INSTANCE.setStatusItem(before);
        TextEditorActivity activity = open(before);
        assertEquals("Hi", ((EditText) activity.findViewById(R.id.edit_text)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.color_type)).isChecked());

        tap(activity.findViewById(R.id.img_save));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertSame(before, TextEditResultHolder.INSTANCE.getStatusItem());

        TextEditorActivity blank = open(null);
        ((EditText) blank.findViewById(R.id.edit_text)).setText("   ");
        tap(blank.findViewById(R.id.img_save));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).getResultCode());
        assertTrue(blank.isFinishing());
        assertSame(before, TextEditResultHolder.INSTANCE.getStatusItem());
    }

    private static TextEditorActivity open(StatusItem info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)
                .putExtra("form_source", "cutout_edit_page");
        if (info != null) {
            intent.putExtra("text_info", info);
        }
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(android.view.View view) {
        // taps share one throttle clock
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(view);
    }
}
