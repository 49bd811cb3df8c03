package material.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.util.StoreServer;
import app.disk.cache.DiskCache;
import material.ad.ResultCallback;
import material.response.HttpResponse;

/**
 * The material list loader against a small server on this machine (the store host comes from the
 * downloaded camera_common_host.prop): a sticker list page goes out one-based under its classify
 * codes, a server error code comes back as its own error, an empty page is an error, never an
 * empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialFeedLoaderTest {

    private StoreServer server;
    private Context context;
    private List<StickerMaterial> items;
    private Boolean hasMore;
    private HttpResponse error;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer("/", "host");
        DiskCache.sInstance = null;
        context = server.context;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void stickerPageIsAskedOneBasedUnderItsCodesAndAPageOutOfRangeIsReported() {
        server.answers.add("{\"code\":-1000,\"message\":\"\"}");

        MaterialFeedLoader.INSTANCE.loadTopicMore(context, 33, 1, 20, 2, new Recorder());
        StoreServer.waitFor(() -> items != null || error != null);

        assertEquals("/ace/thirdClassifyList", server.paths.get(0));
        JSONObject sent = server.requests.get(0);
        assertEquals(800000, sent.optInt("oneClassifyId"));
        assertEquals(8020, sent.optInt("twoClassifyId"));
        assertEquals(33, sent.optInt("threeClassifyId"));
        assertEquals(2, sent.optInt("currentPage"));
        assertEquals(20, sent.optInt("pageSize"));
        assertNull(items);
        assertSame(HttpResponse.CODE_PAGE_SIZE_ERROR, error);
    }

    @Test
    public void emptyPageIsReportedAsNoData() {
        server.answers.add("{\"code\":1,\"message\":\"\",\"data\":{\"pageSize\":20,\"totalCount\":0,\"currentPageNo\":1,\"dataList\":[]}}");

        MaterialFeedLoader.INSTANCE.loadTopicMore(context, 33, 0, 20, 5, new Recorder());
        StoreServer.waitFor(() -> items != null || error != null);

        assertEquals(900000, server.requests.get(0).optInt("oneClassifyId"));
        assertEquals(1, server.requests.get(0).optInt("currentPage"));
        assertNull(items);
        assertSame(HttpResponse.CODE_DATA_NULL, error);
    }

    @Test
    public void otherTypesAskNothing() {
        MaterialFeedLoader.INSTANCE.loadTopicMore(context, 33, 0, 20, 3, new Recorder());
        StoreServer.waitFor(() -> false);

        assertEquals(0, server.requests.size());
        assertNull(items);
        assertNull(error);
    }

    private final class Recorder implements ResultCallback<List<StickerMaterial>> {
        @Override
        public void onResult(List<StickerMaterial> data, boolean more) {
            items = new ArrayList<>(data);
            hasMore = more;
        }

        @Override
        public void onError(HttpResponse code) {
            error = code;
        }
    }
}
