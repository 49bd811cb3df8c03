package app.theme.store.module.feed.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model2.CategoryInfo;

@RunWith(RobolectricTestRunner.class)
public class FeedCategoryParsersTest {

    private static final String FEED = "{\"data\":["
            + "{\"classifyId\":800000,\"classifyName\":\"bg\",\"list\":[{\"classifyId\":8001,\"classifyName\":\"a\"}]},"
            + "{\"classifyId\":900000,\"classifyName\":\"tpl\",\"list\":["
            + "{\"classifyId\":9001,\"classifyName\":\"b\"},{\"classifyId\":9007,\"classifyName\":\"hidden\"}]},"
            + "{\"classifyId\":900000,\"classifyName\":\"tpl2\",\"list\":[{\"classifyId\":9002,\"classifyName\":\"c\"}]}"
            + "]}";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void templateFeedTakesTheChildrenOfTheFirstTemplateCategory() throws Exception {
        List<CategoryInfo> items = new TemplateListParser(context, 0).parse(new JSONObject(FEED), false);

        // 9007 is left out under 900000 by the category parser; the second 900000 group is ignored.
        assertEquals(1, items.size());
        assertEquals(9001, items.get(0).getId());
    }

    @Test
    public void feedWithoutItsCategoryGivesNoItems() throws Exception {
        assertTrue(new StickerTextCategoryParser(context).parse(new JSONObject(FEED), false).isEmpty());
    }
}
