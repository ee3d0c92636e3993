/*
 * Shows one candidate Food's name. Tapping the row sends an SDKHolderBundle whose selectFood is
 * the bound item.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder.search

import android.view.ViewGroup
import android.widget.TextView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderFoodCandidate(viewGroup: ViewGroup) : SDKRecyclerViewHolder<Food>(viewGroup, R.layout.foodlens_viewholder_food_candidate) {
    private val tv_food_name by lazy { itemView.findViewById<TextView>(R.id.tv_food_name) }

    init{
        itemView.setOnClickListener{
            sendEvent(SDKHolderBundle().apply {
                // item is read when the click happens, so the bundle holds whichever Food was last
                // bound to this reused holder.
                selectFood = item
            })
        }
    }

    override fun onRefresh(item: Food?) {
        super.onRefresh(item)
        // With a null item the text is not touched, so the previous name stays shown.
        item?.run {
            tv_food_name.text = item.foodName
        }
    }
}
