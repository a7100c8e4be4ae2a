/*
 * Concrete binding for seek_bar_dialog. It locates the layout's views once, hands them to
 * SeekBarDialogBinding, and tracks pending work in a dirty-flag word guarded by the object's
 * monitor. No variable or expression is bound, so executeBindings only clears the flags that
 * invalidateAll sets.
 */
package com.brasator.fontspro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public class SeekBarDialogBindingImpl extends SeekBarDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
    // root, so with 3 slots seek_bar_value lands in slot 1 and seek_bar in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seek_bar_value, 1);
    sViewsWithIds.put(R.id.seek_bar, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SeekBarDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SeekBarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's order, not slot order: bindings[2] goes to
    // seekBar and bindings[1] goes to seekBarValue, matching the ids registered above.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field starts with every bit set, so hasPendingBindings is already true before this
      // first runs in the constructor; from here on the only bit set is 0x1.
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound (the local field count above is 0), so nothing rebinds.
    return false;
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
