/*
 * Turns a category response into the entries of the first category whose id is 900000. It does
 * this only when the response has a "data" array, and it leaves the JSON decoding itself to
 * CategoryParser.
 */
package app.theme.store.module.feed.core.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.theme.store.module.feed.core.api.DataParser;
import app.model2.CategoryInfo;
import app.material.parser.CategoryParser;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateListParser implements DataParser {

    public final Context context;

    public CategoryParser parser;

    /**
     * The int argument is accepted but not stored or read.
     */
    public TemplateListParser(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.parser = new CategoryParser(context);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 存在 "data" 数组时，返回第一个类型为 900000 的分类中的条目
     */
    @Override
    public List<CategoryInfo> parse(JSONObject jsonObject, boolean cache) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // optJSONArray returns null when "data" is absent or not an array, and no exception is
        // thrown.
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        List<CategoryInfo> data = new ArrayList<>();
        // Without a "data" array the CategoryParser is never called and an empty list is returned.
        if (jsonArray != null) {
            // The whole object, not just the array, is passed on, so CategoryParser reads the
            // layout itself.
            List<CategoryInfo> categoryInfoList = parser == null ? null : parser.parse(jsonObject, cache);
            if (categoryInfoList != null) {
                // Last index; an empty result gives -1 and the scan is skipped.
                int length = categoryInfoList.size() - 1;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        CategoryInfo value = categoryInfoList.get(i);
                        // First match wins: with ids [900000, 900000] only index 0's entries are
                        // added before the break.
                        if (value.getId() == 900000) {
                            List<CategoryInfo> items = value.list;
                            data.addAll(items);
                            break;
                        } else if (i2 > length) {
                            break;
                        } else {
                            i = i2;
                        }
                    }
                }
            }
        }
        // Empty when "data" is missing, parsing yields nothing, or no category has the id.
        return data;
    }
}
