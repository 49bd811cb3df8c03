/*
 * Turns a category response into the entries of the first category whose id is 1100000, delegating
 * JSON decoding to CategoryParser and then selecting that one category.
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

public final class StickerTextCategoryParser implements DataParser {

    public final Context context;
    public CategoryParser parser;

    public StickerTextCategoryParser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // One CategoryParser per instance, shared by all parse calls.
        this.parser  = new CategoryParser(context);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 返回第一个类型为 1100000 的分类中的条目
     */
    @Override
    public List<CategoryInfo> parse(JSONObject jsonObject, boolean z) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        ArrayList<CategoryInfo> arrayList = new ArrayList<>();
        CategoryParser categoryParser = this.parser;
        // A missing parser or a null result gives an empty list.
        List<CategoryInfo> parse = categoryParser == null ? null : categoryParser.parse(jsonObject, z);
        if (parse != null) {
            // Last index of the result; -1 for an empty list, which skips the scan.
            int size = parse.size() - 1;
            if (size >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    CategoryInfo categoryInfo = parse.get(i);
                    // Scanning stops at the first match: for ids [5, 1100000] index 1 is taken,
                    // and if no id matches the loop ends once i2 passes size.
                    if (categoryInfo.getId() == 1100000) {
                        arrayList.addAll(categoryInfo.list);
                        break;
                    } else if (i2 > size) {
                        break;
                    } else {
                        i = i2;
                    }
                }
            }
        }
        // Fresh list per call; empty when nothing matched.
        return arrayList;
    }
}
