/*
 * Supplies recycler items from a fixed list, followed by a number of footer rows that subclasses
 * define. The item count is the list size plus the footer count. List positions are shifted by
 * getItemHeaderCount.
 */
package com.dalvatra.foodlens.sdk.ui.widget.recyclerview

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle

import kotlin.ranges.IntRange

abstract class FooterProvider : SDKRecyclerViewAdapter.ArgumentsProvider {
    val list: List<*>

    constructor(list: List<*>) : super() {
        this.list = list
    }

    override fun onBindArguments(viewType: Int, arguments: SDKHolderBundle) {}
    override fun getSupportItemCount(): Int {
        return list.size + getItemFooterCount()
    }

    abstract fun getItemFooterCount(): Int

    override fun getSupportItem(viewType: Int, position: Int): Any? {
        // With a header count of 1 and a list of 3, positions 1 to 3 map to indexes 0 to 2.
        // Position 0, and positions 4 and up, give null. An empty list makes the range empty.
        return if (IntRange(getItemHeaderCount(), getItemHeaderCount() + list.size - 1 ).contains(position)) {
            try {
                return list[position - getItemHeaderCount()]
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
}
