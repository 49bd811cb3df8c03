package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import material.model.StickerMaterial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void parcelKeepsStickersAndPaging() {
        Record record = new Record(7L, "Cats",
                Arrays.asList(new StickerMaterial("a", false), new StickerMaterial("b", true)), 20, 10);
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Record copy = Record.CREATOR.createFromParcel(parcel);

        assertEquals(record, copy);
        assertEquals("b", copy.getStickers().get(1).getId());
        assertEquals(20, copy.getOffset());
    }
}
