/*
 * Displays one quantity value and, when tapped, sends it out in a new SDKHolderBundle through
 * sendEvent.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.view.ViewGroup
import android.widget.TextView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.Quantity
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderQuantity(viewGroup: ViewGroup) :
    SDKRecyclerViewHolder<Quantity>(
        viewGroup,
        R.layout.foodlens_viewholder_quantity
    ) {

    private val tv_quantity: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_quantity)
    }

    init {
        itemView.setOnClickListener {
            // Taps before any item is bound send nothing.
            if(item != null) {
                val bundle = SDKHolderBundle().apply {
                    quantity = item.quantity
                }
                sendEvent(bundle)
            }
        }
    }

    override fun onRefresh(item: Quantity?) {
        super.onRefresh(item)
        // A null item leaves the text from the previous bind in place.
        item?.let {
            tv_quantity.text = it.quantity
        }
    }

}
