/*
 * Talks to the VIP purchase server to fetch goods groups, create purchase orders, check membership
 * rights, list orders, request refunds and read cycle pay dates. Each fetch method builds a
 * parameter map, signs it with sign, and passes the URL, a params object and a parse method
 * reference to HttpRequester.postJson, which hands the JSON response to that parser. Several
 * parsers keep a response only when ConfigRoot.verify accepts its signature against mKeyGip, and
 * return null otherwise. The goods group cache and the scene value are static and shared by every
 * caller, and any throwable from a request leaves through rethrow unchanged.
 */
package app.camera.util;

import android.content.Context;
import android.os.Build;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;
import com.bramerel.edit.free.CameraApp;
import norvenix.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.splash.AttributionInfo;
import app.promo.ui.tab.host.HostUrls;
import app.net3.HttpRequester;
import app.net3.PagedResult;
import app.common.core.core.UserSession;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.settings.store.AssetHelper;
import app.config.remote.RemoteConfigFlags;
import app.net.info.AppContextHolder;
import app.net.info.NetworkUtils;
import app.adid.helper.PackageUtils;
import app.camera.util.ClientInfo;

/**
 * All state here is static, so INSTANCE and any other instance read and write the same scene and
 * cache.
 */
public final class VipRepository {
    /**
     * Static, so a value set through setScene is seen by every caller of getScene.
     */
    public static int scene;
    public static final VipRepository INSTANCE = new VipRepository();
    /**
     * fetchGoodsGroups returns this list without a request whenever it is non-empty; it is filled
     * only through setGoodsGroupCache, so an empty list means the next fetch goes to the network.
     */
    public static List<VipGoodsGroup> goodsGroupCache = new ArrayList<>();

    /**
     * Key handed to ConfigRoot.sign by sign for every outgoing request signature.
     */
    private static final String mKeyGen = "YOUR_PRIVATE_KEY";

    // Public key used to verify the server's response signatures.
    private static final String mKeyGip = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiNIGbKClKBY8KOKpTh1FMxwev0d/6CFTtKVjXJ5cGWT8eOjI+9tjt7lWR12F5pRWc7EeuZmBcljg7hk7STzGMQeUMt/KFseU9fCNrIFKCwU2jwAe8zWNdA3uUC0PGeVxpqU23x/WVnd00eSlGER/fT4t6KpL87PI+33DcUouh+Ry9iro+qY2LiZwWtRvevUAEuiV9zYecdS15li0XpgXMwxMuD1+9zetYFFzhEUT4u1K6c+jkmzPhKpLcm3tvytYSXK/uYlXsrnlo4LkGQHFOlqXfZaU2SXwoYlnMVJhB5TwO7XybWXjcfm0/j9orsHUy6zN6x6IzeMhliuUrYqcewIDAQAB";

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped, so
     * [order, 5, order] yields two orders.
     */
    public final List<VipOrder> parseOrders(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<VipOrder> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
                list.add(parseVipOrder(object));
            }
        }
        return list;
    }

    /**
     * Returns the cached groups when there are any; otherwise it asks the server and returns the
     * parsed list without storing it.
     */
    public final List<VipGoodsGroup> fetchGoodsGroups() {
        try {
            if (!goodsGroupCache.isEmpty()) {
                return goodsGroupCache;
            }
            // The response is parsed by parseGoodsGroups, which filters groups by the VIP title.
            return HttpRequester.postJson(HostUrls.getVipHost() + "stream/v2/goods", AppIdParams.INSTANCE,
                    this::parseGoodsGroups);
        } catch (Throwable e) {
            // rethrow throws e itself, so checked exceptions from the request reach the caller
            // unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Same rules as parseOrders: null gives an empty list and non-object entries are dropped.
     */
    public final List<VipGoods> parseGoodsList(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<VipGoods> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
                list.add(parseGoods(object));
            }
        }
        return list;
    }

    public final int getScene() {
        return scene;
    }

    /**
     * Returns the verified prepay id from parsePrepayId, or null when the response is not a JSON
     * object or its signature check fails.
     */
    public final String buyGoods(String goodsId, String channelId, boolean cycle, String cycleGoodsId, int payType) {
        try {
            String userId = UserSession.INSTANCE.getUserId();
            // A missing user id is sent and signed as an empty string, so the map never holds
            // null.
            if (userId == null) {
                userId = "";
            }
            // Mutable because cycleGoodsId may be added below; the timestamp is one of the signed
            // fields, so each call signs a new set of values.
            Map<String, String> mapParamsData = MapsKt.mutableMapOf(
                    TuplesKt.to("appId", "YOUR_APP_ID"),
                    TuplesKt.to("userId", userId),
                    TuplesKt.to("channelId", channelId),
                    TuplesKt.to("goodsId", goodsId),
                    TuplesKt.to("timestamp", String.valueOf(System.currentTimeMillis())));
            // cycleGoodsId must be non-null when cycle is true, since its length is read here and
            // again when the path is chosen.
            if (cycle) {
                if (cycleGoodsId.length() > 0) {
                    mapParamsData.put("cycleGoodsId", cycleGoodsId);
                } else {
                    // With no separate cycle goods id the goods id stands in, e.g. goodsId "g1"
                    // and cycleGoodsId "" sign cycleGoodsId "g1".
                    mapParamsData.put("cycleGoodsId", goodsId);
                }
            }
            // Client details go into the params object but not into the signed map, so sign covers
            // only mapParamsData.
            JSONObject jsonObjectStackInfo = new JSONObject();
            String clientId = ClientInfo.getClientId(AppContextHolder.getContext());
            jsonObjectStackInfo.put("clientId", clientId == null ? "" : clientId);
            String clientChannelId = ClientInfo.getChannelId(AppContextHolder.getContext());
            jsonObjectStackInfo.put("channelId", clientChannelId != null ? clientChannelId : "");
            jsonObjectStackInfo.put("versionCode", 1);
            jsonObjectStackInfo.put("versionName", "1.0.0.101");
            jsonObjectStackInfo.put("model", Build.MODEL);
            jsonObjectStackInfo.put("packageName", "com.normetra.cameraorpcts");
            // Signed after the optional cycleGoodsId is added, so that field is covered; sign
            // returns null if signing throws, and that null is passed on in the params.
            String str = sign(mapParamsData);
            // Cycle purchases use the cycle endpoint, except channel "43" without a cycle goods id.
            String path = (!"43".equals(channelId) || !cycle || cycleGoodsId.length() != 0) && cycle
                    ? "stream/cycle/buy"
                    : "stream/v2/buy";
            // Example: channel "43", cycle true and empty cycleGoodsId still signs cycleGoodsId
            // equal to goodsId but posts to stream/v2/buy; any other channel with cycle true posts
            // to stream/cycle/buy.
            return HttpRequester.postJson(HostUrls.getVipHost() + path,
                    new SignedBaseInfoParams("YOUR_APP_ID", str, userId, channelId, goodsId, jsonObjectStackInfo,
                            payType, mapParamsData),
                    this::parsePrepayId);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Anything but a JSON object gives null; absent fields read as 0 or empty string, and the
     * signature is stored in the result rather than checked here.
     */
    public final TryCyclePayDate parseCyclePayDate(Object pool) {
        if (pool instanceof JSONObject) {
            JSONObject object = (JSONObject) pool;
            long deductTime = object.optLong("deductTime");
            long startDeductTime = object.optLong("startDeductTime");
            long endDeductTime = object.optLong("endDeductTime");
            int signStatus = object.optInt("signStatus");
            long timestamp = object.optLong("timestamp");
            String signature = object.optString("signature");
            return new TryCyclePayDate(deductTime, startDeductTime, endDeductTime, signStatus, timestamp, signature);
        }
        return null;
    }

    /**
     * Returns null without a request when the session says no VIP check is needed or no
     * attribution is recorded for the app context.
     */
    public final RightsAndInterests fetchRights() {
        try {
            if (!UserSession.INSTANCE.shouldCheckVip()) {
                return null;
            }
            AttributionInfo attributionInfo = AttributionInfo.instance;
            Context context = AppContextHolder.getContext();
            if (!attributionInfo.hasAttribution(context)) {
                return null;
            }
            long timestamp = System.currentTimeMillis();
            String userId = UserSession.INSTANCE.getUserId();
            String smallId = userId == null ? "" : userId;
            // Only appId and the timestamp are signed; the user id travels in the URL path.
            String signature = sign(MapsKt.mapOf(
                    TuplesKt.to("appId", "YOUR_APP_ID"),
                    TuplesKt.to("timestamp", String.valueOf(timestamp))));
            // With no user id the path ends in "has/" followed by nothing.
            return HttpRequester.postJson(HostUrls.getVipHost() + "stream/v3/has/" + smallId,
                    new TimestampedEquityParams(timestamp, signature, "YOUR_APP_ID"),
                    this::parseRights);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void setScene(int scene) {
        VipRepository.scene = scene;
    }

    /**
     * Returns null before any other step when the network is unavailable; otherwise it sets the
     * exit flag on MainActivity before building the request.
     */
    public final TryCyclePayDate fetchCyclePayDate() {
        try {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                return null;
            }
            MainActivity.Companion.setExitAppAllowed(true);
            Context appContext = CameraApp.Companion.getContext();
            String packageName = appContext.getPackageName();
            // The client and channel ids fall back to empty strings; localZone is the raw offset
            // in milliseconds, so a zone eight hours ahead of UTC sends "28800000".
            Map<String, String> mapParamsData = MapsKt.mutableMapOf(
                    TuplesKt.to("clientId",
                            ClientInfo.getClientId(appContext) != null ? ClientInfo.getClientId(appContext) : ""),
                    TuplesKt.to("pid", "35511"),
                    TuplesKt.to("channelId",
                            ClientInfo.getChannelId(appContext) != null ? ClientInfo.getChannelId(appContext) : ""),
                    TuplesKt.to("versionCode",
                            String.valueOf(PackageUtils.getVersionCodeOf(appContext, packageName))),
                    TuplesKt.to("versionName", "1.0.0.101.1004"),
                    TuplesKt.to("model", Build.MODEL),
                    TuplesKt.to("locale", ClientInfo.getLocale() != null ? ClientInfo.getLocale() : ""),
                    TuplesKt.to("packageName", packageName),
                    TuplesKt.to("localZone", String.valueOf(TimeZone.getDefault().getRawOffset())),
                    TuplesKt.to("fakeEip", ""));
            // The map is signed before being copied into the JSON below, so the server receives
            // exactly the values that were signed.
            String str = sign(mapParamsData);
            JSONObject jsonObjectClientInfo = new JSONObject();
            // Copies every signed entry into the client info object in map iteration order.
            for (Map.Entry<String, String> entry : mapParamsData.entrySet()) {
                jsonObjectClientInfo.put(entry.getKey(), entry.getValue());
            }
            String userId = UserSession.INSTANCE.getUserId();
            String smallId = userId != null ? userId : "";
            return HttpRequester.postJson(HostUrls.getVipHost() + "stream/cycle/paydate",
                    new SignedBaseInfoParams(str, "YOUR_APP_ID", smallId, jsonObjectClientInfo),
                    this::parseCyclePayDate);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * A null array gives an empty list rather than null.
     */
    public final List<String> parseStringList(JSONArray array) {
        ArrayList<String> result = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                String value = array.optString(index);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /**
     * Stores the reference itself, so later changes to the passed list show up in the cache and in
     * getGoodsGroupCache.
     */
    public final void setGoodsGroupCache(List<VipGoodsGroup> list) {
        goodsGroupCache = list;
    }

    /**
     * The paging values and the fixed equity id are part of the signature, and the same values go
     * into EquityListParams, so the signed and sent values match.
     */
    public final PagedResult<VipOrder> fetchOrderList(int page, int pageSize) {
        try {
            long timestamp = System.currentTimeMillis();
            String userId = UserSession.INSTANCE.getUserId();
            String smallId = userId == null ? "" : userId;
            String signature = sign(MapsKt.mapOf(
                    TuplesKt.to("equityId", "202208"),
                    TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("appId", "YOUR_APP_ID"),
                    TuplesKt.to("userId", smallId),
                    TuplesKt.to("page", String.valueOf(page)),
                    TuplesKt.to("pageSize", String.valueOf(pageSize))));
            return HttpRequester.postJson(HostUrls.getVipHost() + "stream/v1/orderList",
                    new EquityListParams("202208", timestamp, signature, "YOUR_APP_ID", smallId, page, pageSize),
                    this::parseOrderPage);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns null when the response is not a JSON object or its signature does not verify.
     */
    public final PagedResult<VipOrder> parseOrderPage(Object pool) {
        PagedResult<VipOrder> result = null;
        if (pool instanceof JSONObject) {
            JSONObject object = (JSONObject) pool;
            long timestamp = object.optLong("timestamp");
            boolean isEnd = object.optBoolean("isEnd");
            String signature = object.optString("signature");
            // The signature is checked over the timestamp and isEnd as strings, e.g. {"timestamp":
            // "1700", "isEnd": "true"}.
            if (ConfigRoot.verify(MapsKt.mapOf(
                    TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("isEnd", String.valueOf(isEnd))), signature, mKeyGip)) {
                result = new PagedResult<>();
                result.setHasMore(isEnd);
                // Items are parsed through the singleton, with null items giving an empty list.
                result.setItems(INSTANCE.parseOrders(object.optJSONArray("items")));
            }
        }
        return result;
    }

    /**
     * Returns null when ConfigRoot.sign throws; callers send that null on without checking it.
     */
    public final String sign(Map<String, String> params) {
        String result = null;
        try {
            result = ConfigRoot.sign(params, mKeyGen);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Like parseCyclePayDate, it only copies fields and leaves the signature unchecked; a
     * non-object response gives null.
     */
    public final Refund parseRefund(Object pool) {
        if (pool instanceof JSONObject) {
            JSONObject object = (JSONObject) pool;
            String orderId = object.optString("orderId");
            boolean refundResult = object.optBoolean("refundResult");
            long timestamp = object.optLong("timestamp");
            String signature = object.optString("signature");
            return new Refund(orderId, refundResult, timestamp, signature);
        }
        return null;
    }

    /**
     * isHidden and payMode default to "0" when absent, other missing fields to the empty string;
     * note that newUnitPrice is the fifth constructor argument, ahead of underline, unlike the
     * order in which the fields are read.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject object) {
        String position = object.optString("position");
        String tag = object.optString("tag");
        String bottom = object.optString("bottom");
        String unitPrice = object.optString("unitPrice");
        String underline = object.optString("underline");
        String leftPrice = object.optString("leftPrice");
        String rightPrice = object.optString("rightPrice");
        String newUnitPrice = object.optString("newUnitPrice");
        String unitSuffix = object.optString("unitSuffix");
        String isHidden = object.optString("isHidden", "0");
        String payMode = object.optString("payMode", "0");
        String bindGoodsId = object.optString("bindGoodsId");
        String everyPrice = object.optString("everyPrice");
        return new GoodsExtra(position, tag, bottom, unitPrice, newUnitPrice, underline, leftPrice, rightPrice,
                unitSuffix, isHidden, payMode, bindGoodsId, everyPrice);
    }

    /**
     * The user id appears both in the URL path and in the signed map, so the two always agree.
     */
    public final Refund requestRefund(VipOrder vipOrder, String userName, String phone, String appName, int type,
            String suggest) {
        try {
            long timestamp = System.currentTimeMillis();
            String userId = UserSession.INSTANCE.getUserId();
            if (userId == null) {
                userId = "";
            }
            String signature = sign(MapsKt.mapOf(
                    TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("appId", "YOUR_APP_ID"),
                    TuplesKt.to("userId", userId)));
            // The order and the form fields travel in RefundRequestParams; only timestamp, appId
            // and userId are signed.
            return HttpRequester.postJson(HostUrls.getVipHost() + "stream/v2/refund/" + userId,
                    new RefundRequestParams(timestamp, signature, "YOUR_APP_ID", vipOrder, userName, phone,
                            appName, type, suggest),
                    this::parseRefund);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Persists the VIP status only for a verified response; a rejected or non-object response
     * returns null and leaves stored values untouched.
     */
    public final RightsAndInterests parseRights(Object pool) {
        RightsAndInterests result = null;
        if (pool instanceof JSONObject) {
            JSONObject object = (JSONObject) pool;
            long timestamp = object.optLong("timestamp");
            String signature = object.optString("signature");
            int has = object.optInt("has");
            long endTime = object.optLong("endTime");
            if (ConfigRoot.verify(MapsKt.mapOf(
                    TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("has", String.valueOf(has)),
                    TuplesKt.to("endTime", String.valueOf(endTime))), signature, mKeyGip)) {
                // has and endTime are written to the "vip_status_sp" store so later readers can
                // use them without a request.
                CommonSharedPrefs.putInt("vip_status_sp", AppContextHolder.getContext(), "key_vip_status", has);
                CommonSharedPrefs.putLong("vip_status_sp", AppContextHolder.getContext(), "key_vip_end_time",
                        endTime);
                // Cleared only after a verified response, together with the stored status.
                UserSession.INSTANCE.setVipChecked(false);
                result = new RightsAndInterests(has, endTime);
            }
        }
        return result;
    }

    /**
     * Only the prepay id and timestamp are verified; on success the id is returned, otherwise
     * null.
     */
    public final String parsePrepayId(Object pool) {
        String result = null;
        if (pool instanceof JSONObject) {
            JSONObject object = (JSONObject) pool;
            long timestamp = object.optLong("timestamp");
            String signature = object.optString("signature");
            String prepayid = object.optString("prepayid");
            if (ConfigRoot.verify(MapsKt.mapOf(
                    TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("prepayid", prepayid.toString())), signature, mKeyGip)) {
                result = prepayid;
            }
        }
        return result;
    }

    /**
     * A response that is not a JSON array gives an empty list, not null.
     */
    public final List<VipGoodsGroup> parseGoodsGroups(Object pool) {
        ArrayList<VipGoodsGroup> result = new ArrayList<>();
        // With the VIP feature flag off the fixed default title is used; otherwise the title comes
        // from getVipTitle, which falls back to the same default.
        String theme = !RemoteConfigFlags.isVipFeatureEnabled() ? "\u76f8\u673aVIP" : getVipTitle();
        if (pool instanceof JSONArray) {
            JSONArray array = (JSONArray) pool;
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                // Keep only groups whose name is part of the configured VIP title.
                if (object != null && theme.contains(array.optJSONObject(index).optString("equityName"))) {
                    result.add(parseGoodsGroup(object));
                }
            }
        }
        return result;
    }

    public final List<VipGoodsGroup> getGoodsGroupCache() {
        return goodsGroupCache;
    }

    /**
     * Reads the title from AssetHelper, falling back to the fixed default when none is found.
     */
    public final String getVipTitle() {
        return AssetHelper.getString("lpHcgg", "\u76f8\u673aVIP");
    }

    /**
     * Absent fields become 0 for numbers and the empty string for text.
     */
    public final VipOrder parseVipOrder(JSONObject object) {
        String userId = object.optString("userId");
        String orderId = object.optString("orderId");
        int orderStatus = object.optInt("orderStatus");
        long payTime = object.optLong("payTime");
        long startTime = object.optLong("startTime");
        long endTime = object.optLong("endTime");
        String goodsName = object.optString("goodsName");
        String channelId = object.optString("channelId");
        String price = object.optString("price");
        return new VipOrder(userId, orderId, orderStatus, payTime, startTime, endTime, goodsName, channelId, price);
    }

    /**
     * The nested goods array goes through parseGoodsList, so a missing array gives a group with no
     * goods.
     */
    public final VipGoodsGroup parseGoodsGroup(JSONObject object) {
        String equityId = object.optString("equityId");
        String equityName = object.optString("equityName");
        List<VipGoods> goods = parseGoodsList(object.optJSONArray("goods"));
        int equityVersion = object.optInt("equityVersion");
        return new VipGoodsGroup(equityId, equityName, goods, equityVersion);
    }

    /**
     * flags and images go through parseStringList, so missing arrays become empty lists; the extra
     * object is passed to parseGoodsExtra as read.
     */
    public final VipGoods parseGoods(JSONObject object) {
        List<String> flags = parseStringList(object.optJSONArray("flags"));
        List<String> images = parseStringList(object.optJSONArray("images"));
        JSONObject extraJson = object.optJSONObject("extra");
        GoodsExtra extra = parseGoodsExtra(extraJson);
        String equityId = object.optString("equityId");
        String goodsId = object.optString("goodsId");
        String goodsName = object.optString("goodsName");
        String price = object.optString("price");
        String oriPrice = object.optString("oriPrice");
        String disPrice = object.optString("disPrice");
        int days = object.optInt("days");
        String equityDurationType = object.optString("equityDurationType");
        return new VipGoods(equityId, goodsId, goodsName, price, oriPrice, disPrice, days, equityDurationType,
                flags, images, extra);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave as is; the RuntimeException return type lets
        // callers write throw rethrow(e), although this method never returns.
        throw (T) thrown;
    }
}
