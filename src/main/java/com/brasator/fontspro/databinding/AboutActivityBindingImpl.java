/*
 * Keeps the about screen in step with its bound values by setting bits in a dirty mask and
 * applying only the affected views in executeBindings. Setting the font or the view model marks a
 * bit and requests a rebind, and so does a change reported for the view model's app version field,
 * registered as local field 0. invalidateAll sets the initial-pass bit. executeBindings copies and
 * clears the mask under the lock, writes the app version into aboutVs, and then, when a font is
 * set, writes the font name into aboutVs instead. It also shows or hides both aboutVs and the
 * group according to whether that name is null.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.BR;
import com.brasator.fontspro.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the Lottie view is found by id, at slot 3. mapBindings fills slots 0 to 2 (root,
        // group, text) from the other tagged views.
        sViewsWithIds.put(R.id.lottie_layer_name, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    public AboutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views, indexed as the private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the view model's app version observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Each tag is cleared once mapBindings has read it.
        this.aboutVs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so a fresh binding rebinds once even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10, rather than OR-ing it, replaces any pending bits. 0x10 falls in
                // both the 0x12 and 0x15 masks, so every block in executeBindings runs.
                mDirtyFlags = 0x10L;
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
        // Each variable id matches the notifyPropertyChanged id in its setter. Any other id
        // returns false and leaves the binding unchanged.
        if (BR.fontbean == variableId) {
            setFontbean((com.brasator.fontspro.base.Font) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brasator.fontspro.ui.about.viewmodel.AboutActivityViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontbean(@Nullable com.brasator.fontspro.base.Font Fontbean) {
        this.mFontbean = Fontbean;
        synchronized(this) {
            // Bit 0x2 selects the font block (mask 0x12) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fontbean);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brasator.fontspro.ui.about.viewmodel.AboutActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x15, so a new view model has its app version field re-read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Unlike the other two setters, this one sets no dirty bit and requests no rebind, and
        // executeBindings never reads the field.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the app version observable registered in executeBindings.
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        // Field id 0 is the whole-object change id. Any other property id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 falls only in mask 0x15, so the next pass re-reads just the
                        // version text.
                        mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAppVersionGet = null;
        int fontbeanNameNull1 = 0;
        java.lang.String fontbeanName = null;
        com.brasator.fontspro.base.Font fontbean = mFontbean;
        boolean fontbeanNameNull = false;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        com.brasator.fontspro.ui.about.viewmodel.AboutActivityViewModel vm = mVm;

        // Example: after only setFontbean, dirtyFlags is 0x2. 0x2 & 0x12 is non-zero, so this
        // block runs, while 0x2 & 0x15 is zero and the version text is left alone.
        if ((dirtyFlags & 0x12L) != 0) {



                if (fontbean != null) {
                    // read fontbean.name
                    fontbeanName = fontbean.getName();
                }


                // read fontbean.name == null
                fontbeanNameNull = (fontbeanName) == (null);
            // Bits 0x20 and 0x40 record the null and non-null outcomes in the local copy only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x12L) != 0) {
                if(fontbeanNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read fontbean.name == null ? View.GONE : View.VISIBLE
                fontbeanNameNull1 = ((fontbeanNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.getAppVersion()
                    vmAppVersion = vm.getAppVersion();
                }
                // Re-registering on every pass moves slot 0 from any old observable to the current
                // one. A null vm or field unregisters slot 0.
                updateRegistration(0, vmAppVersion);


                if (vmAppVersion != null) {
                    // read vm.getAppVersion().get()
                    vmAppVersionGet = vmAppVersion.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // vmAppVersionGet is still null here when vm or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVs, vmAppVersionGet);
        }
        // Also writes aboutVs text, but only once a fontbean is set: without one, the app version
        // set above stays and shows.
        if ((dirtyFlags & 0x12L) != 0 && fontbean != null) {

            this.aboutVs.setText(fontbeanName);
            // Both views take the same GONE/VISIBLE value, so a font with a null name hides the
            // text and the group together.
            this.aboutVs.setVisibility(fontbeanNameNull1);
            this.mboundView1.setVisibility(fontbeanNameNull1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appVersion
        flag 1 (0x2L): fontbean
        flag 2 (0x4L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): fontbean.name == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): fontbean.name == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
