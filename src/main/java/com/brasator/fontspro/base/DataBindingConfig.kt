/*
 * Carries a screen's layout id, its ViewModel with the variable id to bind it under, and any extra
 * variables to whatever builds the binding; addBindingParam returns the same config so calls
 * chain.
 */
package com.brasator.fontspro.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a DataBindingActivity binds: the layout, the binding variable id its ViewModel is set on
 * (null: the layout takes no ViewModel) and further variables, each under its own id.
 */
class DataBindingConfig(
    private val layout: Int,
    private val vmVariableId: Int?,
    private val stateViewModel: ViewModel
) {
    /**
     * Keyed by variable id; adding an id twice keeps the later object.
     */
    private val bindingParams = SparseArray<Any>()

    fun getLayout(): Int = layout

    fun getVmVariableId(): Int? = vmVariableId

    fun getStateViewModel(): ViewModel = stateViewModel

    fun getBindingParams(): SparseArray<Any> = bindingParams

    fun addBindingParam(variableId: Int, `object`: Any): DataBindingConfig {
        bindingParams.put(variableId, `object`)
        return this
    }
}
