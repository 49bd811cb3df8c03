package app.net.request.cache;

/** The page of a third-level classify to ask for: classify code and sub code, category, page, page size. */
public final class RequestParams implements BaseCacheTask.IRequestParams {
    public final Integer code;
    public final Integer subCode;
    public final Integer categoryId;
    public final Integer page;
    public final Integer limit;
    public boolean cacheEnabled;
    public boolean firstPage;

    public RequestParams(Integer code, Integer subCode, Integer categoryId, Integer page, Integer limit) {
        this.code = code;
        this.subCode = subCode;
        this.categoryId = categoryId;
        this.page = page;
        this.limit = limit;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }
}
