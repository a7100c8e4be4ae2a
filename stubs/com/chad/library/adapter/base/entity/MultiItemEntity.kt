// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: an item of a
// BaseMultiItemQuickAdapter list, whose itemType picks the layout (and view type) of its row.
// Kotlin, so that Kotlin items can override itemType as a property and Java items as getItemType().
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
