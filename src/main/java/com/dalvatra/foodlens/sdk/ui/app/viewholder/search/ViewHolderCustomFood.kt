/*
 * Shows a custom food's name in a row. A tap on the row or on its edit button sends an event
 * carrying the id of the tapped view.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderCustomFood(viewGroup: ViewGroup) : SDKRecyclerViewHolder<Nutrition>(viewGroup, R.layout.foodlens_viewholder_custom_food){
    init{
        itemView.setOnClickListener { sendEvent(it.id) }
        // Each listener sends it.id, so the receiver can tell a row tap from an edit tap by id;
        // the safe call skips a missing btn_edit.
        findViewById(R.id.btn_edit)?.setOnClickListener{sendEvent(it.id)}
    }

    override fun onRefresh(item: Nutrition?) {
        super.onRefresh(item)
        itemView.findViewById<TextView>(R.id.textview)?.run{
            // A null item sets null text, which clears any name left from an earlier bind.
            text = item?.foodname
        }
    }
}
