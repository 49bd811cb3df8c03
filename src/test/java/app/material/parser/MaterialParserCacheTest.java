package app.material.parser;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model2.CategoryInfo;

// The material store (SolidStoreDatabase) creates its tables from hidden SQL, so these tests parse
// without writing the cache.
@RunWith(RobolectricTestRunner.class)
public class MaterialParserCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static JSONObject tree(int parentId) throws Exception {
        return new JSONObject("{\"data\":[{\"classifyId\":" + parentId + ",\"classifyName\":\"top\",\"list\":["
                + "{\"classifyId\":9007,\"classifyName\":\"a\"},{\"classifyId\":9008,\"classifyName\":\"b\"}]}]}");
    }

    @Test
    public void categoryTreeDropsChild9007OnlyUnderParent900000() throws Exception {
        CategoryParser parser = new CategoryParser(context);
        List<CategoryInfo> filtered = parser.parse(tree(900000), false);
        assertEquals(1, filtered.get(0).getList().size());
        assertEquals(9008, filtered.get(0).getList().get(0).getClassifyId());

        List<CategoryInfo> kept = parser.parse(tree(800000), false);
        assertEquals(2, kept.get(0).getList().size());
    }

    @Test
    public void stickerCategoryListReturnsOnlyThirdLevelEntries() throws Exception {
        JSONObject json = new JSONObject("{\"data\":[{\"classifyId\":1,\"classifyName\":\"one\",\"list\":["
                + "{\"classifyId\":2,\"classifyName\":\"two\",\"list\":["
                + "{\"classifyId\":3,\"classifyName\":\"three\"}]}]}]}");
        List<CategoryInfo> list = new StickerCategoryListParser(context).parse(json, false);
        assertEquals(1, list.size());
        assertEquals(3, list.get(0).getClassifyId());
        assertEquals("three", list.get(0).getClassifyName());
    }
}
