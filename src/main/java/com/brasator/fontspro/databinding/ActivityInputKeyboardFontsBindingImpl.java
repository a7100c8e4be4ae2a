/*
 * Binds the input keyboard fonts screen: the live name string drives the tvData text, and a tap on
 * tvData is forwarded to the click proxy's setTitleData when a proxy is set. Setting the name or
 * the click proxy sets a bit in a dirty mask and requests a rebind. A change reported for the name
 * LiveData, which is local field 0, also sets a bit. executeBindings copies and clears the mask,
 * re-reads the name for bits 0x1 or 0x20, and attaches the click listener only on the 0x20 pass.
 * The view model, theme bean and map setters only store their value.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.BR;
import com.brasator.fontspro.R;

public class ActivityInputKeyboardFontsBindingImpl extends ActivityInputKeyboardFontsBinding implements com.brasator.fontspro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.backdrop, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rv_input_fonts, 5);
        // Five views are found by id at slots 2 to 6. The root and tvData, at slots 0 and 1, come
        // from their binding tags.
        sViewsWithIds.put(R.id.bt_layer_frends_more, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityInputKeyboardFontsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInputKeyboardFontsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the name LiveData, 1 for the map.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.tvData.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brasator.fontspro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit. It falls in mask 0x21, so the name is read, and it
                // is the only bit that sets the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clik == variableId) {
            setClik((com.brasator.fontspro.ui.input.InputKeyboardActivity.ClickProxy) variable);
        }
        else if (BR.input_vm == variableId) {
            setInputVm((com.brasator.fontspro.ui.input.viewmodel.InputKeyboardActivityViewModel) variable);
        }
        else if (BR.name == variableId) {
            setName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.theme_bean == variableId) {
            setThemeBean((com.brasator.fontspro.data.FontThemeBean) variable);
        }
        else if (BR.map == variableId) {
            setMap((androidx.databinding.ObservableMap<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClik(@Nullable com.brasator.fontspro.ui.input.InputKeyboardActivity.ClickProxy Clik) {
        this.mClik = Clik;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings. The click handler reads mClik at tap time,
            // so a new proxy takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clik);
        super.requestRebind();
    }
    @Override
    public void setInputVm(@Nullable com.brasator.fontspro.ui.input.viewmodel.InputKeyboardActivityViewModel InputVm) {
        // Only stored: no dirty bit, no rebind, and executeBindings does not read it.
        this.mInputVm = InputVm;
    }
    @Override
    public void setName(@Nullable androidx.lifecycle.LiveData<java.lang.String> Name) {
        // Registering first makes slot 0 watch the new LiveData and stop watching the old one. A
        // null Name just unregisters the slot.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.String>) Name);

        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setThemeBean(@Nullable com.brasator.fontspro.data.FontThemeBean ThemeBean) {
        this.mThemeBean = ThemeBean;
    }
    @Override
    public void setMap(@Nullable androidx.databinding.ObservableMap<java.lang.String, java.lang.Object> Map) {
        // Stored without registering slot 1 itself, and no rebind is requested.
        this.mMap = Map;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMap((androidx.databinding.ObservableMap<java.lang.String, java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.LiveData<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 falls in mask 0x21, so the next pass re-reads and rewrites the text.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMap(androidx.databinding.ObservableMap<java.lang.String, java.lang.Object> map, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is in neither mask used by executeBindings, so this change
                        // rewrites no view.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change during the pass queue its own bits for the next
            // rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> name = mName;
        java.lang.String nameGetValue = null;
        // Example: a name update sets 0x1. 0x1 & 0x21 is non-zero, so the value is read and
        // written, while 0x1 & 0x20 is zero and the listener is not set again.
        if ((dirtyFlags & 0x21L) != 0) {

            if (name != null) {
                // read name.getValue()
                nameGetValue = name.getValue();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, nameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set once per invalidateAll; later rebinds keep the same listener.
            this.tvData.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clik != null
        boolean clikJavaLangObjectNull = false;
        // clik
        com.brasator.fontspro.ui.input.InputKeyboardActivity.ClickProxy clik = mClik;



        // With no proxy set, the tap is dropped. sourceId is not checked because mCallback1 is the
        // only callback.
        clikJavaLangObjectNull = (clik) != (null);
        if (clikJavaLangObjectNull) {




            clik.setTitleData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): map
        flag 2 (0x4L): clik
        flag 5 (0x20L): null
    flag mapping end*/
}
