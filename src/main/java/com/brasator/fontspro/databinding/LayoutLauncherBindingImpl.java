/*
 * Connects LayoutLauncherBinding to the splash views and stores launcher_vm. The constructor maps
 * the tree into six slots, passes five views to the base, keeps the root LinearLayout and
 * schedules a first rebind, with a long of dirty bits recording pending work. setVariable routes
 * only the launcher_vm id to setLauncherVm, and a rebind only clears the bits, as no view reads an
 * expression.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.BR;
import com.brasator.fontspro.R;

public class LayoutLauncherBindingImpl extends LayoutLauncherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression, slots 1 to 5; slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_hifont_logo, 1);
        sViewsWithIds.put(R.id.iv_loading, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 6 slots: the root at 0, the rest at their
        // numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the logo from slot 1,
        // tvProgress from 5, tvStatus from 3.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), tied to no variable in the flag map, so a rebind is pending
                // even with no vm set.
                mDirtyFlags = 0x2L;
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
        // variable id of launcher_vm
        if (BR.launcher_vm == variableId) {
            setLauncherVm((com.brasator.fontspro.ui.launcher.LauncherActivityViewModel) variable);
        }
        else {
            // Any other id is refused with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLauncherVm(@Nullable com.brasator.fontspro.ui.launcher.LauncherActivityViewModel LauncherVm) {
        // No expression of the layout reads the vm, so it is only stored.
        this.mLauncherVm = LauncherVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): launcher_vm
        flag 1 (0x2L): null
    flag mapping end*/
}
