/*
 * Header row with no bound data that only reports a tap, as an event carrying the row view's id.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder.search

import android.view.ViewGroup
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderCustomFoodHeader(viewGroup: ViewGroup) : SDKRecyclerViewHolder<Any>(viewGroup, R.layout.foodlens_viewholder_custom_food_header){
    init{
        itemView.setOnClickListener { sendEvent(it.id) }
    }
}
