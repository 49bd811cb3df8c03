/*
 * Hosts the refund web page in a WebView and links it to a refund presenter through a JavaScript
 * bridge. The page drives the flow by sending named actions. Its init action clears the cached
 * orders, asks the presenter to refresh and sends the app name. Load-more asks for further pages,
 * and submit looks up the chosen order and requests a refund. The presenter answers through the
 * RefundResultCallback methods, which append orders to the shared cache and push the whole cached
 * list, or the refund outcome, back to the page. The order cache is cleared on back navigation, on
 * page init and after a successful refund.
 */
package norvenix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.normetra.cameraorpcts.R
import com.filter.camera.lite.utils.VipOrder
import com.google.gson.Gson

import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject
import org.tercel.libexportedwebview.webview.TercelWebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import app.ui.notch.NotchAwareActivity
import app.billing.flow.purchase.callback.task.VipRefundPresenter
import app.web.view.bridge.builder.HostActivityProvider
import app.promo.ui.tab.host.HostUrls
import app.web.plugin.JsActionResult
import vip.refund.contract.RefundRequestView
import vip.refund.contract.RefundResultCallback
import app.common.core.util.guide.RefundSubmissionPrefs
import app.main.LanguageHelper.toast.ToastHelper
import app.ui.InstagramUtils
import app.webview.CustomWebViewClient

class RefundWebActivity : NotchAwareActivity(), RefundResultCallback {
    private var webView: TercelWebView? = null
    private var presenter: RefundRequestView? = null
    private var jsBridge: HostActivityProvider? = null
    val scopeLazy: CoroutineScope by lazy {
        MainScope()
    }
    private val refundUrl: String = HostUrls.getRefundHost()
    /**
     * Collects every order page the presenter delivers. js_submit can only submit an order whose
     * orderId is found here, so clearing the cache makes earlier ids unsubmittable until orders
     * are loaded again.
     */
    private val ordersLazy: ArrayList<VipOrder> by lazy { ArrayList() }

    private var  containerLayout: RelativeLayout? =null
    private var titleView: TextView? = null
    private var loadingView: LoadingView? =null
    private var hintView: TextView?=null
    private fun getHintView(): TextView?
    {
        return this.hintView
    }
    /**
     * The order cache is emptied first, whichever branch runs. The WebView's history is used
     * before the activity is closed.
     */
    override fun onBackPressed() {
        getOrders().clear()
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            finish()
        }
    }
    override fun getLayoutResId(): Int = R.layout.am

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupWebView()
        // The presenter is attached and stored before the page is loaded, so the page's init
        // action finds a non-null presenter. The presenter calls in the action handler use safe
        // calls and would silently do nothing otherwise.
        val internalMode = VipRefundPresenter()
        internalMode.attach(this)
        presenter = internalMode
        webView?.loadUrl(refundUrl)
    }
    /**
     * Cancels the coroutine scope, then destroys the bridge and drops its reference so that the
     * null checks in sendAppName and the callbacks stop pushing to the page. The WebView is
     * destroyed last.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.scopeLazy.cancel()
        val bridge = this.jsBridge
        bridge?.let {
            it.destroy()
            this.jsBridge = null
        }
        webView?.destroy()
    }

    fun initViews() {
        webView = findViewById<TercelWebView>(R.id.a60)
        titleView = findViewById<TextView>(R.id.atf)
        containerLayout = findViewById<RelativeLayout>(R.id.at7)
        loadingView = findViewById<LoadingView>(R.id.ie)
        hintView = findViewById<TextView>(R.id.azr)
        findViewById<View>(R.id.ate)?.setOnClickListener {
            onBackButtonClicked()
        }
        containerLayout?.visibility = View.GONE


    }
    private fun onBackButtonClicked() {
        navigateBack()
    }
    fun navigateBack()
    {
        onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
    /**
     * Puts the text on the clipboard as plain text labelled "id" and shows a short toast reporting
     * that the copy succeeded.
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("id", text)
        clipboard.setPrimaryClip(clip)
       ToastHelper.show(context,"复制成功", Toast.LENGTH_SHORT)
    }
    fun getOrders(): MutableList<VipOrder> {
        return ordersLazy
    }


    /**
     * Must run after initViews, because the bridge is given the webView field and the clients read
     * from it. If webView is null, these are passed as null.
     */
    fun setupWebView() {
        webView?.setBrowserCallback(RefundWebViewClient(this))
       val settings =  webView?.settings
       settings?.setMediaPlaybackRequiresUserGesture(false)
        val jsBridgeInstance = HostActivityProvider()
        this@RefundWebActivity.jsBridge = jsBridgeInstance
        jsBridgeInstance.apply {
            setWebView(this@RefundWebActivity.webView)
            setActivity(this@RefundWebActivity)
            setWebViewClient(this@RefundWebActivity.webView?.tercelWebViewCient)
            setWebChromeClient(this@RefundWebActivity.webView?.tercelWebChromeClient)
            addPlugin("Alex", AlexChaosPlugin::class.java)
            // Actions sent from the page; each is handled on the UI thread
            setActionHandler(app.bridge.js.action.ActionHandler { action, json, callback ->
                when (action) {
                    "copywrite" -> {
                        // getJSONObject throws if "params" is absent, while a missing orderId
                        // becomes an empty string.
                        runOnUiThread{copyToClipboard(this@RefundWebActivity, json.getJSONObject("params").optString("orderId"))}
                    }
                    "js_submit" -> {
                        runOnUiThread{val params = json.getJSONObject("params")
                        val orderId = params.optString("orderId")
                        val userName = params.optString("userName")
                        val phone = params.optString("phone")
                        val reason = params.optInt("reason")
                        val productName = params.optString("productName")
                        val suggest = params.optString("suggest")
                        // Matches the submitted id against the cached orders. If none matches, for
                        // example after the cache was cleared, no request is sent and a
                        // network-unstable toast is shown instead.
                        val order = ordersLazy.firstOrNull {
                           it.orderId == orderId
                        }
                        if(order!=null)
                        {
                            presenter?.requestRefund(order,userName,phone,productName,reason,suggest)
                        }
                        else {
                            runOnUiThread{ ToastHelper.show(this@RefundWebActivity, "当前网络不稳定", Toast.LENGTH_SHORT)
                            }
                        }}
                    }
                    "on_loadmore" -> runOnUiThread{presenter?.onLoadMore()}
                    "on_back" -> runOnUiThread{navigateBack()}
                    "init_success_task" -> runOnUiThread{
                        // Clearing before onRefresh means that the list pushed by the next
                        // onOrdersLoaded holds only freshly loaded orders.
                        ordersLazy.clear()
                        presenter?.onRefresh()
                        sendAppName()}
                }
                // Every action, including unrecognized ones, is answered with an OK result, which
                // may be sent before the work posted with runOnUiThread has run. The string
                // literal after it is the handler lambda's return value.
                callback?.respond(JsActionResult(JsActionResult.PanelItemViewHolder.OK,"callback result"))
                "sync result js use promise read"
            })
            build()
        }
    }
    fun sendAppName(){
        if (jsBridge != null) {
            val jsonObject = JSONObject()
            val myString = resources.getString(com.qq.e.R.string.app_name)
            jsonObject.put("app_name", myString)
            // Sends {"app_name": ...} to the page as a custom action, and the page's reply goes to
            // onAppNameSent.
            jsBridge?.callCustomAction("action_to_js_app_name", jsonObject, this@RefundWebActivity::onAppNameSent)
        }
    }

    // The page's reply is not used
    private fun onAppNameSent(it: String) {
    }
    /**
     * Appends the new page to the cache and sends the full cached list, not just this page,
     * serialized by Gson as a JSON string in the "orderList" field. For example, after pages of 10
     * and 5 orders the page receives 15. An empty page still resends the unchanged list and then
     * shows a no-more-records toast.
     */
    override fun onOrdersLoaded(hasMore: Boolean, fromCache: Boolean, orders: List<VipOrder>) {
        ordersLazy.addAll(orders)
        if (jsBridge != null) {
            val jsonObject = JSONObject()
           val ordersJson = Gson().toJson(ordersLazy)
            jsonObject.put(
                "orderList",
                ordersJson
            )
            jsBridge?.callCustomAction("action_to_js_order_list", jsonObject, this@RefundWebActivity::onOrderListSent)
        }


        if (orders.isEmpty()) {
            runOnUiThread {
            ToastHelper.show(
                this@RefundWebActivity,
                "没有更多记录了",
                Toast.LENGTH_SHORT
            )
        }
        }
    }

    override fun onError(fromCache: Boolean) {
        runOnUiThread {
            ToastHelper.show(
                this@RefundWebActivity,
                "当前网络不稳定",
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * On success, the submitted flag is stored, a success toast is shown and the cache is cleared.
     * On failure, a network-unstable toast appears. In both cases the page receives {"refund":
     * true} or {"refund": false} while the bridge exists.
     */
    override fun onResult(success: Boolean) {
        if(success) {

            RefundSubmissionPrefs.setRefundSubmitted(true)
            runOnUiThread { ToastHelper.show(this@RefundWebActivity, "提交成功！", Toast.LENGTH_SHORT) }
            ordersLazy.clear()
        }
        else  runOnUiThread{   ToastHelper.show(this@RefundWebActivity, "当前网络不稳定", Toast.LENGTH_SHORT)}
        if (jsBridge != null) {
            val jsonObject = JSONObject()
            jsonObject.put(
                "refund",
               success
            )
            jsBridge?.callCustomAction("action_to_js_refund_state", jsonObject, this@RefundWebActivity::onRefundStateSent)
        }

    }

    private fun onRefundStateSent(it: String) {
    }

    private fun onOrderListSent(it: String) {
    }

    inner class RefundWebViewClient(val context: Context) : CustomWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            (loadingView as? LoadingView)?.let {
                // Hides the loading view and the hint 1000 ms after the page finishes, posted on
                // the loading view itself. Nothing is hidden if loadingView is null.
                it.postDelayed({ hideLoadingOverlay() }, 1000)
            }
        }

        /**
         * Each navigation resets the loading view and shows the hint again, and hideLoadingOverlay
         * undoes this after the page finishes.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadingView?.reset()
            getHintView()?.visibility = View.VISIBLE
        }

        /**
         * A URL from which InstagramUtils extracts a username is opened as a profile and consumed
         * by returning true. TextUtils.isEmpty treats a null result as empty, so all other URLs go
         * to the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val parsed = InstagramUtils.extractUsername(url)
            if (!TextUtils.isEmpty(parsed)) {
                InstagramUtils.openProfile(context, parsed)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Called from onPageFinished's delayed post, and reverses what onPageStarted shows.
     */
    private fun hideLoadingOverlay() {
        loadingView?.hide()
        getHintView()?.visibility = View.GONE
    }

}
