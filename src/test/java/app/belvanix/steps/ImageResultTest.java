package app.belvanix.steps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.feature.page.loading.session.LastImageResult;

public class ImageResultTest {

    @Test
    public void newResultIsRecordedAsLastAndHoldsItsData() {
        ImageResult result = new ImageResult();
        byte[] data = {1, 2, 3};
        result.setData(data);

        assertEquals(result.getId(), LastImageResult.lastId);
        assertArrayEquals(data, result.getData());
    }
}
