package app.feed.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.ui.feed.bean.FeedBean;
import app.content.material.MaterialBean;
import app.net3.PagedResult;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class FeedPageApiTest {

    @Test
    public void pageKeepsMaterialsAndCategoriesAndDropsTheRest() throws Exception {
        JSONObject data = new JSONObject("{\"currentPage\":2,\"ie\":1,\"batchId\":77,\"session_id\":5,\"items\":["
                + "{\"dt\":1,\"id\":1,\"c1\":3,\"c2\":4,\"tp\":5},"
                + "{\"dt\":1,\"id\":2,\"c1\":1100000,\"c2\":4,\"tp\":5},"
                + "{\"dt\":3,\"id\":\"s9\",\"classify\":{\"id\":8,\"name\":\"cat\"}},"
                + "{\"dt\":3,\"id\":\"s10\"},"
                + "{\"dt\":2}]}");

        PagedResult<FeedBean> page = FeedPageApi.INSTANCE.parseResponse(data);

        assertEquals(2, page.getItems().size());
        assertEquals(3L, ((MaterialBean) page.getItems().get(0).getData()).getClassifyOne());
        StickerMaterial sticker = (StickerMaterial) page.getItems().get(1).getData();
        assertEquals("s9", sticker.getId());
        assertEquals("5", sticker.sessionId);
        assertFalse(page.isEnd());
        assertEquals(77L, FeedPageApi.getBatchId());
    }
}
