/*
 * Builds list rows through view-holder objects. A new row is inflated from the holder's layout id,
 * the holder is initialized on it and kept in the view's tag. A recycled row reuses the holder in
 * its tag, so only refresh runs. Drop-down rows use their own holder when getDropDownViewHolder
 * returns one, and otherwise go through the normal row path.
 */
package com.dalvatra.foodlens.sdk.ui.widget.listview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseAdapter : android.widget.BaseAdapter() {
    abstract val context: Context?
    abstract fun getBaseViewHolder(): BaseListViewHolder<Any>
    open fun getDropDownViewHolder(): BaseListViewHolder<Any>? {
        return null
    }

    /**
     * When context is null, createView returns null, so the non-null assertion here throws.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = createView(position, convertView, parent)
        return v!!
    }

    /**
     * Item ids are just positions, so an id follows the position, not the data at it.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = createViewDropDownView(position, convertView, parent)
        return v!!
    }

    private fun createView(
            position: Int, convertView: View?,
            parent: ViewGroup
    ): View? {
        var convertView = convertView
        val context = context ?: return null

        //컨버트뷰를 사용하려면 구조가 같아야함
        val holder: BaseListViewHolder<Any>
        if (convertView != null && convertView.tag is BaseListViewHolder<*>) {
            holder = convertView.tag as BaseListViewHolder<Any>
        } else {
            holder = getBaseViewHolder()
            convertView = LayoutInflater.from(context).inflate(holder.viewId, parent, false)
            holder.init(convertView)
            convertView.tag = holder
        }
        // A null item skips refresh, so a recycled row keeps whatever content it last showed.
        val item = getItem(position)
        if (item != null) {
            holder.refresh(position, item)
        }
        return convertView
    }

    private fun createViewDropDownView(
            position: Int, convertView: View?,
            parent: ViewGroup
    ): View? {
        var convertView = convertView
        if (context == null) return null

        //컨버트뷰를 사용하려면 구조가 같아야함
        val holder: BaseListViewHolder<Any>?
        if (convertView != null && convertView.tag is BaseListViewHolder<*>) {
            // Only the tag's type is checked, so a recycled row tagged by the regular holder is
            // reused here as it is.
            holder = convertView.tag as BaseListViewHolder<Any>
        } else {
            holder = getDropDownViewHolder()
            if (holder == null) {
                // With no drop-down holder, the regular path handles the original convertView,
                // inflating and tagging it as needed.
                return createView(position, convertView, parent)
            }
            convertView = LayoutInflater.from(context).inflate(holder.viewId, parent, false)
            holder.init(convertView)
            convertView.tag = holder
        }
        val item = getItem(position)
        if (item != null) {
            holder.refresh(position, item)
        }
        return convertView
    }
}
