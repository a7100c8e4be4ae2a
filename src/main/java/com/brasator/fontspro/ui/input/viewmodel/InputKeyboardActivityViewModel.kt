/*
 * Gives the input keyboard screen a read-only name value and passes on the font LiveData from the
 * repository that this view model creates.
 */
package com.brasator.fontspro.ui.input.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.base.viewmodel.BaseViewModel
import com.brasator.fontspro.core.http.Lcee
import com.brasator.fontspro.core.http.model.ProtocolBaseModel
import com.brasator.fontspro.core.http.repository.InputKeyboardRepository

class InputKeyboardActivityViewModel : BaseViewModel() {
    var inputKeyboardRepository: InputKeyboardRepository = InputKeyboardRepository()
    /**
     * The name starts with a fixed value. Only this class can change it, and callers see it
     * read-only through name.
     */
    private val _name = MutableLiveData<String>().apply { value = "Ada+++++++++++" }
    val name: LiveData<String> = _name

    fun getFontLiveData(): MediatorLiveData<Lcee<ProtocolBaseModel<Font>>> {
        return inputKeyboardRepository.getFontLiveData()
    }
}
