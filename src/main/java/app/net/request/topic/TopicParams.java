package app.net.request.topic;

import app.net.request.cache.BaseCacheTask;

/** The page of a classify's materials to ask for: classify code, category, page, page size, top size. */
public final class TopicParams implements BaseCacheTask.IRequestParams {
    public final Integer code;
    public final Integer categoryId;
    public final Integer page;
    public final Integer limit;
    public final Integer topSize;
    /** The answer is kept in the disk cache and read back while fresh. */
    public boolean store;

    public TopicParams(Integer code, Integer categoryId, Integer page, Integer limit, Integer topSize) {
        this.code = code;
        this.categoryId = categoryId;
        this.page = page;
        this.limit = limit;
        this.topSize = topSize;
    }

    public void shouldStore(boolean store) {
        this.store = store;
    }
}
