/*
 * Serves a possibly null list directly as recycler items, with no headers and a single view type
 * of 0. A null list counts as zero items.
 */
package com.dalvatra.foodlens.sdk.ui.widget.recyclerview

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle

open class NonHeaderProvider : SDKRecyclerViewAdapter.ArgumentsProvider {
    val list: List<*>?

    constructor(list: List<*>?) : super() {
        this.list = list
    }

    override fun onBindArguments(viewType: Int, arguments: SDKHolderBundle?) {}
    override fun getSupportItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemHeaderCount(): Int {
        return 0
    }

    override fun getSupportItemViewType(position: Int): Int {
        return 0
    }

    override fun getSupportItem(viewType: Int, position: Int): Any? {
        // The position is used directly as the list index. An index out of range throws from get,
        // and a null list gives null.
        return list?.get(position)
    }
}
