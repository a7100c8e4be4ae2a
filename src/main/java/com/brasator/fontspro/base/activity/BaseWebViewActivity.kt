/*
 * Hosts a WebView in an activity and wipes its stored data around each visit. onCreate looks up
 * the views and turns on JavaScript, DOM storage, database and app cache storage. It then installs
 * a chrome client that drives the progress bar and title, and clears cache, history and form data.
 * The WebView follows the activity lifecycle: resume and pause are passed on, onStop deletes cache
 * databases and directories, and onDestroy destroys it. Back walks the page history before the
 * activity closes.
 */
package com.brasator.fontspro.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.brasator.fontspro.R
import com.brasator.fontspro.base.viewmodel.BaseViewModel
import com.brasator.fontspro.utils.FLog
import java.io.File

/**
 * Subclasses supply the binding type T and view model V, which are passed straight to
 * BaseActivity.
 */
abstract class BaseWebViewActivity<T : ViewDataBinding, V : BaseViewModel> : BaseActivity<T, V>() {

    companion object {
        val TYPE = "type"
        val RED_INTRODUCE = 100
        val PRIVATE = 200
        val ESOTERICA = 300
        val START_LIVE_PROTOCOL = 400
        val WULIN_PROTOCOL = 500

        fun isLesdoUrl(url: String): Boolean {
            return url.length > 0 && url.contains("hifont")
        }

        /**
         * WebView 缓存路径设置
         */
        private val APP_CACHE_DIRNAME = "/webcache"

    }


    /**
     * Not assigned here, so reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    lateinit var titleView: TextView
    lateinit var mWebView: WebView
    lateinit var single_pager: View
    lateinit var progressBar: ProgressBar
    lateinit var loadingView: View
    lateinit var videoLayout: ViewGroup
    lateinit var title_right_btn: ImageButton
    lateinit var nonVideoLayout: View
    lateinit var webViewClient: WebViewClient
    lateinit var webChromeClient: WebChromeClient


    /**
     * The findViewById lookups must run before the init calls, since those read the lateinit
     * mWebView and progressBar. loadingView is inflated with no parent, so it is not attached to
     * any layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        single_pager = findViewById(R.id.single_pager);
        progressBar = findViewById(R.id.progress_bar_web)
        titleView = findViewById(R.id.title_text)
        title_right_btn = findViewById(R.id.title_right_btn)
        mWebView = findViewById(R.id.webView)
        nonVideoLayout = findViewById(R.id.nonVideoLayout)
        videoLayout = findViewById(R.id.videoLayout)
        loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)

        initWebViewCache()

        initWebSettings()
        initWebChromeClient()
        clearWebViewCache()
    }

    /**
     * The database path and the app cache path are the same directory: filesDir plus "/webcache".
     * clearAllWebViewCache later rebuilds and deletes this path.
     */
    fun initWebViewCache() {
        mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT;
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.databaseEnabled = true
        val cacheDirPath = filesDir.absolutePath + APP_CACHE_DIRNAME
        mWebView.settings.databasePath = cacheDirPath
        mWebView.settings.setAppCachePath(cacheDirPath)
        mWebView.settings.setAppCacheEnabled(true)
    }


    private fun initWebSettings() {
        // The page is laid out at its viewport width and then zoomed out to fit the screen.
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true

        // 全屏播放参数（未应用到 WebView）
        val x5set = Bundle()
        x5set.putBoolean("standardFullScreen", false)
        x5set.putBoolean("supportLiteWnd", false)
        x5set.putInt("DefaultVideoScreen", 2)

    }

    private fun initWebChromeClient() {
        webChromeClient = object : WebChromeClient() {

            // Progress runs 0 to 100. At 100 the bar is hidden, and no code here makes it visible
            // again.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.progress = newProgress
                }

            }


            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                titleView.setText(title)
            }
        }
        mWebView.webChromeClient = webChromeClient
    }


    fun clearWebViewCache() {
//清除网页访问留下的缓存
        mWebView.clearCache(true);

//清除历史记录
        mWebView.clearHistory()
//清除表单数据
        mWebView.clearFormData();
    }

    /**
     * Databases are deleted by name, then two directories: the app cache under filesDir and
     * "webviewCache" under cacheDir.
     */
    fun clearAllWebViewCache() {
//清除WebView的缓存
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");

        } catch (e: Exception) {
            e.printStackTrace();
        }
//WebView 缓存文件
        val cacheDirPath = filesDir.absolutePath + APP_CACHE_DIRNAME
        val appCacheDir = File(cacheDirPath);
        FLog.e("", "appCacheDir path=" + appCacheDir.getAbsolutePath())

        val webviewCacheDir = File(cacheDir.absolutePath + "/webviewCache")

        FLog.e("", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath())


        if (webviewCacheDir.exists())
            deleteFile(webviewCacheDir)

        if (appCacheDir.exists())
            deleteFile(appCacheDir)
        mWebView.clearHistory()
        mWebView.clearFormData()
    }

    /**
     * Deletes depth-first, so a directory's children are removed before the directory itself. A
     * path that does not exist is only logged.
     */
    fun deleteFile(file: File) {

        FLog.i("", "delete file path=" + file.absolutePath);

        if (file.exists()) {
            if (file.isFile) {
                file.delete();
            } else if (file.isDirectory) {
                var files: Array<File> = file.listFiles();
                for (file1 in files)
                    deleteFile(file1);
            }
            // Runs for both files and directories. For a directory it comes after the recursion
            // has emptied it.
            file.delete();
        } else {
            FLog.e("", "delete file no exists " + file.absolutePath);
        }
    }


    override fun onResume() {
        super.onResume()
        mWebView.onResume()
        // The close button is looked up and its listener set again on every resume. Each call
        // replaces the previous listener.
        val title_close = findViewById<ImageButton>(R.id.title_close)
        title_close.setOnClickListener(mTitleCloseOnClickListener)
    }

    override fun onBackPressed() {
        // Back first goes through the WebView's own history. The activity only closes when there
        // is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the activity leaves the screen, so returning from the background finds
        // empty cache, history and form data.
        mWebView.clearCache(true)
        mWebView.stopLoading()
        clearAllWebViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the WebView is only released once the base teardown has
        // run.
        mWebView.destroy()
    }

    /**
     * Tapping close finishes the activity at once, whatever page history the WebView still holds.
     */
    private val mTitleCloseOnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            finish()
        }
    }
}
