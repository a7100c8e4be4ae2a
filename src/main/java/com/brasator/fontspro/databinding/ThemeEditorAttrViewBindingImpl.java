/*
 * Concrete binding for theme_editor_attr_view. A static table maps three ids to slots 1 to 3,
 * mapBindings fills a four-slot array, and slot 0, the ThemeAttrView root, becomes the tavroot
 * field instead of a private root field. With no variables, dirty tracking is one bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public class ThemeEditorAttrViewBindingImpl extends ThemeEditorAttrViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and summary views use the platform ids android.R.id.title and
        // android.R.id.summary, not app ids; only the preview uses an id from the app's R.
        sViewsWithIds.put(android.R.id.title, 1);
        sViewsWithIds.put(android.R.id.summary, 2);
        sViewsWithIds.put(R.id.attr_value_preview, 3);
    }
    private long mDirtyFlags = -1L;

    public ThemeEditorAttrViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThemeEditorAttrViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent parameter order: the preview reads slot 3, summary slot 2,
        // the root slot 0 and title slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.brasator.fontspro.ui.settings.components.ThemeAttrView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Because the root is also the tavroot field, its tag is cleared through that field before
        // setRootTag stores this binding on it.
        this.tavroot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit, then requestRebind schedules executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so only the flags are cleared.
            mDirtyFlags = 0;
        }
    }
}
