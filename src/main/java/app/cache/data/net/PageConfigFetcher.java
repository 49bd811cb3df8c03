package app.cache.data.net;

import java.util.Map;

import app.download.entry.ConfigRecord;
import app.data.store.core.net.ApiResponse;
import app.data.store.core.net.LoadResultEventLogger;
import app.data.store.core.net.ResponseParser;
import app.data.store.core.net.ServerCache;
import app.config.parse.ServiceException;
import app.context.core.AppContextHolder;
import app.http.NetworkRequest;
import app.http.Result;
import app.common.util.StringDecoder;

public class PageConfigFetcher {

    static {
        StringDecoder.decode("");
    }

    public PageConfigFetcher() {

    }

    public Map<String, ConfigRecord> fetch(LoadRequest request) throws ServiceException {

        LoadResultEventLogger entry = new LoadResultEventLogger();
        final long startTime = System.currentTimeMillis();
        Map<String, ConfigRecord> config;
        String url = request.getCacheKey();
        entry.logFailure(request);
        Result<ApiResponse<Map<String, ConfigRecord>>> result = (Result) new NetworkRequest<>(
                AppContextHolder.getContext(),
                new ServerCache(request.getTag(), url),
                new ResponseParser(url),
                false
        ).execute();

        ApiResponse<Map<String, ConfigRecord>> response = result.response;
        int code = result.code;
        entry.logSuccess(request, System.currentTimeMillis() - startTime, code, response != null ? 1 : 0);

        if (code != 0) {
            // 总是抛出异常
            throwForCode(result, code);
        }
        if (response == null) {
            throw new ServiceException(StringDecoder.decode(""));
        } else if (response.isError()) {
            throw new ServiceException("" + response.getCode(), response.getMessage());
        }
        if (response.getData() == null || response.getData().size() <= 0) {
            throw new ServiceException(StringDecoder.decode(""));
        }
        config = response.getData();
        return config;

    }

    public final void throwForCode(Result<ApiResponse<Map<String, ConfigRecord>>> result, int code) throws ServiceException {

        if (code == -1) {
            throw new ServiceException(StringDecoder.decode(""), String.valueOf(code));
        } else if (code == -2) {
            throw new ServiceException(StringDecoder.decode(""), String.valueOf(code));
        } else {
            throw new ServiceException(StringDecoder.decode(""), String.valueOf(code));
        }
    }
}
