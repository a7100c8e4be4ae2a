/*
 * Base activity that adds a main-thread coroutine scope, ViewModel lookup, a main-looper handler
 * and tracking of Retrofit calls to the data-binding base. onCreate launches a coroutine on
 * Dispatchers.Main that runs onViewCreated and then initEventAndData in a later main-thread turn,
 * not inside onCreate itself. onDestroy clears the handler, cancels the tracked calls, nulls the
 * list and cancels the scope, in that order, so addRequest after destruction does nothing.
 * BackTaskHandler holds the activity weakly and routes two message codes to MainActivity.
 */
package com.brasator.fontspro.base.activity

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.DataBindingActivity
import com.brasator.fontspro.ui.LauncherActivity
import com.brasator.fontspro.ui.MainActivity
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Call

abstract class BaseActivity<T : ViewDataBinding, V : ViewModel> :
    DataBindingActivity<T, V>(),
    CoroutineScope by MainScope() {

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the activity; the weak reference inside keeps queued messages from holding the
     * activity.
     */
    @Volatile
    @JvmField var backTaskHandler: BackTaskHandler = BackTaskHandler(this)

    var mHandler: Handler = Handler(Looper.getMainLooper());
    /**
     * Nullable on purpose: onDestroy sets it to null, after which addRequest ignores new calls.
     */
    private var mRequestList: ArrayList<Call<*>>? = ArrayList()
    private var mDialog : Dialog? = null

    private var mActivityProvider: ViewModelProvider? = null
    private var mApplicationProvider : ViewModelProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.launch {
            onViewCreated()
            initEventAndData()
        }
    }

    /**
     * The !! throws when getParameterizedType returns null, for example in a class extending a
     * subclass whose own direct superclass is not parameterized.
     */
    fun getActivityScopeViewModel(): V = (mActivityProvider ?: ViewModelProvider(this)).get(getParameterizedType()!!)

    fun <T: ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T = (mActivityProvider ?: ViewModelProvider(this)).get(modelClass)

    /**
     * Index 1 is V, the second type argument: for class X : BaseActivity<XBinding, XViewModel>()
     * it returns XViewModel::class.java. A parameterized argument such as Foo<Bar> is not a Class,
     * so the cast fails and null is returned.
     */
    private fun getParameterizedType(): Class<V>? {
        try {
// 通过反射 获取到当前 new 出来的对象的 类的类型
            val type = this.javaClass.genericSuperclass
            // 获取实际的类型参数
            val type1 = (type as ParameterizedType).actualTypeArguments[1]
// 把type这个接口强转成Class对象
            return type1 as Class<V>
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The store owner is the application, so these ViewModels outlive the activity, and
     * AndroidViewModelFactory lets AndroidViewModel subclasses receive the Application; the cast
     * throws if the application context is not FontsApp.
     */
    fun <T: ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T =
        (mApplicationProvider ?: ViewModelProvider(
            applicationContext as FontsApp,
            getAppFactory(this)
        )).get(modelClass)

    private fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application: Application = checkApplication(activity)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    private fun checkApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to "
                + "Application. You can't request ViewModel before onCreate call.")
    }

    open fun onViewCreated() {}
    open fun initEventAndData() {}

    /**
     * Runs the runnable on the main thread after the delay; if it is still pending at onDestroy,
     * it is dropped.
     */
    open fun postDelay(runnable: Runnable?, delayMillis: Long) {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        mHandler.postDelayed(runnable , delayMillis)
    }

    /**
     * Lets Glide shrink its caches to match the system's memory level; any failure here is
     * swallowed.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            Glide.get(this).trimMemory(level)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Only calls registered here are cancelled in onDestroy.
     */
    open fun addRequest(call: Call<*>) {
        if (null != mRequestList) {
            mRequestList!!.add(call)
        }
    }

    open fun removeCallbacks(runnable: Runnable ?) {
        if (mHandler == null || runnable == null) return
        mHandler.removeCallbacks(runnable)
    }

    /**
     * Walks from the last index down to 0 and cancels only calls that were started and are not
     * already cancelled; calls never executed are left alone.
     */
    open fun cancelRequests(requestList: List<Call<*>>) {
        var i = requestList.size
        while (--i >= 0) {
            val request = requestList[i]
            if (null != request && request.isExecuted && !request.isCanceled) {
                request.cancel()
            }
        }
    }

    override fun onDestroy() {
        // Drops every pending runnable and message on mHandler; backTaskHandler is a separate
        // handler and is not cleared here.
        mHandler?.run { removeCallbacksAndMessages(null) }
        if (null != mRequestList) {
            cancelRequests(mRequestList!!)
        }
        if (null != mRequestList) {
            mRequestList!!.clear()
        }
        mRequestList = null
        // Cancels the MainScope, so a still-running onViewCreated or initEventAndData coroutine
        // stops at its next suspension point.
        this.cancel()
        super.onDestroy()
    }

    class BackTaskHandler(activity: Activity) : Handler() {
        private val mWeak: WeakReference<Activity?>

        override fun handleMessage(msg: Message) {
            when {
                // Return to the app: starts MainActivity's pending relaunch intent.
                msg.what == MainActivity.KEY_MESSAGE_RETURN_TO_APP -> {
                    val activity: Activity? = mWeak.get()
                    if (activity is MainActivity) {
                        // Clearing the intent after starting it turns a duplicate return message
                        // into a no-op.
                        if (activity.reLaunchTaskIntent != null) {
                            activity.startActivity(activity.reLaunchTaskIntent)
                            activity.reLaunchTaskIntent = null
                            activity.setupButtons()
                        }
                    } else if (activity is LauncherActivity) {
                    }
                }

                // Every message other than these two falls back to the default handling.
                msg.what != MainActivity.KEY_MESSAGE_UNREGISTER_LISTENER -> super.handleMessage(msg)

                // Unregister (45 s after the last enable tap): stops watching the secure settings.
                else -> {
                    // as? yields null when the activity has been collected or is not a
                    // MainActivity, and then nothing happens.
                    val mainActivity: MainActivity? = mWeak.get() as? MainActivity
                    mainActivity?.unregisterSettingsObserverNow()
                }
            }
        }

        init {
            mWeak = WeakReference(activity)
        }
    }
}
