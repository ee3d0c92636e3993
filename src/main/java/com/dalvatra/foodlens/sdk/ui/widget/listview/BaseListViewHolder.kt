package com.dalvatra.foodlens.sdk.ui.widget.listview

import android.view.View

/** A list row of BaseAdapter: its layout, the views it finds once, and how it shows an item. */
abstract class BaseListViewHolder<T> {
    abstract val viewId: Int

    abstract fun init(v: View?)

    abstract fun refresh(position: Int, item: T)
}
