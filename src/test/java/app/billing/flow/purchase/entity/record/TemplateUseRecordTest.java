package app.billing.flow.purchase.entity.record;

import static org.junit.Assert.assertEquals;

import material.model.MaterialKind;
import material.model.StickerMaterial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateUseRecordTest {

    @Test
    public void recordOfTemplateGivesTheTemplateBack() {
        StickerMaterial template = new StickerMaterial("t9", 5, "Pets", 0, "", "Dog", "",
                "http://localhost/t9.zip", "http://localhost/t9.png", false, "", MaterialKind.NORMAL, 0, 1, null, 0);
        template.setWidth(720);

        StickerMaterial back = new TemplateUseRecord(template).toStickerInfo();

        assertEquals("t9", back.getId());
        assertEquals(5, back.getTopicId());
        assertEquals("Pets", back.getTopicName());
        assertEquals("Dog", back.getTitle());
        assertEquals("http://localhost/t9.zip", back.getDownloadUrl());
        assertEquals("http://localhost/t9.png", back.getThumbnailUrl());
        assertEquals(720, back.getWidth());
    }
}
