/*
 * Shows one web page in the base class's WebView, using the URL that getLaunchIntent stores in the
 * launch intent. onCreate fetches the binding, makes the title a single line, hides the title
 * bar's right button, and then loads the URL if the extra is present. The view model is fetched at
 * activity scope and handed to the data binding config along with the layout.
 */
package com.brasator.fontspro.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.brasator.fontspro.R
import com.brasator.fontspro.base.DataBindingConfig
import com.brasator.fontspro.base.activity.BaseWebViewActivity
import com.brasator.fontspro.databinding.LayoutSimpleWebBinding
import com.brasator.fontspro.ui.settings.viewmodel.SimpleWebActivityViewModel

/**
 * 简单的使用webView，加载通过intent传入的url
 */
class SimpleWebActivity :
    BaseWebViewActivity<LayoutSimpleWebBinding, SimpleWebActivityViewModel>() {

    private var binding: LayoutSimpleWebBinding? = null
    private var prizeUrl: String = ""
    private var goodsId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        initView()
        initUrl()
    }

    /**
     * If the intent has no url extra, nothing is loaded and the WebView stays blank.
     */
    private fun initUrl() {
        if (intent.hasExtra(URL)) {
            prizeUrl = intent.getStringExtra(URL)!!
            mWebView.loadUrl(prizeUrl)
        }
    }

    private fun initView() {
        // Keeps long page titles to one line in the header.
        titleView.setSingleLine()
        title_right_btn.visibility = View.GONE
    }

    override fun onDestroy() {
        // The page is blanked and its history cleared, then the WebView is detached from its
        // parent. The base onDestroy, which runs after this, destroys it once.
        mWebView?.let {
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (it.parent as ViewGroup).removeView(it)
        }

        super.onDestroy()
    }

    override fun initViewModel() {
        mModel = getActivityScopeViewModel(SimpleWebActivityViewModel::class.java)
    }

    /**
     * Binds the layout to mModel, which initViewModel sets.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_simple_web, null, mModel)
    }

    companion object{
        private val TAG = SimpleWebActivity::class.java.simpleName
        private const val URL = "url"
        private const val GOODSID = "goodsId"
        /**
         * Builds an explicit intent whose url extra is the value that initUrl later reads and
         * loads.
         */
        fun getLaunchIntent(context: Context, url: String, goodsId: Int): Intent {
            return Intent(context, SimpleWebActivity::class.java).apply {
                putExtra(URL, url)
            }
        }

    }
}
