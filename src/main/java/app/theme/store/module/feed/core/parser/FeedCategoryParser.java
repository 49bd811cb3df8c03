/*
 * Turns a category response into the entries of the first category whose id is 800000, using
 * CategoryParser for the JSON work and then picking that one category out of its result.
 */
package app.theme.store.module.feed.core.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.theme.store.module.feed.core.api.DataParser;
import app.model2.CategoryInfo;
import app.material.parser.CategoryParser;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCategoryParser implements DataParser {

    public final Context context;

    public CategoryParser parser;

    public FeedCategoryParser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Built once per instance and reused for every parse call.
        this.parser  = new CategoryParser(context);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 返回第一个类型为 800000 的分类中的条目
     */
    @Override
    public List<CategoryInfo> parse(JSONObject jsonObject, boolean cache) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        List<CategoryInfo> data = new ArrayList<>();
        CategoryParser categoryParser = this.parser;
        // If there is no parser or it returns null, the method falls through to an empty list.
        List<CategoryInfo> categoryInfoList = categoryParser == null ? null : categoryParser.parse(jsonObject, cache);
        if (categoryInfoList != null) {
            // This is the last valid index; an empty list gives -1 and skips the loop.
            int length = categoryInfoList.size() - 1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    CategoryInfo value = categoryInfoList.get(i);
                    // Only the first match counts: for ids [100, 800000, 800000] the loop stops at
                    // index 1, adds that category's entries and ignores the later one.
                    if (value.getId() == 800000) {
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
        // A new list each call, empty when no category matched.
        return data;
    }
}
