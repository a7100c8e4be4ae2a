/*
 * Concrete binding for the smartbar layout. mapBindings finds the SmartbarView root and thirteen
 * identified views, the constructor hands them to SmartbarBinding, and setVariable accepts the vm
 * variable by id. Pending work lives in a dirty-flag word guarded by the object's monitor:
 * invalidateAll sets it and calls requestRebind, and executeBindings clears it without updating
 * any view, since no expression is bound.
 */
package com.brasator.fontspro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brasator.fontspro.BR;
import com.brasator.fontspro.R;
import com.brasator.fontspro.base.viewmodel.BaseViewModel;
import com.brasator.fontspro.ime.text.smartbar.SmartbarView;
import com.brasator.fontspro.widget.tabstrip.PagerSlidingTabStrip;

public class SmartbarBindingImpl extends SmartbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot from 1 to 13 in registration order. Slot 0 is the root, so mapBindings
    // needs 14 slots.
    sViewsWithIds.put(R.id.bt_more, 1);
    sViewsWithIds.put(R.id.bt_back, 2);
    sViewsWithIds.put(R.id.container_keyboard_linear_layout, 3);
    sViewsWithIds.put(R.id.rv_fonts_list, 4);
    sViewsWithIds.put(R.id.horizontal_scroll_view, 5);
    sViewsWithIds.put(R.id.fonts_tabs_linear_layout, 6);
    sViewsWithIds.put(R.id.bt_share, 7);
    sViewsWithIds.put(R.id.senod_image, 8);
    sViewsWithIds.put(R.id.first_image, 9);
    sViewsWithIds.put(R.id.cl_more, 10);
    sViewsWithIds.put(R.id.pst_friends_tab, 11);
    sViewsWithIds.put(R.id.vp_tab, 12);
    sViewsWithIds.put(R.id.rv_more, 13);
  }

  public SmartbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SmartbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow SmartbarBinding's parameter order, not slot order. For example, btBack
    // comes first from slot 2, btMore from slot 1, btShare from slot 7, and the root SmartbarView
    // from slot 0 as the thirteenth view argument. Each cast throws ClassCastException if the view
    // at that slot has a different type.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.HorizontalScrollView) bindings[5]
        , (com.brasator.fontspro.widget.tabstrip.PagerSlidingTabStrip) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (com.brasator.fontspro.ime.text.smartbar.SmartbarView) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
    // smartbar was assigned by super(), so the root's tag can be cleared here before setRootTag
    // ties this binding to the root view.
    this.smartbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is used; setVm sets no bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This is true right after construction, because the flags start with every bit set and
    // invalidateAll leaves 0x2, until executeBindings clears them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.vm. Any other id leaves the binding unchanged and returns false.
    boolean variableSet = true;
    // variable id of vm
    if (BR.vm == variableId) {
      setVm((com.brasator.fontspro.base.viewmodel.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brasator.fontspro.base.viewmodel.BaseViewModel Vm) {
    // Stores the reference only. No flag is set and no rebind is requested, so the views are not
    // affected.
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
