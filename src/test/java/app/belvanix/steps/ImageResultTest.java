package app.belvanix.steps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.feature.page.loading.session.AppContextHolder;

public class ImageResultTest {

    @Test
    public void newResultIsRecordedAsLastAndHoldsItsData() {
        ImageResult result = new ImageResult();
        byte[] data = {1, 2, 3};
        result.setData(data);

        assertEquals(result.getId(), AppContextHolder.lastId);
        assertArrayEquals(data, result.getData());
    }
}
