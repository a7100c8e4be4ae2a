/*
 * Concrete binding for settings_activity. It finds the root LinearLayout and four identified views
 * through mapBindings, passes them to SettingsActivityBinding, and accepts the vm variable by id.
 * Pending work is tracked in a dirty-flag word under the object's lock: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.brasator.fontspro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brasator.fontspro.BR;
import com.brasator.fontspro.R;
import com.brasator.fontspro.ui.settings.viewmodel.SettingsActivityViewModel;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow this registration: include_toobar is 1, scroll_view 2, page_frame 3 and
    // bottom_navigation 4. The root takes slot 0, which is why mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_toobar, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.page_frame, 3);
    sViewsWithIds.put(R.id.bottom_navigation, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes bottomNavigation, includeToobar, pageFrame and scrollView in that
    // order, so the slots are read as 4, 1, 3 and 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set here; setVm never touches the flags.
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
    // The result stays true only for BR.vm. Any other id sets it to false, telling the caller the
    // variable is not part of this layout.
    boolean variableSet = true;
    // variable id of vm
    if (BR.vm == variableId) {
      setVm((com.brasator.fontspro.ui.settings.viewmodel.SettingsActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brasator.fontspro.ui.settings.viewmodel.SettingsActivityViewModel Vm) {
    // Stores the reference only. It sets no dirty flag and requests no rebind, and executeBindings
    // reads nothing from it.
    this.mVm = Vm;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
