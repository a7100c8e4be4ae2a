/*
 * Base activity that, in onCreate, first calls the subclass's initViewModel and then inflates the
 * layout named by its DataBindingConfig through data binding, filling in the config's variables.
 * The binding is kept in mBinding, tied to the activity lifecycle and unbound in onDestroy.
 */
package com.brasator.fontspro.base

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.brasator.fontspro.base.activity.AbstractSimpleActivity

abstract class DataBindingActivity<T : ViewDataBinding, V : ViewModel> : AbstractSimpleActivity() {
    lateinit var mBinding: T
    lateinit var mModel: V
    private var mTvStrictModeTip: TextView? = null

    abstract fun initViewModel()
    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel runs before getDataBindingConfig is called, so a config built from mModel
        // sees it already set.
        initViewModel()
        initDataBindingConfig()
    }

    private fun initDataBindingConfig() {
        val dataBindingConfig: DataBindingConfig = getDataBindingConfig()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            dataBindingConfig.getLayout()
        )
        // Lets LiveData bound in the layout update views following this activity's lifecycle.
        binding.setLifecycleOwner(this)
        // The state view model is bound only when a variable id is given; a null id skips it.
        dataBindingConfig.getVmVariableId()?.let { binding.setVariable(it, dataBindingConfig.getStateViewModel()) }

        if (dataBindingConfig.getBindingParams().size() > 0) {
            // Each stored pair binds its value to the variable whose id is the key, by index 0
            // until size.
            for (i in 0 until dataBindingConfig.getBindingParams().size()) {
                binding.setVariable(dataBindingConfig.getBindingParams().keyAt(i), dataBindingConfig.getBindingParams().valueAt(i))
            }
        }
        // Until this runs, reading mBinding or calling getBinding throws, since the field is
        // lateinit.
        mBinding = binding as T
    }

    open fun getBinding(): T {
        return mBinding
    }

    open fun isDebug(): Boolean {
        // True only when application info exists and its FLAG_DEBUGGABLE bit is set.
        return applicationContext.applicationInfo != null && applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }
}
