package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net3.PagedResult;

/**
 * The images of a face effect result (age fusion, baby face) are read from the server's data:
 * every image of the list with its coefficient, all under the record id of the response; entries
 * that are not objects are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeFaceApiTest {

    @Test
    public void resultImagesShareTheRecordId() throws Exception {
        JSONObject data = new JSONObject(
                "{\"id\":\"r7\",\"changeImages\":[{\"url\":\"https://img.test/1.jpg\",\"coeff\":3},5,"
                        + "{\"url\":\"https://img.test/2.jpg\"}]}");

        PagedResult<TricksBean> result = ResponseMapper.INSTANCE.invoke(data);

        List<TricksBean> images = result.getItems();
        assertEquals(2, images.size());
        assertEquals("https://img.test/1.jpg", images.get(0).getUrl());
        assertEquals(3, images.get(0).getCoeff());
        assertEquals(0, images.get(1).getCoeff());
        assertEquals("r7", images.get(1).getResultId());
        assertTrue(ResponseMapper.INSTANCE.invoke("not an object").getItems().isEmpty());
    }
}
