/*
 * Shows a string item in the single TextView of its layout. init must run before refresh, because
 * refresh uses the view that init found.
 */
package com.dalvatra.foodlens.sdk.ui.widget.listview.holder

import android.view.View
import android.widget.TextView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.widget.listview.BaseListViewHolder

class ListTextViewHolder : BaseListViewHolder<String?>() {
    override val viewId: Int
        get() = R.layout.foodlens_viewholder_list_textview
    var mTextView: TextView? = null
    override fun init(v: View?) {
        // If the layout has no view with this id, the cast fails on null and throws.
        mTextView = v!!.findViewById<View>(R.id.textview) as TextView
    }

    override fun refresh(position: Int, item: String?) {
        mTextView!!.text = item
    }
}
