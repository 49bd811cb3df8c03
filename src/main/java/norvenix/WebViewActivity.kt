/*
 * Shows one URL in an in-app WebView screen with a close button in a top bar. The URL comes in as
 * the "url" extra that start puts in the intent. initViews sets up the bar, the WebView settings
 * and its clients, then loads that URL. An empty view shows a loading message while a page loads.
 * Back steps through the WebView history before it leaves the screen, and onDestroy takes the
 * WebView apart.
 */
package norvenix

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.widget.QMUITopBar
import app2.common.core.util.DisplayHelper
import app2.common.core.util.TitleProvider
import app2.common.core.util.ViewClickListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient as BaseWebViewClient
import app.ui2.R
import app.ui2.BaseBindingActivity
import app.ui.binding2.ActivityWebBinding

class WebViewActivity : BaseBindingActivity<ActivityWebBinding>() {

    companion object {

        /**
         * Puts the url under the "url" key, which initViews reads back from intent.extras.
         */
        fun start(context: Context, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .apply {
                        putExtras(bundleOf("url" to url))
                    }
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    override fun initViews(binding: ActivityWebBinding, bundle: Bundle?) {
        // Makes the status bar translucent and switches it to light mode, so its icons are drawn
        // dark over the light top bar.
        StatusBarHelper.translucent(this)
        StatusBarHelper.setStatusBarLightMode(this)

        val topBar: QMUITopBar = binding.toolbar
        val titleView = topBar.setTitle(TitleProvider.defaultTitle())
        titleView.setTextColor(ContextCompat.getColor(this, R.color.nc_base_color_black))
        titleView.setTextSize(DisplayHelper.dpToPx(19f))
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL)
        val closeButton = topBar.addLeftBackImageButton()
        closeButton.setImageResource(R.drawable.nc_base_ic_close_black)
        // Both the close button and the final back press end the activity, but only back first
        // walks the page history.
        closeButton.setOnClickListener(object : ViewClickListener() {
            override fun onViewClicked(view: View) {
                finish()
            }
        })

        with(binding.webView) {
            settings.run {
                javaScriptEnabled = true
                //如果访问的页面中有Javascript，则webview必须设置支持Javascript。

                setRenderPriority(WebSettings.RenderPriority.HIGH)//提高渲染的优先级
                setGeolocationEnabled(false)// 关闭定位功能
                setSupportZoom(false)//不支持缩放
                setLoadWithOverviewMode(true)//缩放至屏幕大小
                setBuiltInZoomControls(true)
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
                useWideViewPort = true //将图片调整到适合webview的大小
                // Together with javaScriptCanOpenWindowsAutomatically, this makes the WebView call
                // onCreateWindow below for new-window requests instead of ignoring them.
                setSupportMultipleWindows(true)
                supportMultipleWindows()

                setAllowFileAccess(true)//设置可以访问文件
                pluginState = WebSettings.PluginState.ON
                javaScriptCanOpenWindowsAutomatically = true
                setAllowContentAccess(true)

                setTextZoom(100)//设置文本的缩放倍数，默认为 100

                cacheMode = WebSettings.LOAD_DEFAULT //设置缓存为默认模式 这里是正常加载
                databaseEnabled = true
                domStorageEnabled = true

                // The check is SDK 18 or higher, so older devices keep their default gesture rule.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    mediaPlaybackRequiresUserGesture = true//媒体播放需要用户手势触发
                }

                // Compatibility mode lets some http sub-resources load inside https pages; the
                // property only exists from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

            }

            webViewClient = object : BaseWebViewClient(true, true) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The hide is posted to the empty view, so it runs on the UI thread 600 ms
                    // after the page reports finished.
                    binding.emptyView.postDelayed({ binding.emptyView.hide() }, 600)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Called for each navigation, so every redirect or link click shows the
                    // loading message again.
                    binding.emptyView.show(true, getString(R.string.nc_base_loading), null, null, null)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // The new WebView is never added to the layout. Its client catches its first
                // navigation and loads that URL in the main binding.webView instead, so a
                // target=_blank link opens in the same screen.
                override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    val newWebView = WebView(view.context)
                    newWebView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            binding.webView.loadUrl(request.url.toString());
                            return true;
                        }
                    }
                    // The WebView expects this handshake: fill the transport with the new view,
                    // then send the message back. Returning true tells it a window was supplied.
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = newWebView;
                    resultMsg.sendToTarget()
                    return true
                }
            }


            val url = intent.extras?.getString("url")
            // return@with only leaves the with block, so a missing or empty url shows the bar over
            // a blank WebView.
            if (url.isNullOrEmpty()) {
                return@with
            }
            loadUrl(url)

        }

    }

    override fun onBackPressed() {
        //点击返回按钮的时候判断有没有上一页历史
        with(getBinding().webView) {
            // canGoBack is false on the first page, so that back press closes the activity.
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }

    }

    override fun onDestroy() {

        with(getBinding().webView) {
            (parent as ViewGroup).removeView(this)
            // The WebView was just removed from its parent. The steps run in this order because
            // destroy must come last: the WebView cannot be used after it.
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }
}
