/*
 * Shows the text of one ItemData, colored by its selected flag, and on tap sends the whole item in
 * an SDKHolderBundle.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.dialog.BottomRecyclerDialog.ItemData
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderString(viewGroup: ViewGroup) : SDKRecyclerViewHolder<ItemData<*>>(
    viewGroup,
    R.layout.foodlens_viewholder_string
) {
    private val textview: TextView by lazy {
        itemView.findViewById<TextView>(R.id.textview)
    }

    init {
        itemView.setOnClickListener {
            val bundle = SDKHolderBundle().apply {
                // The receiver gets the full ItemData, not just its text.
                itemData = item as ItemData<*>
            }
            sendEvent(bundle)
        }
    }

    override fun onRefresh(item: ItemData<*>?) {
        super.onRefresh(item)
        item?.let {
            textview.text = it.text
            // Selected items use the cd text color and others the 555 color; the color is set on
            // every bind, so a reused row doesn't keep the previous item's color.
            textview.setTextColor(ContextCompat.getColor(context, if (it.selected) R.color.foodlens_text_cd else R.color.foodlens_text_555))
        }
    }
}
