/*
 * Concrete binding for settings_fragment_theme. mapBindings locates the root and three identified
 * views, which go straight to SettingsFragmentThemeBinding, and a dirty-flag word under the
 * object's lock records pending work. No variables or expressions are bound, so executeBindings
 * only clears that word.
 */
package com.brasator.fontspro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public class SettingsFragmentThemeBindingImpl extends SettingsFragmentThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // prefs_frame, ad_container and icon_ad take slots 1 to 3, and slot 0 holds the root, giving 4
    // slots in total.
    sViewsWithIds.put(R.id.prefs_frame, 1);
    sViewsWithIds.put(R.id.ad_container, 2);
    sViewsWithIds.put(R.id.icon_ad, 3);
  }

  public SettingsFragmentThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SettingsFragmentThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in bindings[0] becomes llRoot directly, so no separate root field is kept here,
    // unlike the layouts whose root has no id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // This runs after super() has assigned llRoot, so the field is already set when its tag is
    // cleared.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
