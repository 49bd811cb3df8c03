package app.cache.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Record;
import app.net3.PagedResult;

@RunWith(RobolectricTestRunner.class)
public class TemplateCacheTest {

    @Test
    public void classifyPageKeepsOnlyCategoriesWithTemplates() throws Exception {
        JSONObject cats = new JSONObject()
                .put("classifyId", 3).put("classifyName", "Pets")
                .put("templates", new JSONArray().put(new JSONObject().put("id", "t1").put("name", "Dog")));
        JSONObject empty = new JSONObject()
                .put("classifyId", 4).put("classifyName", "Empty").put("templates", new JSONArray());
        JSONObject page = new JSONObject()
                .put("classifyList", new JSONArray().put(cats).put(empty))
                .put("total", 2).put("nextFrom", 9L).put("isEnd", 1);

        PagedResult<Record> result = TemplateCache.INSTANCE.parseClassifyPage(page);

        assertEquals(1, result.getItems().size());
        Record record = result.getItems().get(0);
        assertEquals(3L, record.getId());
        assertEquals("t1", record.getStickers().get(0).getId());
        assertEquals(3, record.getStickers().get(0).getTopicId());
        assertEquals(9L, result.getNextFrom());
        assertTrue(result.isEnd());
    }

    @Test
    public void eachTagsChangeCountIsReadBack() throws Exception {
        JSONArray tags = new JSONArray()
                .put(new JSONObject().put("tagId", 7).put("name", "New").put("numberOfChanges", 3));

        TemplateCache.INSTANCE.parseTags(tags, true);

        assertEquals(3, TemplateCache.INSTANCE.getTagChangeCounts().get(7));
    }
}
