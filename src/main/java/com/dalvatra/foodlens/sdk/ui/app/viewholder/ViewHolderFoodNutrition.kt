/*
 * Drives the extra nutrition cell at the end of the food strip. A tap on its container passes the
 * container's view id to sendEvent. Each refresh tints the multi-food image with the theme's
 * widget colour and then queues a relayout.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderFoodNutrition(viewGroup: ViewGroup) : SDKRecyclerViewHolder<Food2>(viewGroup, R.layout.foodlens_viewholder_food_nutrition) {

    init {
        itemView.findViewById<View>(R.id.layout_container).setOnClickListener {
            sendEvent(it.id)
        }
    }

    override fun onRefresh(item: Food2?) {
        super.onRefresh(item)

        val theme = viewHolderBundle.defaultWidgetTheme

        theme?.let {
            itemView.findViewById<ImageView>(R.id.img_multi_food).setColorFilter(it.widgetColor)
        }

        // Posting the relayout lets it run on a later message-loop pass, after the current bind
        // returns, instead of during it.
        itemView.post {
            itemView.requestLayout()
        }
    }
}
