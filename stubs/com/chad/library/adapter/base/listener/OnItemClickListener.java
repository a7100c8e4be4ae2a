// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener: told of a click on a whole row.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /** {@code view} is the row's item view, {@code position} its adapter position. */
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
