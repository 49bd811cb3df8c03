package app.data.store.core.net;

import com.google.common.base.Optional;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.lorvaria.mediation.am.flatbuffer.parser.ProtocolRequest;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.data.util.CollectionUtils;
import app.config.parse.ConfigParser;
import app.download.entry.ConfigRecord;
import app.http.Result;
import app.http.parse.BaseParser;
import app.image.loader.StringUtils;

import app.common.util.StringDecoder;

// 继承 BaseParser，用于解析网络响应为 ApiResponse
public class ResponseParser extends BaseParser<ApiResponse> {

    public List<String> keys; // 用于过滤返回记录的 key 列表

    // 构造函数：将可变数量的 key 转换为列表形式保存
    public ResponseParser(String... keys) {
        this.keys = StringUtils.toArrayList(keys);
    }

    @Override
    public Result<ApiResponse> parser(Response response) {
        byte[] body = null;
        try {
            // 读取响应体为字节数组
            body = response.body().bytes();
        } catch (IOException ignored) {
        }
        // 解析响应内容
        return parseResponse(keys, body, StringDecoder.decode(""));
    }

    /**
     * 将字节流响应解析为 ApiResponse 对象
     *
     * @param keys     需要筛选的 key
     * @param data     响应体的字节流
     * @param mode     传给 ConfigParser 的参数
     * @return 封装后的 ApiResponse 结果对象
     */
    public final Result<ApiResponse> parseResponse(List<String> keys,byte[] data, String mode) {
        if (data == null || data.length == 0) {
            return new Result<ApiResponse>(null);
        }

        org.lorvaria.mediation.am.flatbuffer.InletResponse response;

        try {
            // 从字节数组构造 ProtocolRequest 实例，并反序列化为 Response 对象
            ProtocolRequest request = new ProtocolRequest(data, org.lorvaria.mediation.am.flatbuffer.InletResponse.class);
            response = (org.lorvaria.mediation.am.flatbuffer.InletResponse) request.deserialize((byte) 'Q');
        } catch (IOException e) {
            return new Result<ApiResponse>(null);
        }

        // 获取响应中的原始字符串字段 resultData
        String resultData = response.resultData();

        JSONObject json = null;

        try {
            // 将字符串解析为 JSONObject
            json = new JSONObject(resultData);
        } catch (JSONException ignored) {
        }
        if (json == null) {
            return new Result<ApiResponse>(null);
        }

        // 提取 JSON 中的字段
        int result = json.optInt(StringDecoder.decode(""));
        int code = json.optInt(StringDecoder.decode(""));
        String message = json.optString(StringDecoder.decode(""));
        String debugInfo = json.optString(StringDecoder.decode(""));

        // 构造 ApiResponse 对象
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setResult(result);
        apiResponse.setCode(code);
        apiResponse.setMessage(message);
        apiResponse.setDebugInfo(debugInfo);

        // code 不为 1 时直接返回，不再解析记录
        if (code != 1) {
            return new Result<ApiResponse>(apiResponse);
        }

        // 获取传给 ConfigParser 的字段和记录所在的 JSON 子对象
        String extraField = json.optString(StringDecoder.decode(""));
        JSONObject recordsJson = json.optJSONObject(StringDecoder.decode(""));

        // key 列表为空时不解析记录
        if (recordsJson != null && !CollectionUtils.isEmpty(keys)) {
            // 解析子对象中的记录，只保留 keys 中包含的 key
            Optional<Map<String, ConfigRecord>> parserResult = ConfigParser.parseAll(recordsJson.toString(), extraField, mode, key -> keys.contains(key));

            if (parserResult.isPresent()) {
                Map<String, ConfigRecord> map = parserResult.get();
                if (!map.isEmpty()) {
                    // 将解析出的记录加入最终响应中
                    for (Map.Entry<String, ConfigRecord> entry : map.entrySet()) {
                        apiResponse.addRecord(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        return new Result<ApiResponse>(apiResponse);
    }

    static {
        // 解码一个结果未被使用的字符串
        StringDecoder.decode("");
    }
}
