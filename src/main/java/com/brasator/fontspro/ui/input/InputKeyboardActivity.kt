/*
 * Shows a two-column grid of keyboard themes, lets the user crop a gallery image into a custom
 * keyboard background, and puts some themes behind a rewarded ad. onCreate sets the night mode,
 * sends the user to JumpUtils.jumpToMain unless this keyboard is both enabled and the default
 * input method, otherwise starts an ad load, and registers a local broadcast receiver.
 * onViewCreated wires the RecyclerView and its item clicks, and initEventAndData fills the shared
 * `data` list the adapter shows. A theme tap goes through themeDetail, where names listed in
 * FontsApp.pagerArray open only once a preference flag keyed by that name is true, and the reward
 * callback sets that flag. The image path runs picker, then uCrop into cropFile, then Glide, which
 * sets the result as the live keyboard view's background.
 */
package com.brasator.fontspro.ui.input

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.brasator.fontspro.BR
import com.brasator.fontspro.R
import com.brasator.fontspro.app.AppConstant
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.DataBindingConfig
import com.brasator.fontspro.base.activity.BaseActivity
import com.brasator.fontspro.data.FontThemeBean
import com.brasator.fontspro.data.Item
import com.brasator.fontspro.databinding.ActivityInputKeyboardFontsBinding
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.ime.theme.mGoldThemeList
import com.brasator.fontspro.ime.theme.mHeadThemeList
import com.brasator.fontspro.ime.theme.mNodeThemeList
import com.brasator.fontspro.ui.input.adapter.FontsThemeAdapter
import com.brasator.fontspro.ui.input.viewmodel.InputKeyboardActivityViewModel
import com.brasator.fontspro.ui.theme.LibraryThemeDetailActivity
import com.brasator.fontspro.utils.CommonUtils
import com.brasator.fontspro.utils.FLog
import com.brasator.fontspro.utils.GoogleAnalyticsUtils
import com.brasator.fontspro.utils.JumpUtils
import com.brasator.fontspro.utils.PromptManager
import com.brasator.fontspro.utils.SetupSupportUtils
import com.brasator.fontspro.utils.SharedPreferencesUtils
import com.brasator.fontspro.utils.adutils.AdUtils
import com.yalantis.ucrop.UCrop

import kotlinx.coroutines.async

import java.io.File
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Registered as a shared-preference listener on prefs.shared only between onResume and onPause;
 * its callback body is empty.
 */
class InputKeyboardActivity : BaseActivity<ActivityInputKeyboardFontsBinding, InputKeyboardActivityViewModel>(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val prefs: PrefHelper = PrefHelper.getDefaultInstance(FontsApp.instance)
    /**
     * May be null when read here; loadKeyboardBitmap reads FontsProKeyboard.instance again before
     * use, and the safe calls there leave the background unchanged when inputView is null.
     */
    private var fontsProKeyboard: FontsProKeyboard? = FontsProKeyboard.getInstanceOrNull()
    private val themeManager: ThemeManager = ThemeManager.default()
    /**
     * Lazy, so the adapter is first built when onViewCreated assigns it to the RecyclerView;
     * initEventAndData fills data afterwards and then calls notifyDataSetChanged.
     */
    private val fontsThemeAdapter: FontsThemeAdapter by lazy { FontsThemeAdapter(data, this) }
    private var updateFontModeBroadcastReceiver: UpdateFontModeBroadcastReceiver? = null
    /**
     * Holds the lock dialog so its two buttons can dismiss it; it stays null until
     * loadingCoolFontsAlertDialog shows one.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Lives only in this activity instance and is not persisted, so a new instance starts at false
     * again.
     */
    var isGuideShown = false
    /**
     * Replaced after each ad closes by createAndLoadRewardedAd; addRewardedAd shows it only when
     * isLoaded is true.
     */
    private var rewardedAd: RewardedAd? = null
    private var coins = 0
    private val REWARDED_TEST_ID = "ca-app-pub-3940256099942544/5224354917"
    /**
     * Set by initCropFile from onViewCreated and again after a permission grant; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var cropFile: File
    private val TAG: String = InputKeyboardActivity::class.java.simpleName
    /**
     * The grid rows in display order, built once by initEventAndData; its positions are what the
     * click listener and span lookup read.
     */
    val data = mutableListOf<FontThemeBean>()
    override fun initViewModel() {
        mModel = getActivityScopeViewModel()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The binding gets mModel as input_vm, a placeholder ITEM_INPUT_KEYBOARD bean as
        // theme_bean and a ClickProxy as clik; ClickProxy.setTitleData later swaps theme_bean
        // through mBinding.
        return DataBindingConfig(R.layout.activity_input_keyboard_fonts, BR.input_vm, mModel)
            .addBindingParam(BR.theme_bean, FontThemeBean(FontsThemeAdapter.ITEM_INPUT_KEYBOARD))
            .addBindingParam(BR.clik, ClickProxy())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Maps the stored setting to a night mode: "auto" follows the system, "light" and "dark"
        // force a mode, and any other value gives MODE_NIGHT_UNSPECIFIED.
        when (prefs.advanced.settingsTheme) {
            "auto" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }

        // Both checks must pass; a keyboard that is enabled but not the default still goes to
        // jumpToMain and skips the ad load, while the receiver below is registered either way.
        if (!(SetupSupportUtils.isThisKeyboardSetAsDefaultIME(applicationContext) && SetupSupportUtils.isThisKeyboardEnabled(FontsApp.instance))) {
            JumpUtils.jumpToMain(this)
        } else {
            // The Deferred that async returns is discarded, so nothing waits for or observes the
            // ad load.
            async { initAdLoader() }
        }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerFontModeReceiver()
    }

    private fun initAdLoader() {
        createRewardedAd()
    }

    public override fun onViewCreated() {
        // Must run before any crop starts, since onActivityResult passes cropFile to uCrop as the
        // output path.
        initCropFile()
        // The safe call skips the whole setup when the layout has no rv_input_fonts.
        findViewById<RecyclerView>(R.id.rv_input_fonts)?.run {
            this.adapter = fontsThemeAdapter
            this.animation = null
            this.also { itemAnimator = DefaultItemAnimator() }
            // gridLayoutManager is a computed property that builds a new manager on each read; it
            // is read once here.
            this.layoutManager = gridLayoutManager
            this.isNestedScrollingEnabled = false
            this.setHasFixedSize(true)
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }
        fontsThemeAdapter.apply {
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = fontsThemeAdapter.getItem(position) as FontThemeBean
                    // iv_diy opens the picker without using the item; the two theme buttons set
                    // the global FontsApp.KEYBOARD_THEME_TYPE to 2 for gold and 1 for regular
                    // before themeDetail, so that value reflects the last tapped kind.
                    when (view.id) {
                        R.id.iv_diy -> {
                            onGalleryButtonClick()
                        }
                        R.id.iv_item_gold_theme -> {
                            FontsApp.KEYBOARD_THEME_TYPE = 2
                            item.let { themeDetail(it) }
                        }
                        R.id.iv_item_theme -> {
                            FontsApp.KEYBOARD_THEME_TYPE = 1
                            item.let { themeDetail(it) }
                        }
                    }
                }
            })
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
    }

    /**
     * Sends an analytics event, then gates on the name: a name in pagerArray whose flag is false
     * opens the lock dialog, while a set flag or a name not in pagerArray opens the detail at
     * once. Because the key is the display name, two beans with the same name share one unlock.
     */
    private fun themeDetail(data: FontThemeBean){
        GoogleAnalyticsUtils.sendEvent("theme_style", "click", "${data.name}")
        if (FontsApp.pagerArray.contains(data.name)) {
            val boolean = SharedPreferencesUtils.getBoolean(FontsApp.instance, data.name, false)
            if (boolean) {
                startThemeDetail(data)
            } else {
                loadingCoolFontsAlertDialog(data)
            }
        } else {
            startThemeDetail(data)
        }
    }

    private fun initCropFile() {
        // A fixed name in cacheDir, so each new crop overwrites the previous file at the same
        // path.
        cropFile = File(cacheDir, "fontspro_keyboard_theme.jpg")
    }

    /**
     * Not cached: each access finds rv_input_fonts, which must exist, and builds a new two-span
     * manager.
     */
    private val gridLayoutManager: GridLayoutManager get() {
        val layoutManager = GridLayoutManager(findViewById<RecyclerView>(R.id.rv_input_fonts).context, 2)
        // Two-column grid: themes and gold themes take one column, so two sit side by side; ads
        // and every other type span the full row.
        layoutManager.orientation = GridLayoutManager.VERTICAL
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The span follows the row type at that position; for example two adjacent
                // ITEM_THEME rows take one span each and share a line, while an ITEM_TITLE row
                // takes both spans.
                return when (fontsThemeAdapter.getItemViewType(position)) {
                    FontsThemeAdapter.ITEM_THEME -> 1
                    FontsThemeAdapter.ITEM_AD -> 2
                    FontsThemeAdapter.ITEM_GOLD_THEME -> 1
                    else -> 2
                }
            }
        }
        return layoutManager
    }

    /**
     * Rows go in this order: keyboard preview, theme colour row, the new-theme title, every gold
     * theme, the hot-theme title, then the shuffled regular themes with ad rows mixed in.
     */
    override fun initEventAndData() {
        FontThemeBean(FontsThemeAdapter.ITEM_TITLE).also { it.title = getString(R.string.new_keyboard_theme) }
        mBinding.tvData.text = mModel.name.value
        data.add(FontThemeBean(FontsThemeAdapter.ITEM_INPUT_KEYBOARD))
        data.add(FontThemeBean(FontsThemeAdapter.ITEM_THEME_COLOR))
        data.add(FontThemeBean(FontsThemeAdapter.ITEM_TITLE).also { it.title = getString(R.string.new_keyboard_theme) })
        // Each gold name formats its zero-based index into fonts_pro_gold_theme_style, and that
        // name is later the unlock key read by themeDetail.
        for (i in mGoldThemeList.indices) {
            val style = FontThemeBean(FontsThemeAdapter.ITEM_GOLD_THEME)
            style.themeBean = mGoldThemeList[i]
            val format = String.format(getString(R.string.fonts_pro_gold_theme_style), i)
            style.name = format
            data.add(style)
        }
        data.add(FontThemeBean(FontsThemeAdapter.ITEM_TITLE).also { it.title = getString(R.string.hot_theme) })
        // Theme values in the order fixed by the stored seed, so the same position holds the same
        // theme on every launch.
        val list: ArrayList<Int> = shuffleList()
        for (i in list.indices) {
            // An ad entry is inserted before the theme at index 4, so that theme still follows
            // it.
            if (4 == i) {
                val style = FontThemeBean(FontsThemeAdapter.ITEM_AD)
                data.add(style)
            }
            // Within 6..14 only i == 12 is a multiple of 12, so at that index a full-width ad
            // entry is added instead of a theme.
            if (6 <= i && 14 >= i && i % 12 == 0) {
                val style = FontThemeBean(FontsThemeAdapter.ITEM_AD)
                data.add(style)
            } else {
                val style = FontThemeBean(FontsThemeAdapter.ITEM_THEME)
                style.theme = list[i]
                // The name uses the position i, not the theme value; with the seed fixed, position
                // i keeps the same theme across launches, so unlock flags keyed by name stay tied
                // to one theme. Because i == 12 becomes an ad, list[12] never gets a row and no
                // name uses index 12.
                val format = String.format(getString(R.string.fonts_pro_theme_style), i)
                style.name = format
                FLog.d(":::::::::::::::::name:::::" + style.name)
                data.add(style)
            }
        }
        data.map { }
        // One full refresh after every row is in place.
        fontsThemeAdapter.notifyDataSetChanged()
    }

    // 产生一个打乱的随机数队列
    private fun shuffleList(): ArrayList<Int> {
        // The seed is drawn only while TIME_KEY is unset and is stored, so every launch, after a
        // restart too, shuffles copies of the lists into the same order as the first.
        if (!AppPreferences.getBoolean(FontsApp.instance, AppConstant.TIME_KEY, false)) {
            // The seed is written before the flag, so the flag is only set once a seed is stored.
            AppPreferences.setLong(FontsApp.instance, AppConstant.TIME_KEY + "_seed", System.nanoTime())
            AppPreferences.setBoolean(FontsApp.instance, AppConstant.TIME_KEY, true)
        }
        val random = Random(AppPreferences.getLong(FontsApp.instance, AppConstant.TIME_KEY + "_seed", 0L))
        // head is shuffled before node with the same Random, so swapping these two lines would
        // change both resulting orders.
        val head = ArrayList(mHeadThemeList).also { Collections.shuffle(it, random) }
        val node = ArrayList(mNodeThemeList).also { Collections.shuffle(it, random) }
        val list = ArrayList<Int>()
        // The result is four shuffled head themes, all node themes, then the rest of head. With
        // six head and three node entries: h,h,h,h,n,n,n,h,h, and the ad at i == 4 falls just
        // before the first node theme.
        list.addAll(head.subList(0, 4))
        list.addAll(node)
        // subList(4, size) needs mHeadThemeList to hold at least 4 entries, otherwise it throws.
        list.addAll(head.subList(4, head.size))
        return list
    }

    public override fun onResume() {
        // Paired with the unregister in onPause, so the listener is attached only while the
        // activity is resumed.
        prefs.shared.registerOnSharedPreferenceChangeListener(this)
        super.onResume()
    }

    override fun onPause() {
        prefs.shared.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onDestroy() {
        // The receiver is unregistered and the adapter is released before super.onDestroy.
        unRegisterFontModeReceiver()
        fontsThemeAdapter.onDestroy()
        super.onDestroy()
    }

    private fun showGuideView() {
        // isGuideShown is set in onShown, so calls made after the first display return here.
        if (isGuideShown) return
        // Highlights bt_layer_frends_more under a mask of alpha 150 with corner 20 and padding 10,
        // and dismisses on touch; the listener shows the button while the guide is up and hides it
        // again on dismiss.
        val builder: GuideBuilder = GuideBuilder()
            .setTargetView(findViewById(R.id.bt_layer_frends_more))
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
            .setAutoDismiss(true).setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    isGuideShown = true
                    val more = findViewById<Button>(R.id.bt_layer_frends_more)
                    more.visibility = View.VISIBLE
                }

                override fun onDismiss() {
                    val more = findViewById<Button>(R.id.bt_layer_frends_more)
                    more.visibility = View.GONE
                }
            })
        // SimpleComponent supplies the overlay view and where it sits relative to the highlighted
        // button.
        builder.addComponent(SimpleComponent())
        val guide = builder.createGuide()
        guide.show(this)
    }

    /**
     * Focus is requested now, and after 500 ms a java.util.Timer thread calls showSoftInput and
     * toggleSoftInput with SHOW_FORCED; each call creates a new Timer.
     */
    private fun showKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }, 500)
        // The guide is skipped only when the action_show_input_guideview preference is true;
        // nothing here writes that flag.
        if (!AppPreferences.getBoolean(FontsApp.instance, "action_show_input_guideview", false)) {
            showGuideView()
        }
    }

    /**
     * Treats the keyboard as open when the root view is taller than the visible frame by more than
     * 100 dp. For example, a 2000 px root with a 1300 px visible frame gives a 700 px difference,
     * which counts as open if 100 dp converts to less than 700 px.
     */
    private fun listenKeyboardVisible() {
        val activityRoot = window.decorView
        val more = findViewById<Button>(R.id.bt_layer_frends_more)
        val viewTreeObserver = more.rootView.viewTreeObserver
        // This listener fires on every layout pass until the keyboard shows, then removes itself;
        // isGuideShown stops the guide from showing again once it has appeared.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            var visibleThreshold: Int = Math.round(CommonUtils.dp2px(resources, 100f))
            override fun onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(rect)
                val heightDiff: Int = activityRoot.rootView.height - rect.height()
                // 如果高度差超过可视阈值，则判定键盘弹出
                if (heightDiff > visibleThreshold) {
                    showGuideView()
                    // Removing the listener inside its own callback makes this check fire at most
                    // once per registration.
                    activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Listens for three actions, but onReceive acts only on action_show_guideview; the other two
     * do nothing.
     */
    private fun registerFontModeReceiver() {
        if (updateFontModeBroadcastReceiver == null) {
            updateFontModeBroadcastReceiver = UpdateFontModeBroadcastReceiver()
        }
        val manager = LocalBroadcastManager.getInstance(FontsApp.instance)
        manager.registerReceiver(updateFontModeBroadcastReceiver!!, IntentFilter().apply {
            addAction("action_database_datachange")
            addAction("action_theme_current_is_modified")
            addAction("action_show_guideview")
        })
    }

    /**
     * The field is cleared after unregistering, so a second call does nothing, and any exception
     * from the manager is caught and printed.
     */
    private fun unRegisterFontModeReceiver() {
        try {
            if (updateFontModeBroadcastReceiver != null) {
                val manager = LocalBroadcastManager.getInstance(FontsApp.instance)
                manager.unregisterReceiver(updateFontModeBroadcastReceiver!!)
                updateFontModeBroadcastReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing, so back alone does not
     * reach onDestroy.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Asks for storage permission only on API 23 and later when it is not yet granted; the request
     * does not block, so the caller carries on at once.
     */
    private fun permissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If still denied, shows a message and asks again; on grant, cropFile is set again. An
        // empty result is a cancelled request and gets no answer.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this@InputKeyboardActivity, "Please grant permission to processed.", Toast.LENGTH_SHORT).show()
                    permissionDialog()
                } else {
                    initCropFile()
                }
            }
        }
    }

    private fun onGalleryButtonClick() {
        permissionDialog()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        }
        startActivityForResult(Intent.createChooser(intent, "select image"), REQUEST_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on resultCode first: RESULT_ERROR is handled for any request code, and
        // cancelled or other results fall into the empty else.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_GALLERY -> {
                        val filePathUri = data?.data ?: Uri.parse("")
                        val options = UCrop.Options()
                        options.setCompressionQuality(70)
                        // Crops to a 3:2 aspect at quality 70 into cropFile, which
                        // onViewCreated must already have set; each crop overwrites the previous
                        // one.
                        UCrop.of(filePathUri, Uri.fromFile(cropFile))
                            .withAspectRatio(3f, 2f)
                            .withOptions(options)
                            .start(this@InputKeyboardActivity)
                    }
                    UCrop.REQUEST_CROP -> {
                        // Without result data the output Uri is null. Glide loads asynchronously,
                        // so this catch sees only errors thrown while the request is being set up.
                        val output: Uri? = if (null != data) UCrop.getOutput(data) else null
                        try {
                            loadKeyboardBitmap(output)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    REQUEST_EXTERNAL_STORAGE -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                permissionDialog()
                            }
                        }
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                val cropError = data?.let { UCrop.getError(it) }
                // Falls back to a fixed message when there is no data or the error has no message.
                Toast.makeText(this, cropError?.message ?: "Image crop failed", Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }


    private fun loadKeyboardBitmap(output: Uri?) {
        // Disk caching is off, so a new crop written to the same path is not taken from Glide's
        // disk cache; centerCrop and dontAnimate shape the drawable.
        Glide.with(this).load(output).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().dontAnimate()
            .into<SimpleTarget<Drawable>>(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Runs once the drawable is ready: it gets the keyboard instance, shows the
                    // soft keyboard, stores the crop Uri as the theme's custom background with
                    // keyboardDiyBgResource set to 0, and applies the drawable to the current
                    // input view.
                    fontsProKeyboard = FontsProKeyboard.instance
                    showKeyboard(findViewById(R.id.editText))
                    val theme = prefs.theme
                    theme.keyboardDiyBgUri = output.toString()
                    theme.keyboardDiyBgResource = 0
                    val view = fontsProKeyboard?.inputView
                    view?.background = resource
                }
            })
    }

    /**
     * 创建激励式广告
     */
    private fun createRewardedAd() {
        // Only load failures are handled here, through AdUtils; a successful load does nothing,
        // and addRewardedAd checks isLoaded later.
        rewardedAd = RewardedAd(this, "ca-app-pub-0000000000000000/0000000000")
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                AdUtils.onRewardedAdFailedToLoad(errorCode, TAG)
            }
        }
        val adRequest = AdRequest.Builder().build()
        rewardedAd?.loadAd(adRequest, adLoadCallback)
    }

    private fun addRewardedAd(item: FontThemeBean) {
        // When no ad has loaded yet, or none was created, a progress dialog is shown instead of
        // the ad.
        if (rewardedAd?.isLoaded == true) {
            val adCallback: RewardedAdCallback = object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                    // Ad opened.
                }

                override fun onRewardedAdClosed() {
                    // Opens the detail only if the unlock flag for this name is true and the
                    // activity is not finishing; either way a new ad is then created and loaded
                    // for the next tap.
                    if (SharedPreferencesUtils.getBoolean(FontsApp.instance, item.name, false) && !this@InputKeyboardActivity.isFinishing) {
                        startThemeDetail(item)
                    }
                    rewardedAd = createAndLoadRewardedAd()
                }

                override fun onUserEarnedReward(reward: RewardItem) {
                    // Only the reward types coins and home_reward count. An amount of 1 or more
                    // sets the flag, shows the unlock dialog and refreshes the grid, an amount of
                    // 0 clears the flag, and any other type changes nothing.
                    if (TextUtils.equals("coins", reward.type) ||
                        TextUtils.equals("home_reward", reward.type)
                    ) {
                        coins = 0
                        coins = reward.amount
                        if (reward.amount >= 1) {
                            SharedPreferencesUtils.setBoolean(FontsApp.instance, item.name, true)
                            if (!this@InputKeyboardActivity.isFinishing) {
                                PromptManager.showUnLockDialog(this@InputKeyboardActivity)
                                updateAdapterUi()
                            }
                        } else {
                            SharedPreferencesUtils.setBoolean(FontsApp.instance, item.name, false)
                        }
                    }
                }

                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    AdUtils.onRewardedAdFailedToShow(errorCode, TAG)
                    // A failed show logs the code and shows the progress dialog instead.
                    PromptManager.showProgressDialog(this@InputKeyboardActivity)
                }
            }
            rewardedAd!!.show(this, adCallback)
        } else {
            PromptManager.showProgressDialog(this)
        }
    }

    /**
     * Hides the keyboard, then copies the theme value, as text, and the themeBean into an Item for
     * LibraryThemeDetailActivity. Regular rows set theme and gold rows set themeBean.
     */
    private fun startThemeDetail(item: FontThemeBean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        var themeItem = Item()
        themeItem.image = item.theme?.toString()
        themeItem.themeBean = item.themeBean
        // This assigns the activity's own intent property, so getIntent() afterwards returns this
        // detail intent.
        intent = LibraryThemeDetailActivity.newIntent(this, themeItem, "theme")
        ContextCompat.startActivity(this, intent, null)
        // Fade in and fade out replace the default transition.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }

    private fun updateAdapterUi() {
        // A full refresh, then the adapter's unlock update.
        fontsThemeAdapter.notifyDataSetChanged()
        fontsThemeAdapter.updateThemeUnLock()
    }

    /**
     * Stores the new ad in rewardedAd and also returns it, so the caller's assignment writes the
     * same object again. A failed load logs the code and shows the progress dialog.
     */
    fun createAndLoadRewardedAd(): RewardedAd? {
        rewardedAd = RewardedAd(
            this,
            "ca-app-pub-0000000000000000/0000000000"
        )
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() { // Ad successfully loaded.
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                // Ad failed to load.
                AdUtils.onRewardedAdFailedToLoad(errorCode, "CategoryHomeFragment")
                PromptManager.showProgressDialog(this@InputKeyboardActivity)
            }
        }
        rewardedAd!!.loadAd(AdRequest.Builder().build(), adLoadCallback)
        return rewardedAd
    }

    /**
     * Hides the keyboard and shows the lock dialog: return only dismisses it, while unlock
     * dismisses it, tries the rewarded ad and logs an event. If the activity is finishing, nothing
     * is shown and alertDialog keeps its earlier value.
     */
    private fun loadingCoolFontsAlertDialog(item: FontThemeBean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        val mView = View.inflate(this, R.layout.fragment_lock_dialog, null)
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(
            this,
            R.style.Translucent_NoTitle
        ).setView(mView)
        mView.findViewById<View>(R.id.iv_lock_return).setOnClickListener { alertDialog?.dismiss() }
        mView.findViewById<View>(R.id.iv_unlock).setOnClickListener {
            alertDialog?.dismiss() // 关闭弹窗

            addRewardedAd(item)
            GoogleAnalyticsUtils.sendEvent("theme_style_rewarded_ad","click","${item.name}")
        }
        if (!this.isFinishing) alertDialog = alertDialogBuilder.show()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }

    inner class UpdateFontModeBroadcastReceiver : BroadcastReceiver() {
        /**
         * LocalBroadcastManager delivers on the main thread, so the view work below runs on the UI
         * thread.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null) {
                when (intent.action) {
                    "action_theme_current_is_modified" -> {
                    }
                    "action_show_guideview" -> {
                        // The layout listener is attached before the keyboard is asked to show, so
                        // the layout change from the keyboard opening is caught.
                        listenKeyboardVisible()
                        showKeyboard(findViewById(R.id.editText))
                    }
                }
            }
        }
    }

    /**
     * Bound as clik; setTitleData puts a new title bean into the binding's theme_bean and shows a
     * toast.
     */
    inner class ClickProxy() {
        fun setTitleData() {
            val style = FontThemeBean(FontsThemeAdapter.ITEM_TITLE)
            style.title = "New Keyboard Theme 2"
            mBinding.themeBean = style
            Toast.makeText(this@InputKeyboardActivity, "click()->" + "setTitleData()", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Places the guide's overlay to the left of the highlighted button, aligned to its end, moved
     * 255 across and -40 down.
     */
    class SimpleComponent : Component {
        private var btMore: Button? = null
        override fun getAnchor(): Int {
            return Component.ANCHOR_LEFT
        }

        override fun getFitPosition(): Int {
            return Component.FIT_END
        }

        override fun getXOffset(): Int {
            return 255
        }

        override fun getYOffset(): Int {
            return -40
        }

        override fun getView(inflater: LayoutInflater): View {
            val view: View = inflater.inflate(R.layout.inputkeyboard_layer_frends, null)
            // Setting a click listener makes the inflated view clickable, so taps on it stop at
            // this view.
            view.setOnClickListener { }
            return view
        }

        fun getBtMore(): Button? {
            return btMore
        }
    }

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell results
     * apart; they must differ from each other and from UCrop.REQUEST_CROP.
     */
    companion object {
        const val REQUEST_EXTERNAL_STORAGE = 922
        const val REQUEST_GALLERY = 764
    }
}
