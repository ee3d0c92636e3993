/*
 * Provides the add-food row, whose only behavior is forwarding a tap on its container through
 * sendEvent with the container's id.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import com.mikhaellopez.circularimageview.CircularImageView

class ViewHolderFoodAdd(viewGroup: ViewGroup) :
    SDKRecyclerViewHolder<Food2?>(viewGroup, R.layout.foodlens_viewholder_food_add) {

    /**
     * Name and thumbnail views are resolved lazily, on first access.
     */
    private val img_multi_food: CircularImageView by lazy {
        itemView.findViewById(R.id.img_multi_food)
    }

    private val tv_food_name: TextView by lazy {
        itemView.findViewById(R.id.tv_food_name)
    }

    /**
     * The listener is set once at construction, so it stays attached when the holder is rebound.
     */
    init {
        itemView.apply {
            findViewById<View>(R.id.layout_container).setOnClickListener { v: View ->
                this@ViewHolderFoodAdd.sendEvent(
                    v.id
                )
            }
        }
    }
}
