/*
 * Wraps another WebViewClient so that a page can reach native plugins through a JavaScript bridge
 * whose scripts are served from inside the app. Each overridden callback that this class does not
 * answer itself goes to the delegate field when it is set, and to WebViewClient's own behaviour
 * when it is null. The two shouldInterceptRequest overloads answer URLs containing chaos.js,
 * plugins.js or /plugins/ with the bridge runtime, the plugin manifest or one plugin script, taken
 * from memory or from assets. onPageStarted clears the engine's record of loaded URLs, and
 * onPageFinished records the fragment-free URL and injects chaos.js unless that URL is already
 * recorded.
 */
package app.web.engine.js;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A WebViewClient that forwards every callback to delegate when one is set, and to WebViewClient's
 * own behaviour when delegate is null. It adds two things of its own: shouldInterceptRequest
 * serves the JS_BRIDGE bundle, the plugin manifest and the plugin scripts from memory or assets,
 * and onPageStarted and onPageFinished track which URLs have had chaos.js injected. onPageStarted
 * also hands the engine each page's URL, so that only the screen's own page gets a bridge token.
 */
public class PluginWebViewClient extends WebViewClient {

    /**
     * Read on every callback rather than captured once, so assigning another delegate, or null,
     * takes effect from the next callback on. When it is set, its return values are passed back
     * unchanged. Its choices about SSL errors, auth requests, URL overrides and unmatched resource
     * requests therefore become this client's choices. When it is null, WebViewClient's base
     * implementation runs instead.
     */
    public WebViewClient delegate;
    /**
     * Must be usable before the first page starts, because onPageStarted and onPageFinished call
     * it without a null check. Between those two callbacks it keeps the record of URLs that have
     * had chaos.js injected: onPageStarted clears it and onPageFinished queries it and adds to it.
     */
    public JsWebEngine engine;

    /**
     * Stores both references exactly as given and checks neither. A null delegate selects
     * WebViewClient's default for every forwarded callback. engine has to meet the precondition
     * described on its field.
     */
    public PluginWebViewClient(JsWebEngine engine, WebViewClient delegate) {
        this.delegate = delegate;
        this.engine = engine;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Every forwarding override below has this shape. A null delegate means super handles the
        // call, and otherwise the delegate alone gets it, so exactly one of the two runs. No
        // bridge state is read or changed here, so history updates have no effect on chaos.js
        // injection.
        if (delegate == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        } else {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Forwarded unchanged. Whoever handles it must send one of the two messages, dontResend or
        // resend, before the WebView goes on with the form. With no delegate, WebViewClient's
        // default sends dontResend, so the data is not posted again.
        if (delegate == null) {
            super.onFormResubmission(view, dontResend, resend);
        } else {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Only forwarded. The bridge does all of its URL matching in shouldInterceptRequest, not
        // here, so this callback has no part in serving the bridge scripts.
        if (delegate == null) {
            super.onLoadResource(view, url);
        } else {
            delegate.onLoadResource(view, url);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // The annotation matches the API level at which the WebView starts calling this callback.
        // The body only forwards. Nothing here waits for it, because injection happens in
        // onPageFinished.
        if (delegate == null) {
            super.onPageCommitVisible(view, url);
        } else {
            delegate.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String tempUrl;
        if (url.contains("#")) {
            tempUrl = url.split("#")[0];
        } else {
            tempUrl = url;
        }
        // Injection happens only for a URL the engine has not recorded since the last
        // onPageStarted. The URL is recorded before the script load starts. A repeated
        // onPageFinished for the same page, or for the same page with another fragment, finds it
        // already recorded and does not load the runtime a second time.
        if (!engine.isUrlLoaded(tempUrl)) {
            // Stored under the stripped key, the same one that isUrlLoaded was just asked about,
            // so the check and the record always agree.
            engine.addLoadedUrl(tempUrl);
            // Any request for a URL containing chaos.js is answered by shouldInterceptRequest with
            // getChaosResponse, so the runtime comes from this class and not from the network.
            // Once it runs, the runtime asks the native side for its token and then requests
            // plugins.js. That in turn leads to one request per listed plugin script.
            WebUtils.loadScript(view, "chaos.js");
        }
        // The delegate hears about the finished page only after injection has started, and it
        // receives the original URL with its fragment, not tempUrl.
        if (delegate == null) {
            super.onPageFinished(view, url);
        } else {
            delegate.onPageFinished(view, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing on every start keeps only the URLs finished since the latest navigation began,
        // so reloading or returning to a page injects chaos.js again. Example: loading A clears,
        // finishes and injects; going to B clears, finishes and injects; reloading A clears,
        // finishes and injects once more. The clear runs before the engine learns the new URL.
        engine.clearLoadedUrls();
        // The first page started is the screen's own; the engine issues bridge tokens to it alone.
        engine.onPageStarted(url);
        // The delegate is told last, after both engine calls have returned, so its onPageStarted
        // runs with the loaded-URL record already cleared.
        if (delegate == null) {
            super.onPageStarted(view, url, favicon);
        } else {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // Forwarded as is. Whoever receives the request must call proceed, ignore or cancel on it.
        // WebViewClient's default, used when delegate is null, cancels it, so no client
        // certificate is sent.
        if (delegate == null) {
            super.onReceivedClientCertRequest(view, request);
        } else {
            delegate.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The int-code overload for older WebView versions. The WebResourceRequest overload near
        // the end of the class forwards the newer form. The two are forwarded separately, so a
        // delegate that overrides only one of them still receives that one.
        if (delegate == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The handler has to get proceed or cancel from whoever handles it. With a null delegate,
        // WebViewClient's default cancels, so the page receives no credentials.
        if (delegate == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Reports HTTP error responses for the main page and for subresources alike. It is only
        // forwarded, and it plays no part in how the bridge scripts are served.
        if (delegate == null) {
            super.onReceivedHttpError(view, request, errorResponse);
        } else {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        // realm, account and args pass through exactly as received. No bridge code reads them.
        if (delegate == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
        } else {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The SslErrorHandler is handed over untouched, so the delegate alone decides between
        // proceed and cancel. With no delegate, WebViewClient's default cancels the load. The
        // bridge adds no SSL handling of its own, and the URLs it intercepts are answered from
        // memory or assets, not over a connection.
        if (delegate == null) {
            super.onReceivedSslError(view, handler, error);
        } else {
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The boolean goes back unchanged. true tells the WebView that the app has dealt with the
        // lost renderer, and false lets the system end the app's process. WebViewClient's default
        // returns false, so with no delegate a renderer crash also ends the app.
        if (delegate == null) {
            return super.onRenderProcessGone(view, detail);
        } else {
            return delegate.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // A pure forward: oldScale and newScale pass through unchanged, and the bridge ignores
        // zoom.
        if (delegate == null) {
            super.onScaleChanged(view, oldScale, newScale);
        } else {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        // Whoever handles this must send cancelMsg or continueMsg. WebViewClient's default sends
        // cancelMsg, so with no delegate the redirect chain stops.
        if (delegate == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        // Receives key events that the WebView did not consume. They are only forwarded.
        if (delegate == null) {
            super.onUnhandledKeyEvent(view, event);
        } else {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Both null checks guard the request and its Uri; a request that fails either one skips
        // the bridge and goes to the delegate or super. Matching is by substring on the whole URL,
        // host and query included, and the first matching branch wins. The order therefore
        // matters: a URL ending in /plugins/plugins.js is served as the manifest, not as a plugin
        // script.
        if (request != null && request.getUrl() != null) {
            String uri = request.getUrl().toString();
            if (!TextUtils.isEmpty(uri) && uri.contains("chaos.js")) {
                // The runtime is answered from memory with no network access. A new response is
                // built for each matching request, and nothing is cached between requests.
                return getChaosResponse();
            } else if (!TextUtils.isEmpty(uri) && uri.contains("plugins.js")) {
                // This is the manifest request. The runtime builds its URL from the directory of
                // its own script, so it normally ends in /plugins.js, which the /plugins/ branch
                // below would not match anyway.
                return getPluginsResponse();
            } else if (!TextUtils.isEmpty(uri) && uri.contains("/plugins/")
                    && uri.split("/plugins/").length > 1) {
                String path = uri.split("/plugins/")[1];
                // The result is returned even when it is null, so a plugin path with neither a
                // built-in script nor an asset never reaches the delegate. A null return lets the
                // WebView load that URL itself.
                return getPluginResponse(view.getContext(), path);
            }
        }
        // Reached only by URLs that match none of the three patterns. With delegate null,
        // WebViewClient's version of this overload passes the URL string to the String overload.
        // This class overrides that one too, and it skips its own matching from Lollipop on, so
        // bridge URLs are never matched twice.
        if (delegate == null) {
            return super.shouldInterceptRequest(view, request);
        } else {
            // The delegate's answer, null included, is returned unchanged.
            return delegate.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Returning true means the app takes the key and the WebView never sees it. The default,
        // reached when delegate is null, returns false.
        if (delegate == null) {
            return super.shouldOverrideKeyEvent(view, event);
        } else {
            return delegate.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This String overload is called by WebView versions before N, and the WebResourceRequest
        // overload is forwarded separately further down. Returning false lets the WebView load the
        // URL, and true means the app handled it. With no delegate, both overloads end at false.
        if (delegate == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return delegate.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Serves the manifest that the runtime loads as module "plugins": four entries, each with id,
     * url, pluginId and alias. The runtime registers each url under its id, loads them all, and
     * copies each module's exports into window.JS_BRIDGE_PLUGINS under every alias, such as
     * JS_BRIDGE_PLUGINS.IAP. The relative urls resolve against the page and still contain
     * /plugins/, so they reach getPluginResponse. Each id must equal the name that the matching
     * script passes to JS_BRIDGE.define, or the runtime keeps waiting for that id and the ready
     * events never fire.
     */
    public final WebResourceResponse getPluginsResponse() {
        String content = "JS_BRIDGE.define(\"plugins\",\n" +
                "function(require, exports, module) {\n" +
                "    module.exports = [\n" +
                "    {\n" +
                "        \"id\": \"chaos-plugin-account.Account\",\n" +
                "        \"url\": \"plugins/chaos-plugin-account/Account.js\",\n" +
                "        \"pluginId\": \"chaos-plugin-account\",\n" +
                "        \"alias\": [\"Account\"]\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": \"chaos-plugin-reward.Reward\",\n" +
                "        \"url\": \"plugins/chaos-plugin-reward/Reward.js\",\n" +
                "        \"pluginId\": \"chaos-plugin-reward\",\n" +
                "        \"alias\": [\"Reward\"]\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": \"chaos-plugin-alex.plugin\",\n" +
                "        \"url\": \"plugins/chaos-plugin-alex/alex.js\",\n" +
                "        \"pluginId\": \"chaos-plugin-alex\",\n" +
                "        \"alias\": [\"Alex\"]\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": \"chaos-plugin-iap.IAP\",\n" +
                "        \"url\": \"plugins/chaos-plugin-iap/IAP.js\",\n" +
                "        \"pluginId\": \"chaos-plugin-iap\",\n" +
                "        \"alias\": [\"IAP\"]\n" +
                "    }]\n" +
                "});";
        // The manifest is plain ASCII, so getBytes gives the same bytes as the utf-8 that the
        // response declares. A new stream is made on each call because the WebView reads a
        // response's stream through once.
        ByteArrayInputStream bais = new ByteArrayInputStream(content.getBytes());
        // No status code or headers are supplied. The MIME type and encoding are the same as in
        // every other response this class builds.
        return new WebResourceResponse("application/x-javascript", "utf-8", bais);
    }


    /**
     * Serves the JS_BRIDGE runtime. The bundle exports its API to module.exports when a CommonJS
     * or AMD loader is present; otherwise it sets the global JS_BRIDGE. The API is define, exec,
     * execSync, emitWindowEvent, callbackFromNative, onMessageFromNative, on, once, emit and off.
     * Native calls go through window._nativeWindow.exec(service, action, JSON args, callbackId,
     * token) when that object exists. Otherwise they go through prompt(JSON args, "__jsExec__:" +
     * JSON [service, action, callbackId, token]). init sends prompt("", "__jsExec_init__:") and
     * keeps the answer, coerced to a number, as the token. These prefixes and argument orders are
     * the calling convention that any native handler has to match. execSync returns the native
     * answer parsed as JSON, or the raw string when it isn't JSON.
     */
    public final WebResourceResponse getChaosResponse() {
        String content = "! function (t, e) {\n" +
                "    \"object\" == typeof exports && \"object\" == typeof module ? module.exports = e() : \"function\" == typeof define && define.amd ? define([], e) : \"object\" == typeof exports ? exports.JS_BRIDGE = e() : t.JS_BRIDGE = e()\n" +
                "}(window, function () {\n" +
                "    return function (t) {\n" +
                "        var e = {};\n" +
                "\n" +
                "        function n(r) {\n" +
                "            if (e[r]) return e[r].exports;\n" +
                "            var o = e[r] = {\n" +
                "                i: r,\n" +
                "                l: !1,\n" +
                "                exports: {}\n" +
                "            };\n" +
                "            return t[r].call(o.exports, o, o.exports, n), o.l = !0, o.exports\n" +
                "        }\n" +
                "        return n.m = t, n.c = e, n.d = function (t, e, r) {\n" +
                "            n.o(t, e) || Object.defineProperty(t, e, {\n" +
                "                configurable: !1,\n" +
                "                enumerable: !0,\n" +
                "                get: r\n" +
                "            })\n" +
                "        }, n.r = function (t) {\n" +
                "            Object.defineProperty(t, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            })\n" +
                "        }, n.n = function (t) {\n" +
                "            var e = t && t.__esModule ? function () {\n" +
                "                return t.default\n" +
                "            } : function () {\n" +
                "                return t\n" +
                "            };\n" +
                "            return n.d(e, \"a\", e), e\n" +
                "        }, n.o = function (t, e) {\n" +
                "            return Object.prototype.hasOwnProperty.call(t, e)\n" +
                "        }, n.p = \"/assets/\", n(n.s = 53)\n" +
                "    }([\n" +
                "        function (t, e) {\n" +
                "            var n = t.exports = \"undefined\" != typeof window && window.Math == Math ? window : \"undefined\" != typeof self && self.Math == Math ? self : Function(\"return this\")();\n" +
                "            \"number\" == typeof __g && (__g = n)\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(44)(\"wks\"),\n" +
                "                o = n(18),\n" +
                "                i = n(0).Symbol,\n" +
                "                c = \"function\" == typeof i;\n" +
                "            (t.exports = function (t) {\n" +
                "                return r[t] || (r[t] = c && i[t] || (c ? i : o)(\"Symbol.\" + t))\n" +
                "            }).store = r\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t) {\n" +
                "                return \"object\" == typeof t ? null !== t : \"function\" == typeof t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(2);\n" +
                "            t.exports = function (t) {\n" +
                "                if (!r(t)) throw TypeError(t + \" is not an object!\");\n" +
                "                return t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            t.exports = !n(16)(function () {\n" +
                "                return 7 != Object.defineProperty({}, \"a\", {\n" +
                "                    get: function () {\n" +
                "                        return 7\n" +
                "                    }\n" +
                "                }).a\n" +
                "            })\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n = t.exports = {\n" +
                "                version: \"2.5.4\"\n" +
                "            };\n" +
                "            \"number\" == typeof __e && (__e = n)\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t) {\n" +
                "                if (\"function\" != typeof t) throw TypeError(t + \" is not a function!\");\n" +
                "                return t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(6);\n" +
                "            t.exports = function (t, e, n) {\n" +
                "                if (r(t), void 0 === e) return t;\n" +
                "                switch (n) {\n" +
                "                case 1:\n" +
                "                    return function (n) {\n" +
                "                        return t.call(e, n)\n" +
                "                    };\n" +
                "                case 2:\n" +
                "                    return function (n, r) {\n" +
                "                        return t.call(e, n, r)\n" +
                "                    };\n" +
                "                case 3:\n" +
                "                    return function (n, r, o) {\n" +
                "                        return t.call(e, n, r, o)\n" +
                "                    }\n" +
                "                }\n" +
                "                return function () {\n" +
                "                    return t.apply(e, arguments)\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(3),\n" +
                "                o = n(42),\n" +
                "                i = n(41),\n" +
                "                c = Object.defineProperty;\n" +
                "            e.f = n(4) ? Object.defineProperty : function (t, e, n) {\n" +
                "                if (r(t), e = i(e, !0), r(n), o) try {\n" +
                "                    return c(t, e, n)\n" +
                "                } catch (t) {}\n" +
                "                if (\"get\" in n || \"set\" in n) throw TypeError(\"Accessors not supported!\");\n" +
                "                return \"value\" in n && (t[e] = n.value), t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n = {}.toString;\n" +
                "            t.exports = function (t) {\n" +
                "                return n.call(t).slice(8, -1)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            var r = n(6);\n" +
                "            t.exports.f = function (t) {\n" +
                "                return new function (t) {\n" +
                "                    var e, n;\n" +
                "                    this.promise = new t(function (t, r) {\n" +
                "                        if (void 0 !== e || void 0 !== n) throw TypeError(\"Bad Promise constructor\");\n" +
                "                        e = t, n = r\n" +
                "                    }), this.resolve = r(e), this.reject = r(n)\n" +
                "                }(t)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r, o, i, c = n(7),\n" +
                "                u = n(31),\n" +
                "                a = n(30),\n" +
                "                s = n(15),\n" +
                "                f = n(0),\n" +
                "                l = f.process,\n" +
                "                d = f.setImmediate,\n" +
                "                p = f.clearImmediate,\n" +
                "                v = f.MessageChannel,\n" +
                "                h = f.Dispatch,\n" +
                "                y = 0,\n" +
                "                _ = {},\n" +
                "                m = function () {\n" +
                "                    var t = +this;\n" +
                "                    if (_.hasOwnProperty(t)) {\n" +
                "                        var e = _[t];\n" +
                "                        delete _[t], e()\n" +
                "                    }\n" +
                "                },\n" +
                "                g = function (t) {\n" +
                "                    m.call(t.data)\n" +
                "                };\n" +
                "            d && p || (d = function (t) {\n" +
                "                for (var e = [], n = 1; arguments.length > n;) e.push(arguments[n++]);\n" +
                "                return _[++y] = function () {\n" +
                "                    u(\"function\" == typeof t ? t : Function(t), e)\n" +
                "                }, r(y), y\n" +
                "            }, p = function (t) {\n" +
                "                delete _[t]\n" +
                "            }, \"process\" == n(9)(l) ? r = function (t) {\n" +
                "                l.nextTick(c(m, t, 1))\n" +
                "            } : h && h.now ? r = function (t) {\n" +
                "                h.now(c(m, t, 1))\n" +
                "            } : v ? (i = (o = new v).port2, o.port1.onmessage = g, r = c(i.postMessage, i, 1)) : f.addEventListener && \"function\" == typeof postMessage && !f.importScripts ? (r = function (t) {\n" +
                "                f.postMessage(t + \"\", \"*\")\n" +
                "            }, f.addEventListener(\"message\", g, !1)) : r = \"onreadystatechange\" in s(\"script\") ? function (t) {\n" +
                "                a.appendChild(s(\"script\")).onreadystatechange = function () {\n" +
                "                    a.removeChild(this), m.call(t)\n" +
                "                }\n" +
                "            } : function (t) {\n" +
                "                setTimeout(c(m, t, 1), 0)\n" +
                "            }), t.exports = {\n" +
                "                set: d,\n" +
                "                clear: p\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = {}\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n = {}.hasOwnProperty;\n" +
                "            t.exports = function (t, e) {\n" +
                "                return n.call(t, e)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(0),\n" +
                "                o = n(17),\n" +
                "                i = n(13),\n" +
                "                c = n(18)(\"src\"),\n" +
                "                u = Function.toString,\n" +
                "                a = (\"\" + u).split(\"toString\");\n" +
                "            n(5).inspectSource = function (t) {\n" +
                "                return u.call(t)\n" +
                "            }, (t.exports = function (t, e, n, u) {\n" +
                "                var s = \"function\" == typeof n;\n" +
                "                s && (i(n, \"name\") || o(n, \"name\", e)), t[e] !== n && (s && (i(n, c) || o(n, c, t[e] ? \"\" + t[e] : a.join(String(e)))), t === r ? t[e] = n : u ? t[e] ? t[e] = n : o(t, e, n) : (delete t[e], o(t, e, n)))\n" +
                "            })(Function.prototype, \"toString\", function () {\n" +
                "                return \"function\" == typeof this && this[c] || u.call(this)\n" +
                "            })\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(2),\n" +
                "                o = n(0).document,\n" +
                "                i = r(o) && r(o.createElement);\n" +
                "            t.exports = function (t) {\n" +
                "                return i ? o.createElement(t) : {}\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t) {\n" +
                "                try {\n" +
                "                    return !!t()\n" +
                "                } catch (t) {\n" +
                "                    return !0\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(8),\n" +
                "                o = n(40);\n" +
                "            t.exports = n(4) ? function (t, e, n) {\n" +
                "                return r.f(t, e, o(1, n))\n" +
                "            } : function (t, e, n) {\n" +
                "                return t[e] = n, t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n = 0,\n" +
                "                r = Math.random();\n" +
                "            t.exports = function (t) {\n" +
                "                return \"Symbol(\".concat(void 0 === t ? \"\" : t, \")_\", (++n + r).toString(36))\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(9),\n" +
                "                o = n(1)(\"toStringTag\"),\n" +
                "                i = \"Arguments\" == r(function () {\n" +
                "                    return arguments\n" +
                "                }());\n" +
                "            t.exports = function (t) {\n" +
                "                var e, n, c;\n" +
                "                return void 0 === t ? \"Undefined\" : null === t ? \"Null\" : \"string\" == typeof (n = function (t, e) {\n" +
                "                    try {\n" +
                "                        return t[e]\n" +
                "                    } catch (t) {}\n" +
                "                }(e = Object(t), o)) ? n : i ? r(e) : \"Object\" == (c = r(e)) && \"function\" == typeof e.callee ? \"Arguments\" : c\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            });\n" +
                "            var r, o = n(21),\n" +
                "                i = (r = o) && r.__esModule ? r : {\n" +
                "                    default: r\n" +
                "                };\n" +
                "            var c = \"__jsExec_init__:\",\n" +
                "                u = \"__jsExec__:\",\n" +
                "                k = 0;\n" +
                "\n" +
                "            function a(t, e, n) {\n" +
                "                var r = arguments.length > 3 && void 0 !== arguments[3] ? arguments[3] : null,\n" +
                "                    o = void 0;\n" +
                "                return window._nativeWindow ? (console.log(\"====\", \"have _nativeWindow\"), o = window._nativeWindow.exec(t, e, JSON.stringify(n), r, k)) : (console.log(\"====\", \"have _nativeWindow\"), o = prompt(JSON.stringify(n), u + JSON.stringify([t, e, r, k]))), o\n" +
                "            }\n" +
                "            e.default = {\n" +
                "                init: function () {\n" +
                "                    return k = +prompt(\"\", c + \"\")\n" +
                "                }, androidExec: function (t, e) {\n" +
                "                    var n = arguments.length > 2 && void 0 !== arguments[2] ? arguments[2] : {},\n" +
                "                        r = arguments[3];\n" +
                "                    console.log(\"androidExec\", t, e);\n" +
                "                    var o = i.default.getID();\n" +
                "                    return a(t, e, n, o), new Promise(function (t, e) {\n" +
                "                        console.log(\"put callbackId=\" + o + \"  cb=\" + r), i.default.push({\n" +
                "                            callback: r,\n" +
                "                            resolve: t,\n" +
                "                            reject: e\n" +
                "                        })\n" +
                "                    })\n" +
                "                }, androidExecSync: function (t, e) {\n" +
                "                    var n = arguments.length > 2 && void 0 !== arguments[2] ? arguments[2] : {};\n" +
                "                    console.log(\"androidExec\", t, e);\n" +
                "                    var r = a(t, e, n);\n" +
                "                    try {\n" +
                "                        return JSON.parse(r)\n" +
                "                    } catch (t) {\n" +
                "                        return r\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "\n" +
                "            function r(t) {\n" +
                "                if (Array.isArray(t)) {\n" +
                "                    for (var e = 0, n = Array(t.length); e < t.length; e++) n[e] = t[e];\n" +
                "                    return n\n" +
                "                }\n" +
                "                return Array.from(t)\n" +
                "            }\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            });\n" +
                "            var o = Math.ceil(1e4 * Math.random()),\n" +
                "                i = {},\n" +
                "                c = {\n" +
                "                    NO_RESULT: 0,\n" +
                "                    OK: 1,\n" +
                "                    CLASS_NOT_FOUND_EXCEPTION: 2,\n" +
                "                    ILLEGAL_ACCESS_EXCEPTION: 3,\n" +
                "                    INSTANTIATION_EXCEPTION: 4,\n" +
                "                    MALFORMED_URL_EXCEPTION: 5,\n" +
                "                    IO_EXCEPTION: 6,\n" +
                "                    INVALID_ACTION: 7,\n" +
                "                    JSON_EXCEPTION: 8,\n" +
                "                    ERROR: 9\n" +
                "                };\n" +
                "            e.default = {\n" +
                "                push: function (t) {\n" +
                "                    i[o++] = t\n" +
                "                }, callbackFromNative: function (t, e, n) {\n" +
                "                    var o = arguments.length > 3 && void 0 !== arguments[3] ? arguments[3] : [],\n" +
                "                        u = arguments[4];\n" +
                "                    console.log(\"\u56de\u8c03\u53c2\u6570\u4e3a\", o), o && o.forEach(function (t, e) {\n" +
                "                        try {\n" +
                "                            o[e] = JSON.parse(t)\n" +
                "                        } catch (n) {\n" +
                "                            o[e] = t\n" +
                "                        }\n" +
                "                    });\n" +
                "                    try {\n" +
                "                        var a = i[t],\n" +
                "                            s = a.callback,\n" +
                "                            f = a.resolve,\n" +
                "                            l = a.reject;\n" +
                "                        n !== c.OK ? (l && l(n), s && s.apply(void 0, [n].concat(r(o)))) : (f && f.apply(void 0, r(o)), s && s.apply(void 0, [null].concat(r(o)))), u || delete i[t]\n" +
                "                    } catch (n) {\n" +
                "                        var d = \"Error in  \" + (e ? \"Success\" : \"Error\") + \"  callbackId:  \" + t + \"  :  \" + n;\n" +
                "                        throw console.log(d), n\n" +
                "                    }\n" +
                "                }, getID: function () {\n" +
                "                    return o\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            (function (t) {\n" +
                "                Object.defineProperty(e, \"__esModule\", {\n" +
                "                    value: !0\n" +
                "                });\n" +
                "                var n, r = void 0,\n" +
                "                    o = document.getElementsByTagName(\"head\")[0],\n" +
                "                    i = {},\n" +
                "                    c = {},\n" +
                "                    u = {},\n" +
                "                    a = {},\n" +
                "                    s = {},\n" +
                "                    f = {},\n" +
                "                    l = function (t, e, n) {\n" +
                "                        for (var c = [], u = 0, l = t.length; u < l; u++) {\n" +
                "                            var d = t[u];\n" +
                "                            (i[d] || (i[d] = [])).push(e);\n" +
                "                            var p, v = s[d] || s[d + \".js\"] || {},\n" +
                "                                h = v.pkg;\n" +
                "                            p = h ? f[h].url || f[h].uri : v.url || v.uri || d, c.push({\n" +
                "                                id: d,\n" +
                "                                url: p\n" +
                "                            })\n" +
                "                        }! function (t, e) {\n" +
                "                            for (var n = document.createDocumentFragment(), i = 0, c = t.length; i < c; i++) {\n" +
                "                                var u = t[i].id,\n" +
                "                                    s = t[i].url;\n" +
                "                                if (!(s in a)) {\n" +
                "                                    a[s] = !0;\n" +
                "                                    var f = document.createElement(\"script\");\n" +
                "                                    e && function (t, n) {\n" +
                "                                        var o = setTimeout(function () {\n" +
                "                                            e(n)\n" +
                "                                        }, r.timeout);\n" +
                "                                        t.onerror = function () {\n" +
                "                                            clearTimeout(o), e(n)\n" +
                "                                        };\n" +
                "                                        var i = function () {\n" +
                "                                            clearTimeout(o)\n" +
                "                                        };\n" +
                "                                        \"onload\" in t ? t.onload = i : t.onreadystatechange = function () {\n" +
                "                                            \"loaded\" !== this.readyState && \"complete\" !== this.readyState || i()\n" +
                "                                        }\n" +
                "                                    }(f, u), f.type = \"text/javascript\", f.src = s, n.appendChild(f)\n" +
                "                                }\n" +
                "                            }\n" +
                "                            o.appendChild(n)\n" +
                "                        }(c, n)\n" +
                "                    };\n" +
                "                n = function (t, e) {\n" +
                "                    t = t.replace(/\\.js$/i, \"\"), c[t] = e;\n" +
                "                    var n = i[t];\n" +
                "                    if (n) {\n" +
                "                        for (var r = 0, o = n.length; r < o; r++) n[r]();\n" +
                "                        delete i[t]\n" +
                "                    }\n" +
                "                }, (r = function (t) {\n" +
                "                    if (t && t.splice) return r.async.apply(this, arguments);\n" +
                "                    t = r.alias(t);\n" +
                "                    var e = u[t];\n" +
                "                    if (e) return e.exports;\n" +
                "                    var n = c[t];\n" +
                "                    if (!n) throw \"[ModJS] Cannot find module `\" + t + \"`\";\n" +
                "                    e = u[t] = {\n" +
                "                        exports: {}\n" +
                "                    };\n" +
                "                    var o = \"function\" == typeof n ? n.apply(e, [r, e.exports, e]) : n;\n" +
                "                    return o && (e.exports = o), e.exports\n" +
                "                }).async = function (e, n, o) {\n" +
                "                    \"string\" == typeof e && (e = [e]);\n" +
                "                    var i = {},\n" +
                "                        u = 0,\n" +
                "                        a = [];\n" +
                "\n" +
                "                    function f() {\n" +
                "                        if (0 == u--) {\n" +
                "                            for (var o = [], i = 0, c = e.length; i < c; i++) o[i] = r(e[i]);\n" +
                "                            n && n.apply(t, o)\n" +
                "                        }\n" +
                "                    }! function t(e) {\n" +
                "                        for (var n, o = 0, f = e.length; o < f; o++) {\n" +
                "                            var l = r.alias(e[o]);\n" +
                "                            l in i || (i[l] = !0, l in c ? (n = s[l] || s[l + \".js\"]) && \"deps\" in n && t(n.deps) : (a.push(l), u++, (n = s[l] || s[l + \".js\"]) && \"deps\" in n && t(n.deps)))\n" +
                "                        }\n" +
                "                    }(e), l(a, f, o), f()\n" +
                "                }, r.ensure = function (t, e) {\n" +
                "                    r.async(t, function () {\n" +
                "                        e && e.call(this, r)\n" +
                "                    })\n" +
                "                }, r.resourceMap = function (t) {\n" +
                "                    var e, n;\n" +
                "                    for (e in n = t.res) n.hasOwnProperty(e) && (s[e] = n[e]);\n" +
                "                    for (e in n = t.pkg) n.hasOwnProperty(e) && (f[e] = n[e])\n" +
                "                }, r.loadJs = function (t) {\n" +
                "                    if (!(t in a)) {\n" +
                "                        a[t] = !0;\n" +
                "                        var e = document.createElement(\"script\");\n" +
                "                        e.type = \"text/javascript\", e.src = t, o.appendChild(e)\n" +
                "                    }\n" +
                "                }, r.alias = function (t) {\n" +
                "                    return t.replace(/\\.js$/i, \"\")\n" +
                "                }, r.timeout = 5e3, e.default = {\n" +
                "                    require: r,\n" +
                "                    define: n\n" +
                "                }\n" +
                "            }).call(this, n(51))\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(1)(\"iterator\"),\n" +
                "                o = !1;\n" +
                "            try {\n" +
                "                var i = [7][r]();\n" +
                "                i.return = function () {\n" +
                "                    o = !0\n" +
                "                }, Array.from(i, function () {\n" +
                "                    throw 2\n" +
                "                })\n" +
                "            } catch (t) {}\n" +
                "            t.exports = function (t, e) {\n" +
                "                if (!e && !o) return !1;\n" +
                "                var n = !1;\n" +
                "                try {\n" +
                "                    var i = [7],\n" +
                "                        c = i[r]();\n" +
                "                    c.next = function () {\n" +
                "                        return {\n" +
                "                            done: n = !0\n" +
                "                        }\n" +
                "                    }, i[r] = function () {\n" +
                "                        return c\n" +
                "                    }, t(i)\n" +
                "                } catch (t) {}\n" +
                "                return n\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            var r = n(0),\n" +
                "                o = n(8),\n" +
                "                i = n(4),\n" +
                "                c = n(1)(\"species\");\n" +
                "            t.exports = function (t) {\n" +
                "                var e = r[t];\n" +
                "                i && e && !e[c] && o.f(e, c, {\n" +
                "                    configurable: !0,\n" +
                "                    get: function () {\n" +
                "                        return this\n" +
                "                    }\n" +
                "                })\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(8).f,\n" +
                "                o = n(13),\n" +
                "                i = n(1)(\"toStringTag\");\n" +
                "            t.exports = function (t, e, n) {\n" +
                "                t && !o(t = n ? t : t.prototype, i) && r(t, i, {\n" +
                "                    configurable: !0,\n" +
                "                    value: e\n" +
                "                })\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(14);\n" +
                "            t.exports = function (t, e, n) {\n" +
                "                for (var o in e) r(t, o, e[o], n);\n" +
                "                return t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(3),\n" +
                "                o = n(2),\n" +
                "                i = n(10);\n" +
                "            t.exports = function (t, e) {\n" +
                "                if (r(t), o(e) && e.constructor === t) return e;\n" +
                "                var n = i.f(t);\n" +
                "                return (0, n.resolve)(e), n.promise\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t) {\n" +
                "                try {\n" +
                "                    return {\n" +
                "                        e: !1,\n" +
                "                        v: t()\n" +
                "                    }\n" +
                "                } catch (t) {\n" +
                "                    return {\n" +
                "                        e: !0,\n" +
                "                        v: t\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(0),\n" +
                "                o = n(11).set,\n" +
                "                i = r.MutationObserver || r.WebKitMutationObserver,\n" +
                "                c = r.process,\n" +
                "                u = r.Promise,\n" +
                "                a = \"process\" == n(9)(c);\n" +
                "            t.exports = function () {\n" +
                "                var t, e, n, s = function () {\n" +
                "                    var r, o;\n" +
                "                    for (a && (r = c.domain) && r.exit(); t;) {\n" +
                "                        o = t.fn, t = t.next;\n" +
                "                        try {\n" +
                "                            o()\n" +
                "                        } catch (r) {\n" +
                "                            throw t ? n() : e = void 0, r\n" +
                "                        }\n" +
                "                    }\n" +
                "                    e = void 0, r && r.enter()\n" +
                "                };\n" +
                "                if (a) n = function () {\n" +
                "                    c.nextTick(s)\n" +
                "                };\n" +
                "                else if (!i || r.navigator && r.navigator.standalone)\n" +
                "                    if (u && u.resolve) {\n" +
                "                        var f = u.resolve();\n" +
                "                        n = function () {\n" +
                "                            f.then(s)\n" +
                "                        }\n" +
                "                    } else n = function () {\n" +
                "                        o.call(r, s)\n" +
                "                    };\n" +
                "                else {\n" +
                "                    var l = !0,\n" +
                "                        d = document.createTextNode(\"\");\n" +
                "                    new i(s).observe(d, {\n" +
                "                        characterData: !0\n" +
                "                    }), n = function () {\n" +
                "                        d.data = l = !l\n" +
                "                    }\n" +
                "                }\n" +
                "                return function (r) {\n" +
                "                    var o = {\n" +
                "                        fn: r,\n" +
                "                        next: void 0\n" +
                "                    };\n" +
                "                    e && (e.next = o), t || (t = o, n()), e = o\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(0).document;\n" +
                "            t.exports = r && r.documentElement\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t, e, n) {\n" +
                "                var r = void 0 === n;\n" +
                "                switch (e.length) {\n" +
                "                case 0:\n" +
                "                    return r ? t() : t.call(n);\n" +
                "                case 1:\n" +
                "                    return r ? t(e[0]) : t.call(n, e[0]);\n" +
                "                case 2:\n" +
                "                    return r ? t(e[0], e[1]) : t.call(n, e[0], e[1]);\n" +
                "                case 3:\n" +
                "                    return r ? t(e[0], e[1], e[2]) : t.call(n, e[0], e[1], e[2]);\n" +
                "                case 4:\n" +
                "                    return r ? t(e[0], e[1], e[2], e[3]) : t.call(n, e[0], e[1], e[2], e[3])\n" +
                "                }\n" +
                "                return t.apply(n, e)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(3),\n" +
                "                o = n(6),\n" +
                "                i = n(1)(\"species\");\n" +
                "            t.exports = function (t, e) {\n" +
                "                var n, c = r(t).constructor;\n" +
                "                return void 0 === c || void 0 == (n = r(c)[i]) ? e : o(n)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(19),\n" +
                "                o = n(1)(\"iterator\"),\n" +
                "                i = n(12);\n" +
                "            t.exports = n(5).getIteratorMethod = function (t) {\n" +
                "                if (void 0 != t) return t[o] || t[\"@@iterator\"] || i[r(t)]\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n = Math.ceil,\n" +
                "                r = Math.floor;\n" +
                "            t.exports = function (t) {\n" +
                "                return isNaN(t = +t) ? 0 : (t > 0 ? r : n)(t)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(34),\n" +
                "                o = Math.min;\n" +
                "            t.exports = function (t) {\n" +
                "                return t > 0 ? o(r(t), 9007199254740991) : 0\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(12),\n" +
                "                o = n(1)(\"iterator\"),\n" +
                "                i = Array.prototype;\n" +
                "            t.exports = function (t) {\n" +
                "                return void 0 !== t && (r.Array === t || i[o] === t)\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(3);\n" +
                "            t.exports = function (t, e, n, o) {\n" +
                "                try {\n" +
                "                    return o ? e(r(n)[0], n[1]) : e(n)\n" +
                "                } catch (e) {\n" +
                "                    var i = t.return;\n" +
                "                    throw void 0 !== i && r(i.call(t)), e\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(7),\n" +
                "                o = n(37),\n" +
                "                i = n(36),\n" +
                "                c = n(3),\n" +
                "                u = n(35),\n" +
                "                a = n(33),\n" +
                "                s = {},\n" +
                "                f = {};\n" +
                "            (e = t.exports = function (t, e, n, l, d) {\n" +
                "                var p, v, h, y, _ = d ? function () {\n" +
                "                        return t\n" +
                "                    } : a(t),\n" +
                "                    m = r(n, l, e ? 2 : 1),\n" +
                "                    g = 0;\n" +
                "                if (\"function\" != typeof _) throw TypeError(t + \" is not iterable!\");\n" +
                "                if (i(_)) {\n" +
                "                    for (p = u(t.length); p > g; g++)\n" +
                "                        if ((y = e ? m(c(v = t[g])[0], v[1]) : m(t[g])) === s || y === f) return y\n" +
                "                } else\n" +
                "                    for (h = _.call(t); !(v = h.next()).done;)\n" +
                "                        if ((y = o(h, m, v.value, e)) === s || y === f) return y\n" +
                "            }).BREAK = s, e.RETURN = f\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t, e, n, r) {\n" +
                "                if (!(t instanceof e) || void 0 !== r && r in t) throw TypeError(n + \": incorrect invocation!\");\n" +
                "                return t\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = function (t, e) {\n" +
                "                return {\n" +
                "                    enumerable: !(1 & t),\n" +
                "                    configurable: !(2 & t),\n" +
                "                    writable: !(4 & t),\n" +
                "                    value: e\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(2);\n" +
                "            t.exports = function (t, e) {\n" +
                "                if (!r(t)) return t;\n" +
                "                var n, o;\n" +
                "                if (e && \"function\" == typeof (n = t.toString) && !r(o = n.call(t))) return o;\n" +
                "                if (\"function\" == typeof (n = t.valueOf) && !r(o = n.call(t))) return o;\n" +
                "                if (!e && \"function\" == typeof (n = t.toString) && !r(o = n.call(t))) return o;\n" +
                "                throw TypeError(\"Can't convert object to primitive value\")\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            t.exports = !n(4) && !n(16)(function () {\n" +
                "                return 7 != Object.defineProperty(n(15)(\"div\"), \"a\", {\n" +
                "                    get: function () {\n" +
                "                        return 7\n" +
                "                    }\n" +
                "                }).a\n" +
                "            })\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(0),\n" +
                "                o = n(5),\n" +
                "                i = n(17),\n" +
                "                c = n(14),\n" +
                "                u = n(7),\n" +
                "                a = function (t, e, n) {\n" +
                "                    var s, f, l, d, p = t & a.F,\n" +
                "                        v = t & a.G,\n" +
                "                        h = t & a.S,\n" +
                "                        y = t & a.P,\n" +
                "                        _ = t & a.B,\n" +
                "                        m = v ? r : h ? r[e] || (r[e] = {}) : (r[e] || {}).prototype,\n" +
                "                        g = v ? o : o[e] || (o[e] = {}),\n" +
                "                        x = g.prototype || (g.prototype = {});\n" +
                "                    for (s in v && (n = e), n) l = ((f = !p && m && void 0 !== m[s]) ? m : n)[s], d = _ && f ? u(l, r) : y && \"function\" == typeof l ? u(Function.call, l) : l, m && c(m, s, l, t & a.U), g[s] != l && i(g, s, d), y && x[s] != l && (x[s] = l)\n" +
                "                };\n" +
                "            r.core = o, a.F = 1, a.G = 2, a.S = 4, a.P = 8, a.B = 16, a.W = 32, a.U = 64, a.R = 128, t.exports = a\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            var r = n(0),\n" +
                "                o = r[\"__core-js_shared__\"] || (r[\"__core-js_shared__\"] = {});\n" +
                "            t.exports = function (t) {\n" +
                "                return o[t] || (o[t] = {})\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            t.exports = !1\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            var r, o, i, c, u = n(45),\n" +
                "                a = n(0),\n" +
                "                s = n(7),\n" +
                "                f = n(19),\n" +
                "                l = n(43),\n" +
                "                d = n(2),\n" +
                "                p = n(6),\n" +
                "                v = n(39),\n" +
                "                h = n(38),\n" +
                "                y = n(32),\n" +
                "                _ = n(11).set,\n" +
                "                m = n(29)(),\n" +
                "                g = n(10),\n" +
                "                x = n(28),\n" +
                "                w = n(27),\n" +
                "                E = a.TypeError,\n" +
                "                b = a.process,\n" +
                "                S = a.Promise,\n" +
                "                j = \"process\" == f(b),\n" +
                "                O = function () {},\n" +
                "                P = o = g.f,\n" +
                "                N = !! function () {\n" +
                "                    try {\n" +
                "                        var t = S.resolve(1),\n" +
                "                            e = (t.constructor = {})[n(1)(\"species\")] = function (t) {\n" +
                "                                t(O, O)\n" +
                "                            };\n" +
                "                        return (j || \"function\" == typeof PromiseRejectionEvent) && t.then(O) instanceof e\n" +
                "                    } catch (t) {}\n" +
                "                }(),\n" +
                "                I = function (t) {\n" +
                "                    var e;\n" +
                "                    return !(!d(t) || \"function\" != typeof (e = t.then)) && e\n" +
                "                },\n" +
                "                M = function (t, e) {\n" +
                "                    if (!t._n) {\n" +
                "                        t._n = !0;\n" +
                "                        var n = t._c;\n" +
                "                        m(function () {\n" +
                "                            for (var r = t._v, o = 1 == t._s, i = 0, c = function (e) {\n" +
                "                                var n, i, c, u = o ? e.ok : e.fail,\n" +
                "                                    a = e.resolve,\n" +
                "                                    s = e.reject,\n" +
                "                                    f = e.domain;\n" +
                "                                try {\n" +
                "                                    u ? (o || (2 == t._h && A(t), t._h = 1), !0 === u ? n = r : (f && f.enter(), n = u(r), f && (f.exit(), c = !0)), n === e.promise ? s(E(\"Promise-chain cycle\")) : (i = I(n)) ? i.call(n, a, s) : a(n)) : s(r)\n" +
                "                                } catch (t) {\n" +
                "                                    f && !c && f.exit(), s(t)\n" +
                "                                }\n" +
                "                            }; n.length > i;) c(n[i++]);\n" +
                "                            t._c = [], t._n = !1, e && !t._h && T(t)\n" +
                "                        })\n" +
                "                    }\n" +
                "                },\n" +
                "                T = function (t) {\n" +
                "                    _.call(a, function () {\n" +
                "                        var e, n, r, o = t._v,\n" +
                "                            i = C(t);\n" +
                "                        if (i && (e = x(function () {\n" +
                "                            j ? b.emit(\"unhandledRejection\", o, t) : (n = a.onunhandledrejection) ? n({\n" +
                "                                promise: t,\n" +
                "                                reason: o\n" +
                "                            }) : (r = a.console) && r.error && r.error(\"Unhandled promise rejection\", o)\n" +
                "                        }), t._h = j || C(t) ? 2 : 1), t._a = void 0, i && e.e) throw e.v\n" +
                "                    })\n" +
                "                },\n" +
                "                C = function (t) {\n" +
                "                    return 1 !== t._h && 0 === (t._a || t._c).length\n" +
                "                },\n" +
                "                A = function (t) {\n" +
                "                    _.call(a, function () {\n" +
                "                        var e;\n" +
                "                        j ? b.emit(\"rejectionHandled\", t) : (e = a.onrejectionhandled) && e({\n" +
                "                            promise: t,\n" +
                "                            reason: t._v\n" +
                "                        })\n" +
                "                    })\n" +
                "                },\n" +
                "                k = function (t) {\n" +
                "                    var e = this;\n" +
                "                    e._d || (e._d = !0, (e = e._w || e)._v = t, e._s = 2, e._a || (e._a = e._c.slice()), M(e, !0))\n" +
                "                },\n" +
                "                F = function (t) {\n" +
                "                    var e, n = this;\n" +
                "                    if (!n._d) {\n" +
                "                        n._d = !0, n = n._w || n;\n" +
                "                        try {\n" +
                "                            if (n === t) throw E(\"Promise can't be resolved itself\");\n" +
                "                            (e = I(t)) ? m(function () {\n" +
                "                                var r = {\n" +
                "                                    _w: n,\n" +
                "                                    _d: !1\n" +
                "                                };\n" +
                "                                try {\n" +
                "                                    e.call(t, s(F, r, 1), s(k, r, 1))\n" +
                "                                } catch (t) {\n" +
                "                                    k.call(r, t)\n" +
                "                                }\n" +
                "                            }): (n._v = t, n._s = 1, M(n, !1))\n" +
                "                        } catch (t) {\n" +
                "                            k.call({\n" +
                "                                _w: n,\n" +
                "                                _d: !1\n" +
                "                            }, t)\n" +
                "                        }\n" +
                "                    }\n" +
                "                };\n" +
                "            N || (S = function (t) {\n" +
                "                v(this, S, \"Promise\", \"_h\"), p(t), r.call(this);\n" +
                "                try {\n" +
                "                    t(s(F, this, 1), s(k, this, 1))\n" +
                "                } catch (t) {\n" +
                "                    k.call(this, t)\n" +
                "                }\n" +
                "            }, (r = function (t) {\n" +
                "                this._c = [], this._a = void 0, this._s = 0, this._d = !1, this._v = void 0, this._h = 0, this._n = !1\n" +
                "            }).prototype = n(26)(S.prototype, {\n" +
                "                then: function (t, e) {\n" +
                "                        var n = P(y(this, S));\n" +
                "                        return n.ok = \"function\" != typeof t || t, n.fail = \"function\" == typeof e && e, n.domain = j ? b.domain : void 0, this._c.push(n), this._a && this._a.push(n), this._s && M(this, !1), n.promise\n" +
                "                    },\n" +
                "                    catch: function (t) {\n" +
                "                        return this.then(void 0, t)\n" +
                "                    }\n" +
                "            }), i = function () {\n" +
                "                var t = new r;\n" +
                "                this.promise = t, this.resolve = s(F, t, 1), this.reject = s(k, t, 1)\n" +
                "            }, g.f = P = function (t) {\n" +
                "                return t === S || t === c ? new i(t) : o(t)\n" +
                "            }), l(l.G + l.W + l.F * !N, {\n" +
                "                Promise: S\n" +
                "            }), n(25)(S, \"Promise\"), n(24)(\"Promise\"), c = n(5).Promise, l(l.S + l.F * !N, \"Promise\", {\n" +
                "                reject: function (t) {\n" +
                "                    var e = P(this);\n" +
                "                    return (0, e.reject)(t), e.promise\n" +
                "                }\n" +
                "            }), l(l.S + l.F * (u || !N), \"Promise\", {\n" +
                "                resolve: function (t) {\n" +
                "                    return w(u && this === c ? S : this, t)\n" +
                "                }\n" +
                "            }), l(l.S + l.F * !(N && n(23)(function (t) {\n" +
                "                S.all(t).catch(O)\n" +
                "            })), \"Promise\", {\n" +
                "                all: function (t) {\n" +
                "                    var e = this,\n" +
                "                        n = P(e),\n" +
                "                        r = n.resolve,\n" +
                "                        o = n.reject,\n" +
                "                        i = x(function () {\n" +
                "                            var n = [],\n" +
                "                                i = 0,\n" +
                "                                c = 1;\n" +
                "                            h(t, !1, function (t) {\n" +
                "                                var u = i++,\n" +
                "                                    a = !1;\n" +
                "                                n.push(void 0), c++, e.resolve(t).then(function (t) {\n" +
                "                                    a || (a = !0, n[u] = t, --c || r(n))\n" +
                "                                }, o)\n" +
                "                            }), --c || r(n)\n" +
                "                        });\n" +
                "                    return i.e && o(i.v), n.promise\n" +
                "                }, race: function (t) {\n" +
                "                    var e = this,\n" +
                "                        n = P(e),\n" +
                "                        r = n.reject,\n" +
                "                        o = x(function () {\n" +
                "                            h(t, !1, function (t) {\n" +
                "                                e.resolve(t).then(n.resolve, r)\n" +
                "                            })\n" +
                "                        });\n" +
                "                    return o.e && r(o.v), n.promise\n" +
                "                }\n" +
                "            })\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            var r = Object.prototype.hasOwnProperty,\n" +
                "                o = \"~\";\n" +
                "\n" +
                "            function i() {}\n" +
                "\n" +
                "            function c(t, e, n, r, i) {\n" +
                "                if (\"function\" != typeof n) throw new TypeError(\"The listener must be a function\");\n" +
                "                var c = new function (t, e, n) {\n" +
                "                        this.fn = t, this.context = e, this.once = n || !1\n" +
                "                    }(n, r || t, i),\n" +
                "                    u = o ? o + e : e;\n" +
                "                return t._events[u] ? t._events[u].fn ? t._events[u] = [t._events[u], c] : t._events[u].push(c) : (t._events[u] = c, t._eventsCount++), t\n" +
                "            }\n" +
                "\n" +
                "            function u(t, e) {\n" +
                "                0 == --t._eventsCount ? t._events = new i : delete t._events[e]\n" +
                "            }\n" +
                "\n" +
                "            function a() {\n" +
                "                this._events = new i, this._eventsCount = 0\n" +
                "            }\n" +
                "            Object.create && (i.prototype = Object.create(null), (new i).__proto__ || (o = !1)), a.prototype.eventNames = function () {\n" +
                "                var t, e, n = [];\n" +
                "                if (0 === this._eventsCount) return n;\n" +
                "                for (e in t = this._events) r.call(t, e) && n.push(o ? e.slice(1) : e);\n" +
                "                return Object.getOwnPropertySymbols ? n.concat(Object.getOwnPropertySymbols(t)) : n\n" +
                "            }, a.prototype.listeners = function (t) {\n" +
                "                var e = o ? o + t : t,\n" +
                "                    n = this._events[e];\n" +
                "                if (!n) return [];\n" +
                "                if (n.fn) return [n.fn];\n" +
                "                for (var r = 0, i = n.length, c = new Array(i); r < i; r++) c[r] = n[r].fn;\n" +
                "                return c\n" +
                "            }, a.prototype.listenerCount = function (t) {\n" +
                "                var e = o ? o + t : t,\n" +
                "                    n = this._events[e];\n" +
                "                return n ? n.fn ? 1 : n.length : 0\n" +
                "            }, a.prototype.emit = function (t, e, n, r, i, c) {\n" +
                "                var u = o ? o + t : t;\n" +
                "                if (!this._events[u]) return !1;\n" +
                "                var a, s, f = this._events[u],\n" +
                "                    l = arguments.length;\n" +
                "                if (f.fn) {\n" +
                "                    switch (f.once && this.removeListener(t, f.fn, void 0, !0), l) {\n" +
                "                    case 1:\n" +
                "                        return f.fn.call(f.context), !0;\n" +
                "                    case 2:\n" +
                "                        return f.fn.call(f.context, e), !0;\n" +
                "                    case 3:\n" +
                "                        return f.fn.call(f.context, e, n), !0;\n" +
                "                    case 4:\n" +
                "                        return f.fn.call(f.context, e, n, r), !0;\n" +
                "                    case 5:\n" +
                "                        return f.fn.call(f.context, e, n, r, i), !0;\n" +
                "                    case 6:\n" +
                "                        return f.fn.call(f.context, e, n, r, i, c), !0\n" +
                "                    }\n" +
                "                    for (s = 1, a = new Array(l - 1); s < l; s++) a[s - 1] = arguments[s];\n" +
                "                    f.fn.apply(f.context, a)\n" +
                "                } else {\n" +
                "                    var d, p = f.length;\n" +
                "                    for (s = 0; s < p; s++) switch (f[s].once && this.removeListener(t, f[s].fn, void 0, !0), l) {\n" +
                "                    case 1:\n" +
                "                        f[s].fn.call(f[s].context);\n" +
                "                        break;\n" +
                "                    case 2:\n" +
                "                        f[s].fn.call(f[s].context, e);\n" +
                "                        break;\n" +
                "                    case 3:\n" +
                "                        f[s].fn.call(f[s].context, e, n);\n" +
                "                        break;\n" +
                "                    case 4:\n" +
                "                        f[s].fn.call(f[s].context, e, n, r);\n" +
                "                        break;\n" +
                "                    default:\n" +
                "                        if (!a)\n" +
                "                            for (d = 1, a = new Array(l - 1); d < l; d++) a[d - 1] = arguments[d];\n" +
                "                        f[s].fn.apply(f[s].context, a)\n" +
                "                    }\n" +
                "                }\n" +
                "                return !0\n" +
                "            }, a.prototype.on = function (t, e, n) {\n" +
                "                return c(this, t, e, n, !1)\n" +
                "            }, a.prototype.once = function (t, e, n) {\n" +
                "                return c(this, t, e, n, !0)\n" +
                "            }, a.prototype.removeListener = function (t, e, n, r) {\n" +
                "                var i = o ? o + t : t;\n" +
                "                if (!this._events[i]) return this;\n" +
                "                if (!e) return u(this, i), this;\n" +
                "                var c = this._events[i];\n" +
                "                if (c.fn) c.fn !== e || r && !c.once || n && c.context !== n || u(this, i);\n" +
                "                else {\n" +
                "                    for (var a = 0, s = [], f = c.length; a < f; a++)(c[a].fn !== e || r && !c[a].once || n && c[a].context !== n) && s.push(c[a]);\n" +
                "                    s.length ? this._events[i] = 1 === s.length ? s[0] : s : u(this, i)\n" +
                "                }\n" +
                "                return this\n" +
                "            }, a.prototype.removeAllListeners = function (t) {\n" +
                "                var e;\n" +
                "                return t ? (e = o ? o + t : t, this._events[e] && u(this, e)) : (this._events = new i, this._eventsCount = 0), this\n" +
                "            }, a.prototype.off = a.prototype.removeListener, a.prototype.addListener = a.prototype.on, a.prefixed = o, a.EventEmitter = a, t.exports = a\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            });\n" +
                "            var r, o = n(20),\n" +
                "                i = (r = o) && r.__esModule ? r : {\n" +
                "                    default: r\n" +
                "                };\n" +
                "            var c = \"BasePlugin\";\n" +
                "            e.default = {\n" +
                "                clearCache: function () {\n" +
                "                    i.default.androidExecSync(c, \"clearCache\")\n" +
                "                }, versionName: function () {\n" +
                "                    return i.default.androidExecSync(c, \"getVersionName\")\n" +
                "                }, versionCode: function () {\n" +
                "                    return i.default.androidExecSync(c, \"getVersionCode\")\n" +
                "                }, pluginVersion: function (t) {\n" +
                "                    return i.default.androidExecSync(t, \"getPluginVersion\")\n" +
                "                }, closePage: function () {\n" +
                "                    return i.default.androidExecSync(c, \"closePage\")\n" +
                "                }, checkIsInstalled: function (t) {\n" +
                "                    return i.default.androidExecSync(c, \"checkIsInstalled\", {\n" +
                "                        packageName: t\n" +
                "                    })\n" +
                "                }, copyClipboard: function (t) {\n" +
                "                    return i.default.androidExecSync(c, \"copyClipboard\", {\n" +
                "                        content: t\n" +
                "                    })\n" +
                "                }, showToast: function (t) {\n" +
                "                    return i.default.androidExecSync(c, \"showToast\", {\n" +
                "                        content: t\n" +
                "                    })\n" +
                "                }, getSystemInfo: function () {\n" +
                "                    return i.default.androidExecSync(c, \"getSystemInfo\")\n" +
                "                }, playAudio: function (t) {\n" +
                "                    return i.default.androidExec(c, \"playAudio\", null, t)\n" +
                "                }, playVideo: function (t) {\n" +
                "                    return i.default.androidExec(c, \"playVideo\", null, t)\n" +
                "                }, clientId: function () {\n" +
                "                    return i.default.androidExecSync(c, \"getClientId\")\n" +
                "                }, getCloudAttribute: function(t) {\n" +
                "                    return i.default.androidExecSync(c, \"getCloudAttribute\", {\n" +
                "                        key: t\n" +
                "                    })\n" +
                "                }, getCloudPropFileAttribute: function(f, t) {\n" +
                "                    return i.default.androidExecSync(c, \"getCloudPropFileAttribute\", {\n" +
                "                        file: f,\n" +
                "                        key: t\n" +
                "                    })\n" +
                "                \n" +
                "                }, getCloudPropFileAttribute: function(f, t) {\n" +
                "                    return i.default.androidExecSync(c, \"getCloudPropFileAttribute\", {\n" +
                "                        file: f,\n" +
                "                        key: t\n" +
                "                    })\n" +
                "                \n" +
                "                }, customAction: function(a,j,t) {\n" +
                "                    return  JS_BRIDGE.exec(c, 'customAction', {action:a,params:j}, t);\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            }), e.default = {\n" +
                "                findAssetPath: function () {\n" +
                "                    for (var t = null, e = document.getElementsByTagName(\"script\"), n = \"/chaos.js\", r = e.length - 1; r > -1; r--) {\n" +
                "                        var o = e[r].src.replace(/\\?.*$/, \"\");\n" +
                "                        if (o.indexOf(n) === o.length - n.length) {\n" +
                "                            t = o.substring(0, o.length - n.length) + \"/\";\n" +
                "                            break\n" +
                "                        }\n" +
                "                    }\n" +
                "                    return t || \"\"\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            });\n" +
                "            var r = c(n(22)),\n" +
                "                o = c(n(49)),\n" +
                "                i = c(n(48));\n" +
                "\n" +
                "            function c(t) {\n" +
                "                return t && t.__esModule ? t : {\n" +
                "                    default: t\n" +
                "                }\n" +
                "            }\n" +
                "            window.JS_BRIDGE_PLUGINS = {};\n" +
                "            var u = {\n" +
                "                res: {\n" +
                "                    plugins: {\n" +
                "                        url: o.default.findAssetPath() + \"plugins.js\"\n" +
                "                    }\n" +
                "                }\n" +
                "            };\n" +
                "            console.log(\"add base plugin\"), window.JS_BRIDGE_PLUGINS.Base = i.default, r.default.require.resourceMap(u), e.default = function (t) {\n" +
                "                r.default.require.async(\"plugins\", function (e) {\n" +
                "                    var n = [];\n" +
                "                    e.forEach(function (t) {\n" +
                "                        n.push(t.id), u.res[t.id] = {\n" +
                "                            url: t.url,\n" +
                "                            alias: t.alias\n" +
                "                        }\n" +
                "                    }), r.default.require.resourceMap(u), r.default.require.async(n, function () {\n" +
                "                        for (var e = arguments.length, r = Array(e), o = 0; o < e; o++) r[o] = arguments[o];\n" +
                "                        n.forEach(function (t, e) {\n" +
                "                            var n = u.res[t].alias;\n" +
                "                            \"[object Array]\" === Object.prototype.toString.call(n) ? n.forEach(function (t) {\n" +
                "                                window.JS_BRIDGE_PLUGINS[t] = r[e]\n" +
                "                            }) : window.JS_BRIDGE_PLUGINS[n] = r[e]\n" +
                "                        }), t(null, r)\n" +
                "                    }, function (t) {\n" +
                "                        console.error(\"error\", t)\n" +
                "                    })\n" +
                "                }, function () {\n" +
                "                    console.log(\"error\")\n" +
                "                })\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e) {\n" +
                "            var n;\n" +
                "            n = function () {\n" +
                "                return this\n" +
                "            }();\n" +
                "            try {\n" +
                "                n = n || Function(\"return this\")() || (0, eval)(\"this\")\n" +
                "            } catch (t) {\n" +
                "                \"object\" == typeof window && (n = window)\n" +
                "            }\n" +
                "            t.exports = n\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            Object.defineProperty(e, \"__esModule\", {\n" +
                "                value: !0\n" +
                "            }), e.default = {\n" +
                "                $emitEvent: function (t) {\n" +
                "                    var e = document.createEvent(\"Events\");\n" +
                "                    e.initEvent(t, !1, !1), window.dispatchEvent(e)\n" +
                "                }\n" +
                "            }\n" +
                "        },\n" +
                "        function (t, e, n) {\n" +
                "            \"use strict\";\n" +
                "            var r = s(n(52)),\n" +
                "                o = s(n(22)),\n" +
                "                i = s(n(21)),\n" +
                "                c = s(n(20)),\n" +
                "                u = s(n(50)),\n" +
                "                a = s(n(47));\n" +
                "\n" +
                "            function s(t) {\n" +
                "                return t && t.__esModule ? t : {\n" +
                "                    default: t\n" +
                "                }\n" +
                "            }\n" +
                "            n(46);\n" +
                "            var f = new a.default;\n" +
                "            c.default.init(), (0, u.default)(function () {\n" +
                "                r.default.$emitEvent(\"onPluginsReady\"), r.default.$emitEvent(\"onChaosReady\"), console.log(\"Frame log:\", \"onPluginsReady\")\n" +
                "            }), t.exports = {\n" +
                "                define: o.default.define,\n" +
                "                exec: c.default.androidExec,\n" +
                "                execSync: c.default.androidExecSync,\n" +
                "                emitWindowEvent: function (t) {\n" +
                "                    console.log(\"Frame log:\", \"type\", t), r.default.$emitEvent(t)\n" +
                "                }, callbackFromNative: i.default.callbackFromNative,\n" +
                "                onMessageFromNative: function (t) {\n" +
                "                    var e = t.action,\n" +
                "                        n = t.args;\n" +
                "                    console.log(\"onMessageFromNative\", e, n), f.emit(e, n)\n" +
                "                }, on: f.on.bind(f),\n" +
                "                once: f.once.bind(f),\n" +
                "                emit: f.emit.bind(f),\n" +
                "                off: f.off.bind(f)\n" +
                "            }\n" +
                "        }\n" +
                "    ])\n" +
                "});";
        // content is a compile-time constant because it joins only string literals, so each call
        // costs just the byte copy and a fresh stream. The script contains a few non-ASCII
        // characters, written as escapes inside a log message, which become real characters in the
        // Java string. getBytes therefore depends on the platform charset being UTF-8, as it is on
        // Android.
        ByteArrayInputStream bais = new ByteArrayInputStream(content.getBytes());
        // Native code finishes an exec by calling JS_BRIDGE.callbackFromNative(callbackId, flag,
        // status, args, keep) in the page. Each element of args is JSON-parsed when possible. A
        // status other than 1 rejects the Promise with that status and calls cb(status, ...args).
        // Status 1 resolves the Promise with the first arg and calls cb(null, ...args). The entry
        // is deleted unless keep is truthy. IDs start at a random value up to 10000 and then rise
        // by one, so 4821 is followed by 4822. The answer must come after exec returns, because
        // the entry is stored only after the call is sent.
        return new WebResourceResponse("application/x-javascript", "utf-8", bais);
    }

    /**
     * Picks the script for one plugin path by substring, checking account, reward, alex and iap in
     * that order. The first match wins, and the check is case-sensitive. Example:
     * chaos-plugin-iap/IAP.js matches iap only through its folder name, since IAP.js alone does
     * not contain that lowercase text. A path containing both account and iap gets the account
     * script.
     */
    public final WebResourceResponse getPluginResponse(Context context, String path) {
        // null stands for "no built-in script" and later selects the asset lookup. No branch
        // assigns an empty string, so the isEmpty test further down works here as a null check.
        String content = null;
        // An empty path skips every built-in branch and goes straight to the asset lookup, with
        // path still empty.
        if (!TextUtils.isEmpty(path)) {
            // Built-in plugin scripts; anything else is loaded from assets
            if (path.contains("account")) {
                // Defines chaos-plugin-account.Account, the same id the manifest lists, so the
                // runtime's wait for that id ends when this script runs. Every export except
                // getClientParams calls JS_BRIDGE.exec and returns its Promise. getClientParams
                // uses execSync instead and returns the native answer at once, parsed as JSON when
                // it can be.
                content = "JS_BRIDGE.define(\"chaos-plugin-account.Account\", function(require, exports, module) {\n" +
                        "  var accountExport = {};\n" +
                        "\n" +
                        "  accountExport.login = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','login',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.getClientParams = function(args, cb){\n" +
                        "    return JS_BRIDGE.execSync('Account','getClientParams',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.showAD = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','showAD',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.isLogin = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','isLogin',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.preLoad = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','preLoad',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.playResult = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','playResult',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.getAccount = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','getAccount',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  accountExport.deregister = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Account','deregister',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "\n" +
                        "  module.exports = accountExport;\n" +
                        "});";
            } else if (path.contains("reward")) {
                // Defines chaos-plugin-reward.Reward, which matches the manifest id. getPoints,
                // getCash and share each pass args and cb unchanged to the Reward service through
                // exec. Each returns a Promise that callbackFromNative settles.
                content = "JS_BRIDGE.define(\"chaos-plugin-reward.Reward\", function(require, exports, module) {\n" +
                        "  var rewardExport = {};\n" +
                        "\n" +
                        "  rewardExport.getPoints = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Reward','getPoints',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  rewardExport.getCash = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Reward','getCash',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "  rewardExport.share = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Reward','share',args , cb);\n" +
                        "  }\n" +
                        "\n" +
                        "\n" +
                        "  module.exports = rewardExport;\n" +
                        "});";
            } else if (path.contains("alex")) {
                // The id chaos-plugin-alex.plugin matches the manifest, whose alias exposes these
                // exports as JS_BRIDGE_PLUGINS.Alex. Both functions send args to the Alex service
                // asynchronously and differ only in the action name, logEvent or
                // logEventThenFlush, which the native side has to tell apart.
                content = "JS_BRIDGE.define(\"chaos-plugin-alex.plugin\", function(require, exports, module) {\n" +
                        "  var api = {};\n" +
                        "  api.logEvent = function(args, cb){\n" +
                        "    return JS_BRIDGE.exec('Alex', 'logEvent', args, cb);\n" +
                        "  }\n" +
                        "  api.logEventThenFlush = function(args, cb){\n" +
                        " \n" +
                        "      return JS_BRIDGE.exec('Alex', 'logEventThenFlush', args, cb);\n" +
                        "    }\n" +
                        "  module.exports = api;\n" +
                        "});\n";
            } else if (path.contains("iap")){
                // Uses let and shorthand object properties, so it needs a WebView whose JavaScript
                // engine supports them. buyGoods packs its two values into {pay_channel,
                // goods_id}. The two payWith methods, vipStatus and customMethod log and return
                // undefined without calling native code when args is missing, so in that case
                // callers get no Promise. customMethod writes action into the caller's own args
                // object before sending it.
                content = "JS_BRIDGE.define(\"chaos-plugin-iap.IAP\", function (require, exports, module) {\n" +
                        "  let MODULE = \"IAP\";\n" +
                        "  module.exports = {\n" +
                        "    buyGoods: function (pay_channel, goods_id, cb) {\n" +
                        "      return JS_BRIDGE.exec(MODULE, 'buyGoods', {\n" +
                        "        pay_channel,\n" +
                        "        goods_id\n" +
                        "      }, cb);\n" +
                        "    },\n" +
                        "    godsList: function (args, cb) {\n" +
                        "      return JS_BRIDGE.exec(MODULE, 'godsList', args , cb);\n" +
                        "    },\n" +
                        "    freeTrial: function (args, cb) {\n" +
                        "      return JS_BRIDGE.exec(MODULE, 'freeTrial', args , cb);\n" +
                        "    },\n" +
                        "    payWithWechat: function (args, cb) {\n" +
                        "      if (!args) {\n" +
                        "        console.error(\"args is null\");\n" +
                        "        return;\n" +
                        "      }\n" +
                        "      return JS_BRIDGE.exec(MODULE, 'payWithWechat', args, cb);\n" +
                        "    },\n" +
                        "    payWithAlipay: function (args, cb) {\n" +
                        "      if (!args) {\n" +
                        "        console.error(\"args is null\");\n" +
                        "        return;\n" +
                        "      }\n" +
                        "      return JS_BRIDGE.exec(MODULE, 'payWithAlipay', args, cb);\n" +
                        "    },\n" +
                        "    vipStatus: function (args, cb) {\n" +
                        "        if (!args) {\n" +
                        "            console.error(\"args is null\");\n" +
                        "            return;\n" +
                        "        }\n" +
                        "        return JS_BRIDGE.exec(MODULE, 'vipStatus', args, cb);\n" +
                        "    },\n" +
                        "    customMethod: function (action, args, cb) {\n" +
                        "        if (!args) {\n" +
                        "            console.error(\"args is null\");\n" +
                        "            return;\n" +
                        "        }\n" +
                        "        if(! args instanceof Object) {\n" +
                        "            console.error(\"args is not object\");\n" +
                        "            return;\n" +
                        "        }\n" +
                        "        args.action = action;\n" +
                        "        return JS_BRIDGE.exec(MODULE, 'customMethod', args, cb);\n" +
                        "    }\n" +
                        "\n" +
                        "  };\n" +
                        "});";
            }
        }
        // A built-in script, when one was chosen, always wins. The asset lookup runs only when
        // content is still null.
        WebResourceResponse response = null;
        if (!TextUtils.isEmpty(content)) {
            // Built like the other in-memory responses: a fresh stream on each call, labelled
            // utf-8 script.
            ByteArrayInputStream bais = new ByteArrayInputStream(content.getBytes());
            response = new WebResourceResponse("application/x-javascript", "utf-8", bais);
        } else {
            // The asset name is built from request text, so a path that would climb above
            // chaos/plugins is refused here and response stays null. Example: ../x.js is refused,
            // while a/./b.js is let through to the asset lookup.
            if (staysInsidePluginDir(path)) {
                try {
                    // Ownership of the opened asset stream passes to the response, and this method
                    // never closes it. The MIME type is set to script whatever the file actually
                    // holds.
                    response = new WebResourceResponse("application/x-javascript", "utf-8", context.getAssets().open("chaos/plugins/" + path));
                } catch (IOException e) {
                    // missing asset: leave the response null
                }
            }
        }
        // null tells the WebView to fetch the URL itself. shouldInterceptRequest returns this
        // value without asking the delegate.
        return response;
    }

    /**
     * Walks the path one segment at a time and tracks how deep below the starting folder it is.
     * '..' steps up, empty and '.' segments are ignored, and anything else steps down. It returns
     * false as soon as the depth would drop below zero, so later segments cannot make up for it.
     * Examples: a/../b.js goes 1, 0, 1 and passes; a/../../b.js goes 1, 0, -1 and fails; ./a//b.js
     * reaches 2 and passes.
     */
    private static boolean staysInsidePluginDir(String path) {
        if (path == null) {
            return true;
        }
        // Zero means the plugins folder itself, and each ordinary segment adds one.
        int depth = 0;
        // The Java literal is the regex [/\\], which matches one slash or one backslash, so
        // backslash-separated paths are split too. Leading, doubled or trailing separators give
        // empty segments, which the else-if skips.
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                depth--;
                // Checked right after each '..', so a path that climbs out and then back in, such
                // as ../plugins/x.js, fails at its first segment.
                if (depth < 0) {
                    return false;
                }
            } else if (!segment.isEmpty() && !".".equals(segment)) {
                // Ordinary names deepen the path by one. That includes file names and names that
                // only look like dots, such as '...', since only the exact strings '.' and '..'
                // are treated specially.
                depth++;
            }
        }
        // Reached only when no prefix of the path went above the start. The final depth is not
        // checked, so a path that ends back at zero, such as a/.., also passes.
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This newer overload carries the WebResourceRequest, so errors for subresources arrive
        // here as well as main-frame ones. With delegate null, WebViewClient's version passes
        // main-frame errors on to the int-code overload above, which this class also forwards.
        if (delegate == null) {
            super.onReceivedError(view, request, error);
        } else {
            delegate.onReceivedError(view, request, error);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Called from Android N on in place of the String overload. With delegate null,
        // WebViewClient's version hands the URL string to the String overload above. That one also
        // finds no delegate and returns false, so the WebView loads the URL.
        if (delegate == null) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            return delegate.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Before Lollipop the WebView calls only this String overload, so the same three matches
        // are repeated here. From Lollipop on, the request overload has already done the matching
        // and this one only forwards. Both paths check chaos.js, then plugins.js, then /plugins/,
        // in the same order, so a given URL gets the same response on either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(url) && url.contains("chaos.js")) {
                // The same in-memory runtime that the request overload serves.
                return getChaosResponse();
            } else if (!TextUtils.isEmpty(url) && url.contains("plugins.js")) {
                // The same manifest, listing the four plugin scripts by relative url.
                return getPluginsResponse();
            } else if (!TextUtils.isEmpty(url) && url.contains("/plugins/")
                    && url.split("/plugins/").length > 1) {
                // Same path rule as in the request overload: the text between the first /plugins/
                // and any second one, passed with the view's Context for the asset lookup.
                String path = url.split("/plugins/")[1];
                return getPluginResponse(view.getContext(), path);
            }
        }
        // Here the delegate is asked through its String overload. From Lollipop on, this is also
        // where super's request overload ends up when delegate is null, and the call then returns
        // WebViewClient's default of null.
        if (delegate == null) {
            return super.shouldInterceptRequest(view, url);
        } else {
            return delegate.shouldInterceptRequest(view, url);
        }
    }

}
