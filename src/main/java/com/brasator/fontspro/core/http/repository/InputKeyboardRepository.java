/*
 * Repository holding one MediatorLiveData for font results, each wrapped in Lcee and
 * ProtocolBaseModel; getFontLiveData returns that same instance, so all observers share it and its
 * sources are added elsewhere.
 */
package com.brasator.fontspro.core.http.repository;

import androidx.lifecycle.MediatorLiveData;

import com.brasator.fontspro.base.Font;
import com.brasator.fontspro.core.http.Lcee;
import com.brasator.fontspro.core.http.model.ProtocolBaseModel;

import org.jetbrains.annotations.NotNull;

public class InputKeyboardRepository extends BaseRepository {

    public MediatorLiveData<Lcee<ProtocolBaseModel<Font>>> mFontLiveData = new MediatorLiveData<>();


    @NotNull
    public MediatorLiveData<Lcee<ProtocolBaseModel<Font>>> getFontLiveData() {
        return mFontLiveData;
    }
}
