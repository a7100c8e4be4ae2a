// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener: told of a click on one of
// the child views that an adapter registered with addChildClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** {@code view} is the clicked child, {@code position} the adapter position of its row. */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
