package app.gallery.base.main.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class PictureTest {
    @Test
    public void dateLabelIsTodayWordForTodayAndFormattedDateOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        Picture picture = new Picture(context);
        picture.setDate(new Date());
        assertEquals(context.getString(com.normetra.cameraorpcts.R.string.today_text), picture.getDateStr());

        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5);
        picture.setDate(calendar.getTime());
        assertEquals("Mar 05, 2024", picture.getDateStr());
    }
}
