/*
 * Serves in-app-purchase requests from a JavaScript bridge: exec matches the action name against
 * the Action constants and hands the JSON params and callback to a private handler. Each handler
 * fetches the matching API from the IAPPluginConfig singleton, which registerApi fills, and stops
 * early when checkApiUnavailable has already answered the callback. Otherwise the API call gets an
 * IAPCallback whose result goes through callback, which sends SUCCESS as OK and every other status
 * as ERROR. Handlers return null because the answer arrives later; only an unknown action returns
 * a JSON string directly.
 */
package com.chaos.plugin.iap;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.api.WechatApi;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.plugin.engine.PluginEngine;
import app.web.plugin.PluginCallbackContext;
import app.web.plugin.JsBridgePlugin;
import app.web.plugin.JsActionResult;
import app.web.plugin.ResponseCallback;

@Keep
public class IAPPlugin extends JsBridgePlugin {

    public IAPPlugin(Context context, PluginEngine parentContext) {
        super(context, parentContext);
    }

    public static final String TAG = "IAPChaosPlugin";

    /**
     * exec compares each incoming action string with a constant's toString, which is its name, so
     * renaming a constant changes the action string the bridge accepts.
     */
    public enum Action{
        buyGoods,
        godsList,
        payWithWechat,
        payWithAlipay,
        freeTrial,
        vipStatus,
        customMethod,
        ;
    }

    /**
     * Serializes the result once and sends the same JSON in both branches, so the JS side gets
     * identical payloads on OK and ERROR; the returned string is ignored by the handlers.
     */
    public String callback(IAPResult bean, ResponseCallback callback){
        String app = bean.toJsonString();
        if (bean.getStatus() == IAPResultStatus.SUCCESS) {
            callback.respond(new JsActionResult(JsActionResult.PanelItemViewHolder.OK, app));
        } else {
            callback.respond(new JsActionResult(JsActionResult.PanelItemViewHolder.ERROR, app));
        }
        return app;
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * optString yields an empty string and optInt yields 0 when the keys are missing, so the API
     * is still called without goods_id or pay_channel.
     */
    private String buyGoods(JSONObject params, final ResponseCallback callback) {
        String goodsId = params.optString("goods_id");
        int payChannel = params.optInt("pay_channel");
        // GoodsApi backs buyGoods, godsList, freeTrial, vipStatus and customMethod, so one
        // registration enables all five actions.
        GoodsApi goodsApi = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(goodsApi, callback)) {
            return null;
        }
        goodsApi.buyGoods(payChannel, goodsId, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult iapResult) {
               callback(iapResult,callback);
            }
        });
        return null;
    }

    private String godsList(JSONObject params, final ResponseCallback callback) {
        GoodsApi goodsApi = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(goodsApi, callback)) {
            return null;
        }
        goodsApi.godsList(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult iapResult) {
                callback(iapResult,callback);
            }
        });
        return null;
    }

    private String payWithWechat(JSONObject params, final ResponseCallback callback) {
        WechatApi wechatApi = IAPPluginConfig.getInstance().getWechatApi();
        if (checkApiUnavailable(wechatApi, callback)) {
            return null;
        }
        wechatApi.pay(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult iapResult) {
                callback(iapResult,callback);
            }
        });
        return null;
    }

    private String payWithAlipay(JSONObject params, final ResponseCallback callback) {
        AlipayApi alipayApi = IAPPluginConfig.getInstance().getAlipayApi();
        if (checkApiUnavailable(alipayApi, callback)) {
            return null;
        }
        // The Alipay API receives only the pay_id string, not the whole params object that the
        // Wechat handler passes on.
        String rawOrderString = params.optString("pay_id");
        alipayApi.pay(rawOrderString, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult rst) {
                callback(rst,callback);
            }
        });
        return null;
    }

    private String freeTrial(JSONObject params, final ResponseCallback callback) throws JSONException {
        GoodsApi goodsApi = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(goodsApi, callback)) {
            return null;
        }
        goodsApi.freeTrial(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult rst) {
                callback(rst,callback);
            }
        });
        return null;
    }

    private String vipStatus(JSONObject rawJson, final ResponseCallback callback) {
        GoodsApi goodsApi = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(goodsApi, callback)) {
            return null;
        }
        goodsApi.vipStatus(rawJson, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult rst) {
                callback(rst,callback);
            }
        });
        return null;
    }

    private String customMethod(JSONObject rawJson, final ResponseCallback callback) {
        GoodsApi goodsApi = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(goodsApi, callback)) {
            return null;
        }
        // args is null when the key is missing or not an object, and the action name defaults to
        // an empty string.
        JSONObject args = rawJson.optJSONObject("args");
        goodsApi.customActions(rawJson.optString("action"), args, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult rst) {
                callback(rst,callback);
            }
        });
        return null;
    }

    /**
     * Checks run in order: missing registration, then isInstalled, then isSupport. The first
     * failure answers the callback with notSupport or notInstall and returns true, so the caller
     * must return at once to avoid a second response.
     */
    private boolean checkApiUnavailable(IAPCommonApi api, ResponseCallback callback) {
        if (api == null) {
            Log.e(TAG, "IAPPlugin is not registered!");
            callback(IAPResult.notSupport("IAPPlugin is not registered!"),callback);
            return true;
        }
        if (!api.isInstalled()) {
            Log.v(TAG, "IAP not support! App not install! ");
            callback(IAPResult.notInstall("App not install!"), callback);
            return true;
        }
        if (!api.isSupport()) {
            Log.v(TAG, "IAP not support!");
            callback(IAPResult.notSupport("IAP not support! response by implement code"),callback);
            return true;
        }
        return false;
    }

    /**
     * A null action matches nothing, because equals is called on each constant's name, and it
     * falls through to the fail result.
     */
    @Override
    public String exec(String action, JSONObject params, final PluginCallbackContext callback) throws JSONException {
        if (Action.buyGoods.toString().equals(action)) {
            return buyGoods(params, callback);
        }
        if (Action.godsList.toString().equals(action)) {
            return godsList(params, callback);
        }
        if (Action.payWithWechat.toString().equals(action)) {
            return payWithWechat(params, callback);
        }
        if (Action.payWithAlipay.toString().equals(action)) {
            return payWithAlipay(params, callback);
        }
        if (Action.freeTrial.toString().equals(action)) {
            return freeTrial(params, callback);
        }
        if (Action.vipStatus.toString().equals(action)) {
            return vipStatus(params, callback);
        }
        if (Action.customMethod.toString().equals(action)) {
            return customMethod(params, callback);
        }
        // Unknown actions return the failure JSON synchronously and never invoke the callback.
        return IAPResult.fail("no such action").toJsonString();
    }

    /**
     * Routes by runtime type in the order Alipay, Wechat, Goods, so an object of several of these
     * types is stored only in the first matching slot; later calls replace earlier registrations.
     */
    public static void registerApi(IAPCommonApi api) {
        if (api instanceof AlipayApi) {
            IAPPluginConfig.getInstance().setAlipayApi((AlipayApi) api);
        } else if (api instanceof WechatApi) {
            IAPPluginConfig.getInstance().setWechatApi((WechatApi) api);
        } else if (api instanceof GoodsApi) {
            IAPPluginConfig.getInstance().setGoodsApi((GoodsApi) api);
        } else {
            Log.e(TAG, "registerApi: unknown api");
        }
    }

    /**
     * Passes each argument straight to its setter, without the type checks of the single-argument
     * form.
     */
    public static void registerApi(AlipayApi alipayApi, WechatApi wechatApi, GoodsApi goodsApi) {
        IAPPluginConfig.getInstance().setAlipayApi(alipayApi);
        IAPPluginConfig.getInstance().setWechatApi(wechatApi);
        IAPPluginConfig.getInstance().setGoodsApi(goodsApi);
    }
}
