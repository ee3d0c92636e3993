package com.dalvatra.foodlens.sdk.ui.app.viewholder.search

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.RecentSearch
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderRecentSearch(viewGroup: ViewGroup) : SDKRecyclerViewHolder<RecentSearch>(viewGroup, R.layout.foodlens_viewholder_recent_search)
{
    private val tv_foodname by lazy { itemView.findViewById<TextView>(R.id.btn_foodname) }
    private val btn_delete by lazy { itemView.findViewById<View>(R.id.btn_delete) }
    init{
        itemView.setOnClickListener{
            sendEvent(SDKHolderBundle().apply {
                // A plain row tap sends id and name without isDeleteMode, which marks it as a
                // selection.
                id = item.id
                foodName = item.foodname
            })
        }
        btn_delete.setOnClickListener {
            Log.d("RecentSearch","Delete ${item.foodname}")
            // The delete event carries index and isDeleteMode so the receiver can remove that row
            // rather than open it.
            sendEvent(SDKHolderBundle().apply {
                id = item.id
                index = item.index
                isDeleteMode=true
            })
        }
    }
    override fun onRefresh(item: RecentSearch?) {
        super.onRefresh(item)
        item?.run {
            tv_foodname.text = item.foodname
        }
    }
}
