/*
 * Maps a non-null response to a `PagedResult` of `Record` through `TemplateCache`. When the
 * response is a `JSONObject`, it first hands it to `TemplateCache` to save under the template id
 * captured at construction.
 */
package app.cache.template;

import org.json.JSONObject;

import app.net3.PagedResult;
import app.model.Record;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifyResponseParser extends Lambda<PagedResult<Record>> implements Function1<Object, PagedResult<Record>> {
    public final String templateId;

    public ClassifyResponseParser(String templateId) {
        super(1);
        this.templateId = templateId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PagedResult<Record> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof JSONObject) {
            // Only `JSONObject` responses are saved; any other non-null type skips this step but
            // still reaches the parser.
            TemplateCache.access$saveClassify(TemplateCache.INSTANCE, (JSONObject) it, this.templateId);
        }
        // Parsing runs after the optional save, for every response type.
        return TemplateCache.access$parseClassifyPage(TemplateCache.INSTANCE, it);
    }
}
